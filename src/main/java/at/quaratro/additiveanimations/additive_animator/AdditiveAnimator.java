/*
 * Concrete view animator whose factories create it for one view or several views, optionally with
 * a duration. newInstance makes chained blocks the same type, so then() and the other chaining
 * calls keep the full API.
 */
package at.quaratro.additiveanimations.additive_animator;

import android.view.View;

import java.util.List;

public class AdditiveAnimator extends SubclassableAdditiveViewAnimator<AdditiveAnimator> {

    public AdditiveAnimator() {
    }

    public AdditiveAnimator(long duration) {
        setDuration(duration);
    }

    public AdditiveAnimator(View view) {
        target(view);
    }

    public static AdditiveAnimator animate(View view) {
        return new AdditiveAnimator(view);
    }

    public static AdditiveAnimator animate(View view, long duration) {
        return new AdditiveAnimator(view).setDuration(duration);
    }

    /**
     * All views share the duration, and stagger stays 0 because targets(List) resets it.
     */
    public static AdditiveAnimator animate(List<? extends View> views, long duration) {
        return new AdditiveAnimator(duration).targets(views);
    }

    @Override
    protected AdditiveAnimator newInstance() {
        return new AdditiveAnimator();
    }
}
