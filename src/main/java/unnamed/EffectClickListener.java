package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.DorbeVia.DorbeViaSelfieFilterCam.activities.MainActivity;

import java.util.HashMap;

/**
 * Tap on a card of the editor's effect list: applies effectNames[position] to the current image
 * on the CPU, shows the result as a preview (kept in AppState.imageCache, so a second tap does not
 * compute it again), marks the card as selected and scrolls it to the middle of the list.
 */
public class EffectClickListener implements View.OnClickListener {
    /** The image the previews in AppState.imageCache were made from. */
    public static Bitmap cacheSource;
    public final MainActivity.FilterAdapter adapter;
    public final int position;

    public EffectClickListener(MainActivity.FilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // Unwraps wrapper contexts until the activity is reached; a context that is neither would
        // fail the cast.
        while (!(context instanceof MainActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        MainActivity activity = (MainActivity) context;
        Bitmap source = activity.currentBitmap;
        if (source == null) {
            return;
        }
        // A different current image, compared by identity, drops every preview, since those were
        // made from the old one.
        if (AppState.imageCache == null || cacheSource != source) {
            AppState.imageCache = new HashMap<>();
            cacheSource = source;
        }
        Bitmap preview = AppState.imageCache.get(position);
        if (preview == null) {
            // Runs on the UI thread, and its time grows with the pixel count.
            preview = applyEffect(source, activity.effectNames[position]);
            AppState.imageCache.put(position, preview);
        }
        activity.mainImage.setImageBitmap(preview);
        AppState.selectedEffect = position;
        // Redraws every card so the previously selected one loses its mark.
        adapter.notifyDataSetChanged();
        activity.filterRecycler.smoothScrollToPosition(position);
    }

    /** Returns a new bitmap with the named effect applied; "Original" returns the source itself. */
    public static Bitmap applyEffect(Bitmap src, String name) {
        ColorMatrix matrix = new ColorMatrix();
        switch (name) {
            case "Gray":
                // Saturation 0 keeps only the luminance.
                matrix.setSaturation(0);
                return filter(src, matrix);
            case "Exposure":
                // One half stop brighter: every channel times 2^0.5.
                float gain = (float) Math.sqrt(2);
                // Alpha scale 1 keeps transparency; results over 255 are clipped, so 200 becomes
                // 283 and then 255.
                matrix.setScale(gain, gain, gain, 1);
                return filter(src, matrix);
            case "Hue":
                return filter(src, hueRotation(90));
            case "Sepia":
                // Each row builds one new channel from the old red, green and blue; rows sum to
                // more than 1, so bright pixels clip.
                matrix.set(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0});
                return filter(src, matrix);
            case "Red":
                // Halves green and blue and leaves red at full strength.
                matrix.setScale(1, 0.5f, 0.5f, 1);
                return filter(src, matrix);
            case "Green":
                matrix.setScale(0.5f, 1, 0.5f, 1);
                return filter(src, matrix);
            case "Blue":
                matrix.setScale(0.5f, 0.5f, 1, 1);
                return filter(src, matrix);
            case "Original":
                // The same object, not a copy, so the cache then holds the source itself.
                return src;
        }
        // Only the per-pixel effects below need the pixel array; the matrix cases have already
        // returned.
        int w = src.getWidth(), h = src.getHeight();
        // One int per pixel: a 4000 x 3000 image takes 48 MB here, and as much again for out.
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int[] out;
        switch (name) {
            case "Gamma": {
                // Gamma 2: each channel becomes 255 * (c / 255)^(1/2), which lifts the midtones.
                int[] lut = new int[256];
                for (int i = 0; i < 256; i++) {
                    // For example, 64 becomes 255 * sqrt(0.251) = 128.
                    lut[i] = (int) Math.round(255 * Math.sqrt(i / 255.0));
                }
                out = lookup(px, lut, lut, lut);
                break;
            }
            case "Lookup": {
                // Cross-process look: S-curve contrast on red and green, lifted blues.
                int[] curve = new int[256], lifted = new int[256];
                for (int i = 0; i < 256; i++) {
                    double t = i / 255.0;
                    // Smoothstep 3t^2 - 2t^3 keeps both ends: 64 goes to 40 and 191 to 215.
                    curve[i] = (int) Math.round(255 * t * t * (3 - 2 * t));
                    // Maps 0..255 onto 40..255: 0 gives 40 and 128 gives 147.
                    lifted[i] = 40 + i * 215 / 255;
                }
                out = lookup(px, curve, curve, lifted);
                break;
            }
            case "Blur":
                // Radius is 2% of the shorter side, at least 1: 1080 x 1920 gives 21, a 43-pixel
                // box.
                int r = Math.max(1, Math.min(w, h) / 50);
                // The first pass blurs the rows; the second blurs the rows of the transposed
                // result, which are the columns, and transposes back to w x h.
                out = blurPass(blurPass(px, w, h, r), h, w, r);
                break;
            case "Sharpen":
                // The kernel sums to 1, so flat areas keep their colour.
                out = convolve(px, w, h, new float[]{0, -1, 0, -1, 5, -1, 0, -1, 0}, 0);
                break;
            case "Emboss":
                // The kernel sums to 0, so flat areas come out mid grey and edges stand out.
                out = convolve(px, w, h, new float[]{-1, -1, 0, -1, 0, 1, 0, 1, 1}, 128);
                break;
            case "Sketch":
                out = sketch(px, w, h);
                break;
            case "Vignette":
                out = new int[px.length];
                // max is the centre-to-corner distance; it is 0 only for a 1 x 1 image.
                double cx = (w - 1) / 2.0, cy = (h - 1) / 2.0, max = Math.hypot(cx, cy);
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        // No change inside half the way to the corners, then down to 30% at them.
                        double d = max == 0 ? 0 : Math.hypot(x - cx, y - cy) / max;
                        // At d = 0.75, t = 0.5 stays 0.5 after smoothing, giving a factor of 0.65.
                        double t = Math.min(1, Math.max(0, (d - 0.5) / 0.5));
                        out[y * w + x] = scale(px[y * w + x], 1 - 0.7 * t * t * (3 - 2 * t));
                    }
                }
                break;
            case "Haze":
                out = new int[px.length];
                for (int y = 0; y < h; y++) {
                    // A white haze, 40% at the top row, thinning out to none at the bottom row.
                    double a = h == 1 ? 0.4 : 0.4 * (h - 1 - y) / (h - 1);
                    for (int x = 0; x < w; x++) {
                        int p = px[y * w + x];
                        // Alpha is kept; each channel moves the fraction a toward white, so 100 at
                        // a = 0.4 gives 162.
                        out[y * w + x] = argb(p >>> 24, blend((p >> 16) & 255, a), blend((p >> 8) & 255, a), blend(p & 255, a));
                    }
                }
                break;
            case "Mono":
                out = new int[px.length];
                for (int i = 0; i < px.length; i++) {
                    // Hard threshold at mid grey on luma, with no dithering.
                    int v = luma(px[i]) >= 128 ? 255 : 0;
                    out[i] = argb(px[i] >>> 24, v, v, v);
                }
                break;
            case "Invert":
                out = new int[px.length];
                for (int i = 0; i < px.length; i++) {
                    // Flips red, green and blue and leaves alpha untouched.
                    out[i] = px[i] ^ 0x00ffffff;
                }
                break;
            default:
                // Names not matched here or above throw, so effectNames must use exactly these
                // strings.
                throw new IllegalArgumentException(name);
        }
        // The result is ARGB_8888 whatever the source's config.
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    static Bitmap filter(Bitmap src, ColorMatrix matrix) {
        // Same size as the source; the matrix changes colour only.
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }

