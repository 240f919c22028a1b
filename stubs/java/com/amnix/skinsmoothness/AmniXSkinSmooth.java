// Stand-in for the AmniX skin-smoothness library (com.amnix:skinsmoothness, not served): skin smoothing and whitening.
package com.amnix.skinsmoothness;

import android.graphics.Bitmap;

/**
 * Smooths skin-toned areas with an edge-preserving blur and lifts the brightness of a stored
 * bitmap. Use: storeBitmap, startFullBeauty, getBitmapAndFree.
 */
public class AmniXSkinSmooth {
    /** The shared instance the screens use. */
    public static AmniXSkinSmooth instance;

    private Bitmap bitmap;

    /** Keeps a mutable copy of the image to work on. */
    public void storeBitmap(Bitmap source) {
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Smooths skin by smoothLevel (0 = none, higher = stronger; the screen gives 0 to 80) and
     * brightens by whiteLevel (0 = none; the screen gives 0 to 20).
     */
    public void startFullBeauty(int smoothLevel, float whiteLevel) {
        if (bitmap == null) {
            return;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        if (smoothLevel > 0) {
            smooth(px, w, h, smoothLevel);
        }
        if (whiteLevel > 0) {
            float lift = Math.min(1f, whiteLevel / 40f);
            for (int i = 0; i < px.length; i++) {
                int c = px[i];
                px[i] = (c & 0xff000000) | lighten(c >> 16, lift) << 16 | lighten(c >> 8, lift) << 8 | lighten(c, lift);
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    /** Hands back the result and lets go of it. */
    public Bitmap getBitmapAndFree() {
        Bitmap result = bitmap;
        bitmap = null;
        return result;
    }

    private static int lighten(int channel, float lift) {
        channel &= 0xff;
        return channel + Math.round((255 - channel) * lift);
    }

    /**
     * Blends each skin-toned pixel towards the mean of its neighbourhood (a box of radius
     * level / 8), less so where the pixel differs a lot from that mean, so edges stay sharp.
     */
    private static void smooth(int[] px, int w, int h, int level) {
        int r = Math.max(1, level / 8);
        float sigma = 10 + level / 2f;
        float strength = Math.min(1f, level / 40f);
        int[] means = boxBlur(boxBlur(px, w, h, r, true), w, h, r, false);
        int[] mean = new int[3];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int m = means[y * w + x];
                for (int k = 0; k < 3; k++) {
                    mean[k] = (m >> (16 - 8 * k)) & 0xff;
                }
                int c = px[y * w + x];
                if (!isSkin(mean[0], mean[1], mean[2])) {
                    continue;
                }
                int result = c & 0xff000000;
                for (int k = 0; k < 3; k++) {
                    int v = (c >> (16 - 8 * k)) & 0xff;
                    float d = (mean[k] - v) / sigma;
                    float weight = strength * (float) Math.exp(-d * d / 2);
                    result |= Math.round(v + (mean[k] - v) * weight) << (16 - 8 * k);
                }
                px[y * w + x] = result;
            }
        }
    }

    /** Mean of each pixel's window of radius r along the rows (or the columns), with a running sum. */
    private static int[] boxBlur(int[] src, int w, int h, int r, boolean rows) {
        int[] dst = new int[src.length];
        int lines = rows ? h : w, len = rows ? w : h, step = rows ? 1 : w;
        for (int line = 0; line < lines; line++) {
            int base = rows ? line * w : line;
            int sr = 0, sg = 0, sb = 0, n = 0;
            for (int j = 0; j <= Math.min(r, len - 1); j++, n++) {
                int c = src[base + j * step];
                sr += (c >> 16) & 0xff; sg += (c >> 8) & 0xff; sb += c & 0xff;
            }
            for (int i = 0; i < len; i++) {
                dst[base + i * step] = (sr / n) << 16 | (sg / n) << 8 | sb / n;
                if (i + r + 1 < len) {
                    int c = src[base + (i + r + 1) * step];
                    sr += (c >> 16) & 0xff; sg += (c >> 8) & 0xff; sb += c & 0xff; n++;
                }
                if (i - r >= 0) {
                    int c = src[base + (i - r) * step];
                    sr -= (c >> 16) & 0xff; sg -= (c >> 8) & 0xff; sb -= c & 0xff; n--;
                }
            }
        }
        return dst;
    }

    /** A common RGB rule for skin tones. */
    private static boolean isSkin(int r, int g, int b) {
        int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && max - min > 15 && Math.abs(r - g) > 15 && r > g && r > b;
    }
}
