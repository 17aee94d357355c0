/*
 * Looks up animation strings by enum constant in a map supplied at construction and held as given.
 * A missing key gives an empty Optional instead of null.
 */
package de.ralmetra.app.android.webservices.model;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.Optional;

import java.util.Map;

public class Animations {

    private final Map<String, String> animations;

    public Animations(final Map<String, String> animations) {
        this.animations = animations;
    }

    public Optional<String> get(@NonNull final Animation animation) {
        return Optional.ofNullable(animations.get(animation.key));
    }

    public enum Animation {

        /**
         * BON_CHANCE_WITHOUT_COUPON and LEGO both use the key "animation1", so they always resolve
         * to the same map entry.
         */
        BON_CHANCE_WITHOUT_COUPON("animation1"),
        BON_CHANCE_WITH_COUPON("animation2"),
        LEGO("animation1");

        private final String key;

        Animation(@NonNull final String key) {
            this.key = key;
        }
    }
}
