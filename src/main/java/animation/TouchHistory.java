package animation;

import java.util.ArrayList;

/**
 * The recent touch points of a swipe, each with the time it was recorded (GL time, ms). The
 * engine keeps one of touch positions and one of move directions.
 */
public final class TouchHistory {
    /** How many points are kept. */
    private static final int MAX_ENTRIES = 16;

    /** One recorded point. */
    public static final class Touch {
        public final Vector2D point;
        public final int time;

        public Touch(Vector2D point, int time) {
            this.point = point;
            this.time = time;
        }
    }

    private final ArrayList<Touch> touches = new ArrayList<>();

    public void clear() {
        touches.clear();
    }

    public void add(Vector2D point) {
        touches.add(new Touch(point, de.syritia.blaetterkatalog.xcore.binding.GL.getTime()));
        if (touches.size() > MAX_ENTRIES) {
            touches.remove(0);
        }
    }

    /**
     * The touch at offset from the newest one (0 the newest, -1 the one before, ...); a touch at
     * fallback when there is none.
     */
    public Touch getTouchAt(Vector2D fallback, int offset) {
        int index = touches.size() - 1 + offset;
        if (index < 0 || index >= touches.size()) {
            return new Touch(new Vector2D(fallback.x, fallback.y), 0);
        }
        Touch touch = touches.get(index);
        return new Touch(new Vector2D(touch.point.x, touch.point.y), touch.time);
    }

    /** The average of the recorded points, i.e. of the move directions; zero without points. */
    public Vector2D averageDirection() {
        Vector2D sum = new Vector2D(0.0, 0.0);
        if (touches.isEmpty()) {
            return sum;
        }
        for (Touch touch : touches) {
            sum.add(touch.point);
        }
        sum.divideBy(touches.size());
        return sum;
    }

    /**
     * The point recorded closest to maxAgeMs before the newest one (the newest one when all are
     * younger); zero without points.
     */
    public Vector2D nearest(int maxAgeMs) {
        if (touches.isEmpty()) {
            return new Vector2D(0.0, 0.0);
        }
        int newest = touches.get(touches.size() - 1).time;
        Touch best = touches.get(touches.size() - 1);
        for (int i = touches.size() - 1; i >= 0; i--) {
            Touch touch = touches.get(i);
            if (newest - touch.time > maxAgeMs) {
                break;
            }
            best = touch;
        }
        return new Vector2D(best.point.x, best.point.y);
    }
}
