/*
 * Implements a draggable, resizable and rotatable sticker overlay that wraps a bitmap inside an
 * inflated layout with a delete button, a rotate button, a corner scale button, a border and four
 * edge handles. The constructor attaches one touch listener per control, and they all edit the
 * single shared layoutParams object, reading back `getLayoutParams()` before each gesture. Every
 * gesture records its starting state on ACTION_DOWN in the start fields, dragOffsetX/Y and
 * centerX/Y, then derives the new size, margins or rotation from that snapshot on each
 * ACTION_MOVE. Setting frozen stops moving, resizing, rotating, deleting and applyColor. Deleting
 * the sticker through the listener also updates the owning activity's sticker and color pickers.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.DorbeVia.DorbeViaSelfieFilterCam.R;
import com.DorbeVia.DorbeViaSelfieFilterCam.activities.StickerOperationActivity.StickerOperationHandler;

/**
 * Only a (Context, Bitmap) constructor exists, so the view can be built only from code, not
 * inflated from XML; the lint suppression covers the missing standard constructors.
 */
@SuppressLint("ViewConstructor")
public class StickerView extends RelativeLayout {
    public Context context;
    public ImageView stickerImage;
    public ImageView delButton;
    public ImageView rotateButton;
    public ImageView scaleButton;
    public ImageView border;
    public RelativeLayout hScaleHandle;
    public RelativeLayout vScaleHandle;
    public RelativeLayout hScale2Handle;
    public RelativeLayout vScale2Handle;

    /**
     * Stored only through setPath and returned by getPath; the delete handler copies it into the
     * activity as the selected path of the sticker that becomes current.
     */
    public String path;
    /**
     * Color string last passed to applyColor, in a form Color.parseColor accepts; setImage reuses
     * it to re-tint a replacement bitmap.
     */
    public String color;
    /**
     * When true, the drag, resize, rotate and delete handlers and applyColor return without
     * changing anything, but the drag listener still calls showControls first.
     */
    public boolean frozen = false;
    /**
     * Margins and size captured on ACTION_DOWN by the scale button and edge handles; each
     * ACTION_MOVE computes the new box from these, not from the previous move, so rounding errors
     * do not build up.
     */
    public int startLeftMargin;
    public int startTopMargin;

    public int startRightMargin;

    public int startBottomMargin;


    public int startWidth;

    public int startHeight;
    /**
     * Rotation at the start of a rotate gesture; the angle swept by the finger is added to it.
     */
    public float startRotation;
    public int imageId;
    /**
     * Added to the root view id in getImageID and incremented on every call, so successive calls
     * return consecutive ids.
     */
    public int idCounter;

    /**
     * Shared across gestures with different meanings: the finger-to-margin offset for dragging,
     * the raw touch-down point for resizing (negated for the left and top handles), and the vector
     * from the center to the touch-down point for rotation.
     */
    public int dragOffsetX, dragOffsetY;

    /**
     * Sticker center in parent coordinates, fixed at the start of a rotate gesture.
     */
    public int centerX;
    public int centerY;


    /**
     * One params object shared by every handler and by setSizeAndPosition; changes take effect
     * only when passed back through setLayoutParams.
     */
    public RelativeLayout.LayoutParams layoutParams;

    public RelativeLayout stickerRoot;
    public RelativeLayout parentLayout;
    /**
     * Untinted source bitmap; applyColor always copies from it, so repeated tints replace each
     * other rather than stack.
     */
    public Bitmap originalBitmap;

    /**
     * Tinted copy made by applyColor; a non-null value tells setImage that a tint must be
     * re-applied.
     */
    public Bitmap filteredBitmap;


    /**
     * Has no methods; the delete handler casts the registered listener to StickerOperationHandler
     * to reach its activity, so any other implementation would fail that cast.
     */
    public interface OperationListener {

    }

    public OperationListener operationListener;
    public LayoutInflater inflater;


