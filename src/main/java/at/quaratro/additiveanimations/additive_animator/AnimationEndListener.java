/*
 * Callback run after a block ends, told whether it was cancelled.
 */
package at.quaratro.additiveanimations.additive_animator;

public interface AnimationEndListener {
    void onAnimationEnd(boolean wasCancelled);
}