    /** Rotates hues by the given angle while keeping each colour's luminance. */
    static ColorMatrix hueRotation(float degrees) {
        float c = (float) Math.cos(Math.toRadians(degrees)), s = (float) Math.sin(Math.toRadians(degrees));
        // Rotation about the grey axis weighted by these luminances: every row sums to 1, so grey
        // pixels map to themselves.
        float lr = 0.213f, lg = 0.715f, lb = 0.072f;
        return new ColorMatrix(new float[]{
                lr + c * (1 - lr) - s * lr, lg - c * lg - s * lg, lb - c * lb + s * (1 - lb), 0, 0,
                lr - c * lr + s * 0.143f, lg + c * (1 - lg) + s * 0.140f, lb - c * lb - s * 0.283f, 0, 0,
                lr - c * lr - s * (1 - lr), lg - c * lg + s * lg, lb + c * (1 - lb) + s * lb, 0, 0,
                0, 0, 0, 1, 0});
    }

    static int[] lookup(int[] px, int[] red, int[] green, int[] blue) {
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            // Alpha passes through; each channel goes through its own table.
            out[i] = argb(p >>> 24, red[(p >> 16) & 255], green[(p >> 8) & 255], blue[p & 255]);
        }
        return out;
    }

    /** 3x3 convolution of each colour channel; pixels past the border repeat the edge. */
    static int[] convolve(int[] px, int w, int h, float[] kernel, float bias) {
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Starting each sum at bias shifts the result, for example by 128 for Emboss.
                float r = bias, g = bias, b = bias;
                for (int k = 0; k < 9; k++) {
                    // k / 3 - 1 and k % 3 - 1 give the row and column offsets -1..1 in reading
                    // order.
                    int p = px[clamp(y + k / 3 - 1, h) * w + clamp(x + k % 3 - 1, w)];
                    r += kernel[k] * ((p >> 16) & 255);
                    g += kernel[k] * ((p >> 8) & 255);
                    b += kernel[k] * (p & 255);
                }
                // argb clamps each channel to 0..255, so overshoots from sharpening are clipped.
                out[y * w + x] = argb(px[y * w + x] >>> 24, Math.round(r), Math.round(g), Math.round(b));
            }
        }
        return out;
    }

    /**
     * Box blur along the rows of a w x h image; the result is written transposed (h x w), so a
     * second call with w and h swapped blurs the columns and turns the image back.
     */
    static int[] blurPass(int[] px, int w, int h, int radius) {
        int[] out = new int[px.length];
        // Window of n = 2 * radius + 1 pixels; radius 2 averages 5.
        int n = 2 * radius + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w, r = 0, g = 0, b = 0;
            // The window for x = 0; positions left of the row repeat its first pixel.
            for (int i = -radius; i <= radius; i++) {
                int p = px[row + clamp(i, w)];
                r += (p >> 16) & 255;
                g += (p >> 8) & 255;
                b += p & 255;
            }
            for (int x = 0; x < w; x++) {
                // Integer division truncates the average.
                out[x * h + y] = argb(px[row + x] >>> 24, r / n, g / n, b / n);
                // Slides the window by one: the pixel entering on the right is added and the one
                // leaving on the left is removed, with edge pixels repeating.
                int add = px[row + clamp(x + radius + 1, w)], sub = px[row + clamp(x - radius, w)];
                r += ((add >> 16) & 255) - ((sub >> 16) & 255);
                g += ((add >> 8) & 255) - ((sub >> 8) & 255);
                b += (add & 255) - (sub & 255);
            }
        }
        return out;
    }

    /** Pencil look: white where the image is flat, darker the stronger its edges (Sobel). */
    static int[] sketch(int[] px, int w, int h) {
        int[] out = new int[px.length], l = new int[9];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                for (int k = 0; k < 9; k++) {
                    l[k] = luma(px[clamp(y + k / 3 - 1, h) * w + clamp(x + k % 3 - 1, w)]);
                }
                // Sobel: gx is the right column minus the left, and gy is the bottom row minus the
                // top.
                int gx = l[2] + 2 * l[5] + l[8] - l[0] - 2 * l[3] - l[6];
                int gy = l[6] + 2 * l[7] + l[8] - l[0] - 2 * l[1] - l[2];
                // Gradient length is capped at 255 and inverted, so strong edges come out black.
                int v = 255 - (int) Math.min(255, Math.round(Math.hypot(gx, gy)));
                out[y * w + x] = argb(px[y * w + x] >>> 24, v, v, v);
            }
        }
        return out;
    }

    static int luma(int p) {
        // Rec. 601 weights in integers; the weights sum to 1000, so white 255 stays 255.
        return (299 * ((p >> 16) & 255) + 587 * ((p >> 8) & 255) + 114 * (p & 255)) / 1000;
    }

    static int scale(int p, double f) {
        return argb(p >>> 24, (int) Math.round(((p >> 16) & 255) * f), (int) Math.round(((p >> 8) & 255) * f),
                (int) Math.round((p & 255) * f));
    }

    static int blend(int c, double a) {
        // a = 0 keeps c, and a = 1 gives 255.
        return (int) Math.round(c + (255 - c) * a);
    }

    static int clamp(int i, int n) {
        // Repeats the edge: -1 gives 0 and n gives n - 1. Expects n > 0.
        return i < 0 ? 0 : i >= n ? n - 1 : i;
    }

    static int argb(int a, int r, int g, int b) {
        // Colour channels are clamped to 0..255; alpha is used as given, which is 0..255 when it
        // comes from p >>> 24.
        return a << 24 | clamp(r, 256) << 16 | clamp(g, 256) << 8 | clamp(b, 256);
    }
}
