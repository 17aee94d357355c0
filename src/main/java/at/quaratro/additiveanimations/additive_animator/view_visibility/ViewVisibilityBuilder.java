/*
 * Collects property animations for a view and builds an AnimationState that also changes the
 * view's visibility. With VISIBLE, the start action shows the view before it fades in. With
 * INVISIBLE or GONE, the end action hides it only after it has faded out.
 */
package at.quaratro.additiveanimations.additive_animator.view_visibility;

import android.view.View;

import at.quaratro.additiveanimations.additive_animator.animation_set.AnimationAction;
import at.quaratro.additiveanimations.additive_animator.animation_set.AnimationState;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a state that animates a view and gives it the visibility: VISIBLE when the animation
 * starts, INVISIBLE or GONE when it ends.
 */
public class ViewVisibilityBuilder {

    private final int visibility;
    private final List<AnimationAction.Animation<View>> animations = new ArrayList<>();

    public ViewVisibilityBuilder(int visibility) {
        this.visibility = visibility;
    }

    public ViewVisibilityBuilder addAnimation(AnimationAction.Animation<View> animation) {
        animations.add(animation);
        return this;
    }

    public AnimationState<View> build() {
        // Copied so that animations added to this builder after build() do not change the returned
        // state.
        final List<AnimationAction.Animation<View>> built = new ArrayList<>(animations);
        return new AnimationState<View>() {
            @Override
            public List<Animation<View>> getAnimations() {
                return built;
            }

            @Override
            public AnimationStartAction<View> getAnimationStartAction() {
                // Only a VISIBLE state needs a start action. A fade-out keeps the view shown until
                // its end action runs.
                if (visibility != View.VISIBLE) {
                    return null;
                }
                return view -> view.setVisibility(View.VISIBLE);
            }

            @Override
            public AnimationEndAction<View> getAnimationEndAction() {
                if (visibility == View.VISIBLE) {
                    return null;
                }
                // Runs whether or not the animation was cancelled, since wasCancelled is not read.
                return (view, wasCancelled) -> view.setVisibility(visibility);
            }
        };
    }

    public static AnimationState<View> fadeIn() {
        return new ViewVisibilityBuilder(View.VISIBLE)
                .addAnimation(new AnimationAction.Animation<>(View.ALPHA, 1f)).build();
    }

    /**
     * gone = true hides the view with GONE, which also removes it from layout. false uses
     * INVISIBLE, which keeps its space.
     */
    public static AnimationState<View> fadeOut(boolean gone) {
        return new ViewVisibilityBuilder(gone ? View.GONE : View.INVISIBLE)
                .addAnimation(new AnimationAction.Animation<>(View.ALPHA, 0f)).build();
    }
}
