package at.quaratro.additiveanimations.additive_animator.animation_set;

/**
 * A state a target is animated into: its property animations plus what happens to the target
 * when the animation starts and ends.
 */
public abstract class AnimationState<T> implements AnimationAction<T> {

    public interface AnimationStartAction<T> {
        void onStart(T target);
    }

    public interface AnimationEndAction<T> {
        void onEnd(T target, boolean wasCancelled);
    }

    public AnimationStartAction<T> getAnimationStartAction() {
        return null;
    }

    public AnimationEndAction<T> getAnimationEndAction() {
        return null;
    }
}
