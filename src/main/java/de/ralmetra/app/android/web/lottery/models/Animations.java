/*
 * Wraps a key-to-value map of animations and looks entries up through the Animation enum,
 * returning Optional so missing entries need no null check.
 */
package de.ralmetra.app.android.web.lottery.models;

import androidx.annotation.NonNull;

import java.util.Optional;

import java.util.Map;

public class Animations {

    private final Map<String, String> animations;

    public Animations(final Map<String, String> animations) {
        this.animations = animations;
    }

    /**
     * Maps the constant to its key and looks it up; an absent key or a null value both give
     * Optional.empty. The map itself must be non-null.
     */
    public Optional<String> get(final @NonNull Animation animation) {
        return Optional.ofNullable(animations.get(Animation.getKey(animation)));
    }

    public enum Animation {
        /**
         * BON_CHANCE_WITHOUT_COUPON and LEGO share the key animation1, so get returns the same
         * value for both.
         */
        BON_CHANCE_WITHOUT_COUPON("animation1"),
        BON_CHANCE_WITH_COUPON("animation2"),
        LEGO("animation1");

        private final String key;

        Animation(final @NonNull String key) {
            this.key = key;
        }

        public static String getKey(final Animation animation) {
            return animation.key;
        }
    }
}