    @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
    public StickerView(Context context, final Bitmap b) {
        super(context);
        this.context = context;
        stickerRoot = this;
        dragOffsetX = 0;
        dragOffsetY = 0;
        centerX =0;
        centerY =0;





        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToRoot true adds the inflated children directly to the sticker,
        // so the findViewById calls below search inside it.
        inflater.inflate(R.layout.image_sticker, this, true);

        delButton = (ImageView) findViewById(R.id.del);
        rotateButton = (ImageView) findViewById(R.id.rotate);
        scaleButton = (ImageView) findViewById(R.id.sacle);
        border = (ImageView) findViewById(R.id.image);
        hScaleHandle = findViewById(R.id.h_scale);
        vScaleHandle = findViewById(R.id.v_scale);

        hScale2Handle = findViewById(R.id.h_scale2);
        vScale2Handle = findViewById(R.id.v_scale2);

        // Width is 120 dp and height keeps the bitmap's aspect ratio, computed in integer dp
        // before conversion; for a 400x200 bitmap, 120*200/400 = 60 dp high.
        layoutParams = new RelativeLayout.LayoutParams(AppState.dpToPx(120), AppState.dpToPx(120 * b.getHeight() / b.getWidth()));
        stickerRoot.setLayoutParams(layoutParams);
        stickerImage = findViewById(R.id.clipart);

        originalBitmap = b;
        stickerImage.setImageBitmap(originalBitmap);

        // The tag starts as 0 and is later replaced by the int color that setColor applies.
        this.stickerImage.setTag(0);


        // Drag-to-move handler for the whole sticker; it always returns true so it consumes the
        // full gesture.
        setOnTouchListener(new OnTouchListener() {
            // Double taps are passed through the detector only on ACTION_DOWN and return false, so
            // they have no effect.
            public final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                public boolean onDoubleTap(MotionEvent e) {


                    return false;
                }

                ;
            });

            public boolean onTouch(View view, MotionEvent event) {

                // Runs before the frozen check, so touching a frozen sticker still shows its
                // controls.
                showControls();


                if (frozen) return true;


                int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                    stickerRoot.invalidate();

                    detector.onTouchEvent(event);
                    // Moves the touched sticker above its siblings, so it is drawn on top and
                    // becomes the last child, which the delete handler later picks as the next
                    // current sticker.
                    stickerRoot.bringToFront();


                    stickerRoot.performClick();

                    // Offset between the raw finger position and the current margins; on each
                    // move, subtracting it from the new raw position keeps the same point of the
                    // sticker under the finger.
                    dragOffsetX = (int) (event.getRawX() - layoutParams.leftMargin);
                    dragOffsetY = (int) (event.getRawY() - layoutParams.topMargin);
                } else if (action == MotionEvent.ACTION_MOVE) {
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    int left, top;
                    parentLayout = (RelativeLayout) getParent();


                    left = x - dragOffsetX;
                    // Accepts the new left margin only while at least about a third of the sticker
                    // stays inside the parent; for a 300 px sticker in a 1080 px parent, left must
                    // lie between -200 and 980, otherwise the old margin is kept.
                    if (left > -(stickerRoot.getWidth() * 2 / 3) && left < (parentLayout.getWidth() - stickerRoot.getWidth() / 3))
                        layoutParams.leftMargin = left;

                    top = y - dragOffsetY;
                    if (top > -(stickerRoot.getHeight() * 2 / 3) && top < (parentLayout.getHeight() - stickerRoot.getHeight() / 3))
                        layoutParams.topMargin = top;
                    // Very large negative right and bottom margins keep the parent's right and
                    // bottom edges from limiting the measured size when the sticker is pushed
                    // against or past them.
                    layoutParams.rightMargin = -9999999;
                    layoutParams.bottomMargin = -9999999;


                    stickerRoot.setLayoutParams(layoutParams);
                }

                return true;
            }
        });


        // Corner scale handler; it grows or shrinks the sticker on both axes around its center.
        scaleButton.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (frozen) return frozen;


                int x = (int) event.getRawX();
                int y = (int) event.getRawY();

                layoutParams = (LayoutParams) stickerRoot.getLayoutParams();
                int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                    stickerRoot.invalidate();
                    // Here dragOffsetX/Y hold the raw touch-down point, and each move measures the
                    // drag from it.
                    dragOffsetX = x;
                    dragOffsetY = y;
                    startWidth = stickerRoot.getWidth();
                    startHeight = stickerRoot.getHeight();

                    int[] location = new int[2];
                    stickerRoot.getLocationOnScreen(location);

                    startLeftMargin = layoutParams.leftMargin;
                    startTopMargin = layoutParams.topMargin;
                    startRightMargin = layoutParams.rightMargin;
                    startBottomMargin = layoutParams.bottomMargin;



                } else if (action == MotionEvent.ACTION_MOVE) {

                    // Direction of the drag vector in screen degrees, mapped into the range 0 to
                    // 360.
                    float angle = (float) Math.toDegrees(Math.atan2(y - dragOffsetY, x - dragOffsetX));

                    if (angle < 0) {
                        angle += 360;
                    }
                    int deltaX = x - dragOffsetX;
                    int deltaY = y - dragOffsetY;

                    // Calculate the distance between the current touch point and the touch-down point
                    double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY);

                    // Calculate the new width and height based on the view's rotation angle
                    int newWidth = (int) (distance * Math.cos(Math.toRadians(angle - stickerRoot.getRotation())));
                    // newWidth and newHeight break the drag into parts relative to the sticker's
                    // current rotation; for rotation 0 and a drag of (30, 40), distance is 50, the
                    // angle is about 53 degrees, newWidth is about 30 and newHeight about 40.
                    double projectedDistance = Math.sqrt(newWidth * newWidth + deltaY * deltaY);
                    int newHeight = (int) (projectedDistance * Math.sin(Math.toRadians(angle - stickerRoot.getRotation())));

                    // Only newHeight drives both dimensions, each growing by twice that amount
                    // while the margins move back by the same amount, so the center stays put;
                    // with start 300x200 and newHeight 40, the box becomes 380x280 and both
                    // margins drop by 40.
                    newWidth = startWidth + newHeight * 2;
                    int resizedHeight = startHeight + newHeight * 2;


                    // Each dimension is accepted only above 150 px, and each is checked on its
                    // own, so one axis can keep changing after the other stops at the limit.
                    if (newWidth > 150) {
                        layoutParams.width = newWidth;
                        layoutParams.leftMargin = startLeftMargin - newHeight;
                    }
                    if (resizedHeight > 150) {
                        layoutParams.height = resizedHeight;
                        layoutParams.topMargin = startTopMargin - newHeight;
                    }



                    stickerRoot.setLayoutParams(layoutParams);
                    // Fires any long-click listener registered on the sticker on every resize
                    // step.
                    stickerRoot.performLongClick();


                }
                return true;
            }
        });


        // Rotate handler; it turns the sticker about its layout center by the angle the finger
        // sweeps.
        rotateButton.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (frozen) return frozen;


                layoutParams = (LayoutParams) stickerRoot.getLayoutParams();


                parentLayout = (RelativeLayout) getParent();
                int[] location = new int[2];
                parentLayout.getLocationOnScreen(location);
                // Touch points are turned into parent coordinates so they can be compared with
                // centers derived from the margins.
                int x = ((int) event.getRawX()) - location[0];

                int y = ((int) event.getRawY()) - location[1];


                int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                    stickerRoot.invalidate();
                    startRotation = stickerRoot.getRotation();
                    // Center of the unrotated layout box: margin plus half the view size.
                    centerX = layoutParams.leftMargin + getWidth() / 2;
                    centerY = layoutParams.topMargin + getHeight() / 2;
                    dragOffsetX = x - centerX;
                    // The y axis is flipped (centerY - y) so that atan2 measures angles
                    // counterclockwise, as in math convention.
                    dragOffsetY = centerY - y;



                } else if (action == MotionEvent.ACTION_MOVE) {
                    double angleFirst = Math.atan2(dragOffsetY, dragOffsetX);
                    double angleSecond = Math.atan2(centerY - y, x - centerX);
                    angleFirst = Math.toDegrees(angleFirst);
                    angleSecond = Math.toDegrees(angleSecond);

                    // Start angle minus current angle turns a clockwise finger motion on screen
                    // into a positive value, which matches View rotation; touching right of center
                    // (0 degrees) and moving straight below it (-90) gives 90. The int cast drops
                    // fractional degrees.
                    int angle = (int) (angleFirst - angleSecond);
                    angle = (angle < 0) ? 360 + angle : angle;
                    // Negative differences are first shifted into 0 to 360, then the sum with the
                    // start rotation is reduced modulo 360.
                    float rotation = (startRotation + angle) % 360;
                     stickerRoot.setRotation(rotation);
                }
                return true;
            }
        });


        // Removes the sticker from its parent and, when a listener is set, resets the activity's
        // pickers and then tries to select the topmost remaining sticker.
        delButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (!frozen) {


                    parentLayout = (RelativeLayout) getParent();
                    // Clicks the parent before removal so any click handling on the canvas runs
                    // while this sticker is still attached.
                    parentLayout.performClick();
                    parentLayout.removeView(stickerRoot);



                    if (operationListener != null) {
                        // Records whether the opacity panel was open before it is hidden, so it
                        // can be reopened for the next sticker.
                        boolean opacityOpen = ((StickerOperationHandler) operationListener).activity.opacityLayout.getVisibility() == View.VISIBLE;
                        ((StickerOperationHandler) operationListener).activity.opacityLayout.setVisibility(View.GONE);
                        ((StickerOperationHandler) operationListener).activity.colorRecycler.setVisibility(View.GONE);
                        ((StickerOperationHandler) operationListener).activity.bottomLayout.setVisibility(View.GONE);
                        ((StickerOperationHandler) operationListener).activity.stickerRecycler.setVisibility(View.VISIBLE);


                        ((StickerOperationHandler) operationListener).activity.currentSticker = null;
                        ((StickerOperationHandler) operationListener).activity.currentPath = "aa";
                        ((StickerOperationHandler) operationListener).activity.currentColor = "11";
                        ((StickerOperationHandler) operationListener).activity.stickerAdapter.notifyDataSetChanged();

                        ((StickerOperationHandler) operationListener).activity.colorAdapter.notifyDataSetChanged();
                        ((StickerOperationHandler) operationListener).activity.resetToolIcons();
                        ((StickerOperationHandler) operationListener).activity.hairButton.setColorFilter(ContextCompat.getColor(((StickerOperationHandler) operationListener).activity.getApplicationContext(), R.color.colorAccent));
                        // Picks the last child of the canvas, the one drawn on top, as the new
                        // current sticker; if the canvas is empty, getChildAt returns null, the
                        // showControls call throws, and the catch below handles it.
                        try {
                            ((StickerOperationHandler) operationListener).activity.currentSticker = (StickerView) ((StickerOperationHandler) operationListener).activity.stickerCanvasLayout.getChildAt(((StickerOperationHandler) operationListener).activity.stickerCanvasLayout.getChildCount() - 1);

                            ((StickerView) ((StickerOperationHandler) operationListener).activity.stickerCanvasLayout.getChildAt(((StickerOperationHandler) operationListener).activity.stickerCanvasLayout.getChildCount() - 1)).showControls();


                            ((StickerOperationHandler) operationListener).activity.currentPath = ((StickerOperationHandler) operationListener).activity.currentSticker.getPath();
                            ((StickerOperationHandler) operationListener).activity.currentColor = ((StickerOperationHandler) operationListener).activity.currentSticker.getsColor();
                            ((StickerOperationHandler) operationListener).activity.selectedPath = ((StickerOperationHandler) operationListener).activity.currentPath;
                            ((StickerOperationHandler) operationListener).activity.stickerAdapter.notifyDataSetChanged();
                            ((StickerOperationHandler) operationListener).activity.colorRecycler.scrollToPosition(((StickerOperationHandler) operationListener).activity.colorAdapter.findSelectedColorPosition());
                            ((StickerOperationHandler) operationListener).activity.stickerRecycler.scrollToPosition(((StickerOperationHandler) operationListener).activity.stickerAdapter.findSelectedPosition());
                            ((StickerOperationHandler) operationListener).activity.colorAdapter.notifyDataSetChanged();

                            // Reopens the opacity slider for the newly selected sticker only if it
                            // had been open for the deleted one.
                            if (opacityOpen) {
                                ((StickerOperationHandler) operationListener).activity.showOpacitySlider(((StickerOperationHandler) operationListener).activity.currentSticker);
                            }

                        } catch (Exception e) {
                            // Reached when no sticker is left or the last child is not a
                            // StickerView; the current sticker may already be null, and the
                            // sticker list scrolls back to its start.
                            e.printStackTrace();
                            ((StickerOperationHandler) operationListener).activity.stickerRecycler.scrollToPosition(0);
                        }

                    }



                }
            }
        });


        // Right-edge handle; it changes only the width and keeps the left margin, so the sticker
        // grows or shrinks toward the right.
        hScaleHandle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (frozen) return frozen;


                int x = (int) event.getRawX();
                int y = (int) event.getRawY();

                 layoutParams = (LayoutParams) stickerRoot.getLayoutParams();
                int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                    stickerRoot.invalidate();
                    dragOffsetX = x;
                    dragOffsetY = y;
                    startWidth = stickerRoot.getWidth();
                    startHeight = stickerRoot.getHeight();

                    int[] location = new int[2];
                    stickerRoot.getLocationOnScreen(location);

                    startLeftMargin = layoutParams.leftMargin;
                    startTopMargin = layoutParams.topMargin;
                    startRightMargin = layoutParams.rightMargin;
                    startBottomMargin = layoutParams.bottomMargin;


                } else if (action == MotionEvent.ACTION_MOVE) {

                    float angle = (float) Math.toDegrees(Math.atan2(y - dragOffsetY, x - dragOffsetX));

                    if (angle < 0) {
                        angle += 360;
                    }
                    int deltaX = x - dragOffsetX;
                    int deltaY = y - dragOffsetY;

                    // Calculate the distance between the current touch point and the touch-down point
                    double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY);

                    // Calculate the new width and height based on the view's rotation angle
                    int newWidth = (int) (distance * Math.cos(Math.toRadians(angle - stickerRoot.getRotation())));
                    double projectedDistance = Math.sqrt(newWidth * newWidth + deltaY * deltaY);
                    int newHeight = (int) (projectedDistance * Math.sin(Math.toRadians(angle - stickerRoot.getRotation())));

                    // The 150 minimum is checked on the width actually applied, startWidth +
                    // newWidth.
                    int resizedWidth = startWidth + newWidth * 2;
                    if (resizedWidth - newWidth > 150) {
                        layoutParams.width = resizedWidth - newWidth;
                    }


                    stickerRoot.setLayoutParams(layoutParams);
                    stickerRoot.performLongClick();


                }
                return true;
            }
        });


        // Bottom-edge handle; it changes only the height and keeps the top margin, so the sticker
        // grows or shrinks downward.
        vScaleHandle.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (frozen) return frozen;


                int x = (int) event.getRawX();
                int y = (int) event.getRawY();

                layoutParams = (LayoutParams) stickerRoot.getLayoutParams();
                int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                    stickerRoot.invalidate();
                    dragOffsetX = x;
                    dragOffsetY = y;
                    startWidth = stickerRoot.getWidth();
                    startHeight = stickerRoot.getHeight();

                    int[] location = new int[2];
                    stickerRoot.getLocationOnScreen(location);

                    startLeftMargin = layoutParams.leftMargin;
                    startTopMargin = layoutParams.topMargin;
                    startRightMargin = layoutParams.rightMargin;
                    startBottomMargin = layoutParams.bottomMargin;


                } else if (action == MotionEvent.ACTION_MOVE) {

                    float angle = (float) Math.toDegrees(Math.atan2(y - dragOffsetY, x - dragOffsetX));

                    if (angle < 0) {
                        angle += 360;
                    }
                    int deltaX = x - dragOffsetX;
                    int deltaY = y - dragOffsetY;

                    // Calculate the distance between the current touch point and the touch-down point
                    double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY);

                    // Calculate the new width and height based on the view's rotation angle
                    int newWidth = (int) (distance * Math.cos(Math.toRadians(angle - stickerRoot.getRotation())));
                    double projectedDistance = Math.sqrt(newWidth * newWidth + deltaY * deltaY);
                    int newHeight = (int) (projectedDistance * Math.sin(Math.toRadians(angle - stickerRoot.getRotation())));

                    int resizedHeight = startHeight + newHeight * 2;


                    // The value applied is startHeight + newHeight; it is accepted only while
                    // above 150 px.
                    if (resizedHeight - newHeight > 150) {
                        layoutParams.height = resizedHeight - newHeight;
                    }


                    stickerRoot.setLayoutParams(layoutParams);
                    stickerRoot.performLongClick();


                }
                return true;
            }
        });


        // Left-edge handle; it changes the width and moves the left margin by the same amount, so
        // the right edge stays in place.
        hScale2Handle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (frozen) return frozen;


                // Raw coordinates are negated, so dragging left or up gives positive deltas and
                // the same math as the right handle enlarges the sticker.
                int x = -(int) event.getRawX();
                int y = -(int) event.getRawY();

                layoutParams = (LayoutParams) stickerRoot.getLayoutParams();
                int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                    stickerRoot.invalidate();
                    dragOffsetX = x;
                    dragOffsetY = y;
                    startWidth = stickerRoot.getWidth();
                    startHeight = stickerRoot.getHeight();

                    int[] location = new int[2];
                    stickerRoot.getLocationOnScreen(location);

                    startLeftMargin = layoutParams.leftMargin;
                    startTopMargin = layoutParams.topMargin;
                    startRightMargin = layoutParams.rightMargin;
                    startBottomMargin = layoutParams.bottomMargin;


                } else if (action == MotionEvent.ACTION_MOVE) {

                    float angle = (float) Math.toDegrees(Math.atan2(y - dragOffsetY, x - dragOffsetX));

                    if (angle < 0) {
                        angle += 360;
                    }
                    int deltaX = x - dragOffsetX;
                    int deltaY = y - dragOffsetY;

                    // Calculate the distance between the current touch point and the touch-down point
                    double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY);

                    // Calculate the new width and height based on the view's rotation angle
                    int newWidth = (int) (distance * Math.cos(Math.toRadians(angle - stickerRoot.getRotation())));
                    double projectedDistance = Math.sqrt(newWidth * newWidth + deltaY * deltaY);
                    int newHeight = (int) (projectedDistance * Math.sin(Math.toRadians(angle - stickerRoot.getRotation())));

                    int resizedWidth = startWidth + newWidth * 2;
                    // Width grows by newWidth and the left margin moves back by newWidth; with
                    // start width 300, left margin 100 and newWidth 50, the box becomes 350 wide
                    // at margin 50. The right margin is restored from its snapshot.
                    if (resizedWidth - newWidth > 150) {
                        layoutParams.width = resizedWidth - newWidth;
                        layoutParams.leftMargin = startLeftMargin - newWidth;
                        layoutParams.rightMargin = startRightMargin;
                    }


                    stickerRoot.setLayoutParams(layoutParams);
                    stickerRoot.performLongClick();


                }
                return true;
            }
        });

        // Top-edge handle; it changes the height and moves the top margin by the same amount, so
        // the bottom edge stays in place.
        vScale2Handle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (frozen) return frozen;


                // Negated like the left handle, so dragging upward gives a positive newHeight and
                // makes the sticker taller.
                int x = -(int) event.getRawX();
                int y = -(int) event.getRawY();

                layoutParams = (LayoutParams) stickerRoot.getLayoutParams();
                int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                    stickerRoot.invalidate();
                    dragOffsetX = x;
                    dragOffsetY = y;
                    startWidth = stickerRoot.getWidth();
                    startHeight = stickerRoot.getHeight();

                    int[] location = new int[2];
                    stickerRoot.getLocationOnScreen(location);

                    startLeftMargin = layoutParams.leftMargin;
                    startTopMargin = layoutParams.topMargin;
                    startRightMargin = layoutParams.rightMargin;
                    startBottomMargin = layoutParams.bottomMargin;


                } else if (action == MotionEvent.ACTION_MOVE) {

                    float angle = (float) Math.toDegrees(Math.atan2(y - dragOffsetY, x - dragOffsetX));

                    if (angle < 0) {
                        angle += 360;
                    }
                    int deltaX = x - dragOffsetX;
                    int deltaY = y - dragOffsetY;

                    // Calculate the distance between the current touch point and the touch-down point
                    double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY);

                    // Calculate the new width and height based on the view's rotation angle
                    int newWidth = (int) (distance * Math.cos(Math.toRadians(angle - stickerRoot.getRotation())));
                    double projectedDistance = Math.sqrt(newWidth * newWidth + deltaY * deltaY);
                    int newHeight = (int) (projectedDistance * Math.sin(Math.toRadians(angle - stickerRoot.getRotation())));

                    int resizedHeight = startHeight + newHeight * 2;


                    if (resizedHeight - newHeight > 150) {
                        layoutParams.height = resizedHeight - newHeight;
                        // Height grows by newHeight while the top margin drops by the same amount;
                        // the bottom margin is restored from its snapshot.
                        layoutParams.topMargin = startTopMargin - newHeight;
                        layoutParams.bottomMargin = startBottomMargin;
                    }


                    stickerRoot.setLayoutParams(layoutParams);
                    stickerRoot.performLongClick();


                }
                return true;
            }
        });
    }

    public ImageView getImageView() {
        return stickerImage;
    }

    /**
     * Tints a fresh mutable copy of the original bitmap through a LightingColorFilter that
     * multiplies each channel by the parsed color; a string Color.parseColor cannot read throws,
     * and the sticker must be attached to a parent.
     */
    public void applyColor(String color) {
        if (!frozen) {
            this.color = color;
            parentLayout = (RelativeLayout) getParent();
            parentLayout.performClick();

            // Make a mutable copy of the original bitmap
            filteredBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);

            Paint paint = new Paint();
            ColorFilter filter = new LightingColorFilter(Color.parseColor(color), 1);
            paint.setColorFilter(filter);

            Canvas canvas = new Canvas(filteredBitmap);
            // Drawing the copy onto a canvas over itself with the filtered paint puts the tinted
            // pixels into the same bitmap.
            canvas.drawBitmap(filteredBitmap, 0, 0, paint);

            stickerImage.setImageBitmap(filteredBitmap);
            invalidate();
        }
    }

    /**
     * Replaces the source bitmap and, if a tint was applied earlier, re-tints the new one with the
     * stored color; applyColor sets color whenever it creates filteredBitmap, so the stored color
     * is present here.
     */
    public void setImage(Bitmap b) {
        originalBitmap = b;
        this.stickerImage.setImageBitmap(b);
        if (filteredBitmap!=null)
            applyColor(this.color);
    }

    public void setPath(String p) {
        this.path = p;
    }

    /**
     * Only sets the flag; visible controls are left as they are.
     */
    public void setFreeze(boolean val) {
        this.frozen = val;
    }

    public void hideControls() {
        delButton.setVisibility(View.INVISIBLE);
        rotateButton.setVisibility(View.INVISIBLE);
        scaleButton.setVisibility(View.INVISIBLE);
        border.setVisibility(View.INVISIBLE);
        hScaleHandle.setVisibility(View.INVISIBLE);
        vScaleHandle.setVisibility(View.INVISIBLE);
        hScale2Handle.setVisibility(View.INVISIBLE);
        vScale2Handle.setVisibility(View.INVISIBLE);

    }

    /**
     * Arguments run top, left, height, width; the box is made 80 dp larger in each dimension and
     * moved 40 dp up and left, so a w-by-h area at (l, t) ends up centered in it. The top is also
     * reduced by the ScreenInfo top offset.
     */
    public void setSizeAndPosition(int t, int l, int h, int w) {
        layoutParams.height = AppState.dpToPx(80)+h;
        layoutParams.width = AppState.dpToPx(80)+w;
        layoutParams.topMargin = t-AppState.dpToPx(40)- ScreenInfo.getInstance(getContext()).getTopOffset(getContext());
        layoutParams.leftMargin = l-AppState.dpToPx(40);
        // Same large negative margins as in dragging, so the parent's far edges do not limit the
        // new size.
        layoutParams.rightMargin = -9999999;
        layoutParams.bottomMargin = -9999999;
        stickerRoot.setLayoutParams(layoutParams);

    }

    public void showControls() {
        delButton.setVisibility(View.VISIBLE);
        rotateButton.setVisibility(View.VISIBLE);
        scaleButton.setVisibility(View.VISIBLE);
        border.setVisibility(View.VISIBLE);
        hScaleHandle.setVisibility(View.VISIBLE);
        vScale2Handle.setVisibility(View.VISIBLE);
        vScaleHandle.setVisibility(View.VISIBLE);
        hScale2Handle.setVisibility(View.VISIBLE);

    }

    public void setOperationListener(OperationListener operationListener) {

        this.operationListener = operationListener;

    }

    /**
     * Sets the image view's id to the root id plus the counter, then increments the counter; with
     * a root id of 100, calls return 100, then 101.
     */
    public int getImageID() {
        imageId = stickerRoot.getId() + idCounter;
        stickerImage.setId(imageId);
        idCounter++;
        return imageId;
    }
    public String getPath() {
        return this.path;
    }
    /**
     * Returns the string stored by applyColor, not the int applied through setColor.
     */
    public String getsColor() {
        return this.color;
    }
    /**
     * Sets a filter on the displayed drawable rather than building a new bitmap: each output
     * channel is about a third of R+G+B plus the matching channel of the given color, and alpha is
     * kept. A pixel (90, 120, 150) with color (50, 0, 0) becomes about (169, 119, 119).
     */
    public void setColor(int color) {
        ColorFilter colorFilter;
        // Clears any earlier filter on the drawable first.
        this.stickerImage.getDrawable().setColorFilter(null);
        // Define a 4x5 color matrix: grayscale, offset by the given color
        float[] colorMatrix = {
                0.33f, 0.33f, 0.33f, 0, Color.red(color),  // Red outputs
                0.33f, 0.33f, 0.33f, 0, Color.green(color),  // Green outputs
                0.33f, 0.33f, 0.33f, 0, Color.blue(color),  // Blue outputs
                0, 0, 0, 1, 0   // Alpha outputs
        };

// Create a ColorMatrixColorFilter instance with the color matrix
        colorFilter = new ColorMatrixColorFilter(colorMatrix);




        this.stickerImage.getDrawable().setColorFilter(colorFilter);
        // Stores the applied int color as the image view's tag, replacing the initial 0.
        this.stickerImage.setTag(color);
        stickerRoot.performLongClick();
    }
    /**
     * Sets alpha on the image view only, so the controls stay fully opaque; View alpha runs from 0
     * (transparent) to 1 (opaque).
     */
    public void setOpacity(float level) {
        this.stickerImage.setAlpha(level);
    }
    public float getOpacity() {
        return this.stickerImage.getAlpha();
    }




}
