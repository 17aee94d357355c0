/*
 * Defines what an action supplies for a target: a list of Animation entries. Each entry pairs a
 * float property with the value to animate it to, plus an optional evaluator.
 */
package at.quaratro.additiveanimations.additive_animator.animation_set;

import android.animation.TypeEvaluator;
import android.util.Property;

import java.util.List;

/**
 * A set of property animations applied together to one target.
 */
public interface AnimationAction<T> {

    List<Animation<T>> getAnimations();

    class Animation<T> {
        private final Property<T, Float> property;
        private final float targetValue;
        private final TypeEvaluator<Float> evaluator;

        public Animation(Property<T, Float> property, float targetValue) {
            // Without an evaluator argument the entry stores null in the evaluator field.
            this(property, targetValue, null);
        }

        public Animation(Property<T, Float> property, float targetValue, TypeEvaluator<Float> evaluator) {
            this.property = property;
            this.targetValue = targetValue;
            this.evaluator = evaluator;
        }

        public Property<T, Float> getProperty() {
            return property;
        }

        public float getTargetValue() {
            return targetValue;
        }

        public TypeEvaluator<Float> getTypeEvaluator() {
            return evaluator;
        }
    }
}
