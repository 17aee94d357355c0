// Stand-in for the DiscreteScrollView library (yarolegovich/DiscreteScrollView) that the SDK embeds under this package; not served on Maven Central.
package com.lorrilix.core.views.discrete_scrollview.transform;

import android.view.View;

/** A pivot point on one axis of a view, set before it is scaled. */
public class Pivot {
    private static final int AXIS_X = 0;
    private static final int AXIS_Y = 1;

    private final int axis;
    private final int pivotPoint;

    public Pivot(int axis, int pivotPoint) {
        this.axis = axis;
        this.pivotPoint = pivotPoint;
    }

    public void setOn(View view) {
        if (view == null) {
            return;
        }
        int size = axis == AXIS_X ? view.getWidth() : view.getHeight();
        float point = pivotPoint == Integer.MIN_VALUE ? size * 0.5f : pivotPoint < 0 ? size : pivotPoint;
        if (axis == AXIS_X) {
            view.setPivotX(point);
        } else {
            view.setPivotY(point);
        }
    }

    public enum X {
        LEFT(0), CENTER(Integer.MIN_VALUE), RIGHT(-1);

        private final int pivotPoint;

        X(int pivotPoint) {
            this.pivotPoint = pivotPoint;
        }

        public Pivot create() {
            return new Pivot(AXIS_X, pivotPoint);
        }
    }

    public enum Y {
        TOP(0), CENTER(Integer.MIN_VALUE), BOTTOM(-1);

        private final int pivotPoint;

        Y(int pivotPoint) {
            this.pivotPoint = pivotPoint;
        }

        public Pivot create() {
            return new Pivot(AXIS_Y, pivotPoint);
        }
    }
}
