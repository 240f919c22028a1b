// Stand-in for simplecropview's CropImageView (com.isseiaoki:simplecropview, not served): crop modes, rotation, cropped result.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An ImageView that shows a crop frame over its bitmap. The frame is the largest centred frame of
 * the mode's ratio; in FREE mode it starts as the whole image and its edges can be dragged.
 */
public class CropImageView extends ImageView {
    /**
     * This stub has fewer crop modes than the library, which also has CUSTOM, CIRCLE and
     * CIRCLE_SQUARE.
     */
    public enum CropMode {
        FIT_IMAGE(0, 0), FREE(0, 0), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16), RATIO_16_9(16, 9);

        final int ratioX, ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    /**
     * This stub offers only a quarter turn clockwise, while the library also has half turns,
     * three-quarter turns and counter-clockwise turns.
     */
    public enum RotateDegrees {
        ROTATE_90D(90);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FREE;
    /** The crop frame in bitmap pixels. */
    private final RectF frame = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dragEdges;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetFrame();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    /** Turns the image clockwise by the given angle; the frame is laid out again. */
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The part of the image inside the crop frame, or null when there is no image. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.round(frame.left), top = Math.round(frame.top);
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(frame.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(frame.height())));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    private void resetFrame() {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float fw = w, fh = h;
        if (cropMode.ratioX > 0) {
            if (w * cropMode.ratioY > h * cropMode.ratioX) {
                fw = h * cropMode.ratioX / cropMode.ratioY;
            } else {
                fh = w * cropMode.ratioY / cropMode.ratioX;
            }
        }
        frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF shown = new RectF(frame);
        imageToView().mapRect(shown);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(shown, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawPath(outside, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(shown, paint);
    }

    /** Maps bitmap pixels to view coordinates as the image is shown. */
    private Matrix imageToView() {
        Matrix matrix = new Matrix();
        float scale = getDrawable().getIntrinsicWidth() / (float) bitmap.getWidth();
        matrix.setScale(scale, scale);
        matrix.postConcat(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    /** In FREE mode, dragging near an edge of the frame moves that edge. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In this stub only FREE mode reacts to touch, and only by dragging the frame's edges. In
        // the library, the frame can also be moved and resized in fixed-ratio modes.
        if (bitmap == null || cropMode != CropMode.FREE) {
            return super.onTouchEvent(event);
        }
        Matrix toImage = new Matrix();
        imageToView().invert(toImage);
        float[] p = {event.getX(), event.getY()};
        toImage.mapPoints(p);
        float x = Math.max(0, Math.min(bitmap.getWidth(), p[0]));
        float y = Math.max(0, Math.min(bitmap.getHeight(), p[1]));
        float slop = toImage.mapRadius(24 * getResources().getDisplayMetrics().density);
        float min = 2 * slop;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragEdges = (Math.abs(x - frame.left) < slop ? 1 : 0) | (Math.abs(y - frame.top) < slop ? 2 : 0)
                    | (Math.abs(x - frame.right) < slop ? 4 : 0) | (Math.abs(y - frame.bottom) < slop ? 8 : 0);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if ((dragEdges & 1) != 0) frame.left = Math.min(x, frame.right - min);
            if ((dragEdges & 2) != 0) frame.top = Math.min(y, frame.bottom - min);
            if ((dragEdges & 4) != 0) frame.right = Math.max(x, frame.left + min);
            if ((dragEdges & 8) != 0) frame.bottom = Math.max(y, frame.top + min);
            frame.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            invalidate();
        }
        return true;
    }
}
