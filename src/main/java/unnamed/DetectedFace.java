package unnamed;

import android.graphics.PointF;

/**
 * A face box in image pixels, built from what android.media.FaceDetector reports (the point
 * between the eyes and the distance between them): the box is two eye distances wide, centred
 * on that point, and three tall, starting one eye distance above it, so it spans forehead to chin.
 */
public class DetectedFace {
    public final float width;
    public final float height;
    private final PointF position;

    public DetectedFace(PointF midPoint, float eyesDistance) {
        width = eyesDistance * 2;
        height = eyesDistance * 3;
        // Eye distance 40 at (200, 300) gives an 80 x 120 box with its corner at (160, 260).
        position = new PointF(midPoint.x - eyesDistance, midPoint.y - eyesDistance);
    }

    /** The top-left corner of the box. */
    public PointF getPosition() {
        return position;
    }
}
