package at.quaratro.additiveanimations.additive_animator;

/**
 * Animates float properties of any object; setAnimationApplier() applies each frame, e.g. by
 * redrawing.
 */
public class AdditiveObjectAnimator<V> extends BaseAdditiveAnimator<AdditiveObjectAnimator<V>, V> {

    @Override
    protected AdditiveObjectAnimator<V> newInstance() {
        return new AdditiveObjectAnimator<>();
    }
}
