/*
 * Adds chainable setters for common View properties to the additive animator base class. Most
 * setters pass a property and a target value to the inherited animate or animatePropertyBy and
 * return the result for chaining. Android's built-in View properties are used where they exist.
 * Layout width and height, top margin, bottom and right padding, background colour and elevation
 * are wrapped as FloatProperty objects built from getter and setter lambdas. centerX and centerY
 * compute a different target for each view by briefly narrowing the shared targets list to that
 * one view. withLayer and fadeVisibility attach start and end behaviour rather than target values.
 */
package at.quaratro.additiveanimations.additive_animator;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import at.quaratro.additiveanimations.additive_animator.view_visibility.ViewVisibilityBuilder;
import at.quaratro.additiveanimations.helper.FloatProperty;
import at.quaratro.additiveanimations.helper.evaluators.ColorEvaluator;

/**
 * The view properties an additive animator can animate; subclasses add their own.
 */
public abstract class SubclassableAdditiveViewAnimator<T extends SubclassableAdditiveViewAnimator<T>>
        extends BaseAdditiveAnimator<T, View> {

    /**
     * Reads the width from the layout params when it is a concrete pixel size. MATCH_PARENT and
     * WRAP_CONTENT are negative constants, so in those cases the measured width is used instead.
     * For example, a wrap_content view drawn 120 px wide starts its width animation from 120.
     */
    private static final FloatProperty<View> WIDTH = FloatProperty.create("width",
            view -> view.getLayoutParams() != null && view.getLayoutParams().width >= 0
                    ? view.getLayoutParams().width : view.getWidth(),
            (view, value) -> {
                // The value is truncated to whole pixels. requestLayout is needed because changing
                // the layout params alone does not make the view measure and lay out again.
                view.getLayoutParams().width = (int) value;
                view.requestLayout();
            });

    /**
     * Uses the same rule as WIDTH, applied to height: a layout height of zero or more is used,
     * otherwise getHeight() supplies the start value.
     */
    private static final FloatProperty<View> HEIGHT = FloatProperty.create("height",
            view -> view.getLayoutParams() != null && view.getLayoutParams().height >= 0
                    ? view.getLayoutParams().height : view.getHeight(),
            (view, value) -> {
                view.getLayoutParams().height = (int) value;
                view.requestLayout();
            });

    /**
     * A view whose layout params are not MarginLayoutParams reads as having a top margin of 0.
     */
    private static final FloatProperty<View> TOP_MARGIN = FloatProperty.create("topMargin",
            view -> view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                    ? ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin : 0,
            (view, value) -> {
                // For those same views the write is skipped, so animating their top margin has no
                // visible effect.
                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = (int) value;
                    view.requestLayout();
                }
            });

    /**
     * setPadding always replaces all four sides, so the other three are read back and passed
     * through unchanged. RIGHT_PADDING below does the same.
     */
    private static final FloatProperty<View> BOTTOM_PADDING = FloatProperty.create("bottomPadding",
            view -> view.getPaddingBottom(),
            (view, value) -> view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), (int) value));

    private static final FloatProperty<View> RIGHT_PADDING = FloatProperty.create("rightPadding",
            view -> view.getPaddingRight(),
            (view, value) -> view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), (int) value, view.getPaddingBottom()));

    /**
     * Only a plain ColorDrawable background has a readable colour. Any other background, or none,
     * starts from 0, which as ARGB is fully transparent.
     */
    private static final FloatProperty<View> BACKGROUND_COLOR = FloatProperty.create("backgroundColor",
            view -> {
                Drawable background = view.getBackground();
                return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
            },
            (view, value) -> view.setBackgroundColor((int) value));

    private static final FloatProperty<View> ELEVATION = FloatProperty.create("elevation",
            View::getElevation, View::setElevation);

    /** Draws the current targets in a hardware layer while this block runs. */
    public T withLayer() {
        // Takes a snapshot of the targets at call time. The layer is then removed from exactly the
        // views it was set on, even if targets changes before the animation ends.
        final java.util.List<View> views = new java.util.ArrayList<>(targets);
        addStartAction(() -> {
            for (View view : views) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        });
        // The end action does not read wasCancelled, so the layer type goes back to NONE whether
        // the animation finished or was cancelled.
        return addEndAction(wasCancelled -> {
            for (View view : views) {
                view.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        });
    }

    public T alpha(float alpha) {
        return animate(View.ALPHA, alpha);
    }

    public T scale(float scale) {
        // Both axes are animated to the same value through two separate animate calls.
        return scaleX(scale).scaleY(scale);
    }

    public T scaleX(float scaleX) {
        return animate(View.SCALE_X, scaleX);
    }

    public T scaleY(float scaleY) {
        return animate(View.SCALE_Y, scaleY);
    }

    public T translationX(float translationX) {
        return animate(View.TRANSLATION_X, translationX);
    }

    public T translationY(float translationY) {
        return animate(View.TRANSLATION_Y, translationY);
    }

    public T translationZ(float translationZ) {
        return animate(View.TRANSLATION_Z, translationZ);
    }

    public T translationXBy(float translationX) {
        // Unlike translationX, this passes a relative amount to animatePropertyBy instead of an
        // absolute target.
        return animatePropertyBy(View.TRANSLATION_X, translationX);
    }

    public T translationYBy(float translationY) {
        return animatePropertyBy(View.TRANSLATION_Y, translationY);
    }

    public T rotation(float rotation) {
        return animate(View.ROTATION, rotation);
    }

    public T rotationX(float rotationX) {
        return animate(View.ROTATION_X, rotationX);
    }

    public T rotationY(float rotationY) {
        return animate(View.ROTATION_Y, rotationY);
    }

    public T x(float x) {
        return animate(View.X, x);
    }

    public T y(float y) {
        return animate(View.Y, y);
    }

    /** Moves each target so that its horizontal centre lands on x. */
    public T centerX(float x) {
        // Each view gets its own X because the offset depends on its width. For example, x = 200
        // and width 100 give X = 150. getWidth() is read at call time, so a view that has not been
        // laid out has width 0 and its left edge lands on x.
        for (View target : targets) {
            animateTarget(target, View.X, x - target.getWidth() / 2f);
        }
        return self();
    }

    /** Moves each target so that its vertical centre lands on y. */
    public T centerY(float y) {
        // Same as centerX but uses height. For example, y = 300 and height 50 give Y = 275.
        for (View target : targets) {
            animateTarget(target, View.Y, y - target.getHeight() / 2f);
        }
        return self();
    }

    public T elevation(int elevation) {
        // The int elevation is widened to float for the ELEVATION property.
        return animate(ELEVATION, elevation);
    }

    public T width(int width) {
        return animate(WIDTH, width);
    }

    public T height(int height) {
        return animate(HEIGHT, height);
    }

    public T size(int size) {
        // Gives width and height the same value, producing a square.
        return width(size).height(size);
    }

    public T topMargin(int topMargin) {
        return animate(TOP_MARGIN, topMargin);
    }

    public T bottomPadding(int bottomPadding) {
        return animate(BOTTOM_PADDING, bottomPadding);
    }

    public T rightPadding(int rightPadding) {
        return animate(RIGHT_PADDING, rightPadding);
    }

    public T backgroundColor(int color) {
        // ColorEvaluator blends each ARGB channel separately. Interpolating the packed colour as a
        // single number would let the channels carry into each other and pass through unrelated
        // colours.
        return animate(BACKGROUND_COLOR, color, new ColorEvaluator());
    }

    /** Fades the targets in and makes them VISIBLE, or fades them out to INVISIBLE or GONE. */
    public T fadeVisibility(int visibility) {
        // Only VISIBLE fades in. GONE fades out to GONE, and INVISIBLE or any other value fades
        // out to INVISIBLE.
        if (visibility == View.VISIBLE) {
            return state(ViewVisibilityBuilder.fadeIn());
        }
        return state(ViewVisibilityBuilder.fadeOut(visibility == View.GONE));
    }

    /**
     * Narrows the shared targets list to one view for a single animate call, then restores a copy
     * of the previous list so the caller's other targets apply again afterwards.
     */
    private void animateTarget(View target, android.util.Property<View, Float> property, float value) {
        java.util.List<View> current = new java.util.ArrayList<>(targets);
        targets(java.util.Collections.singletonList(target));
        animate(property, value);
        targets(current);
    }
}
