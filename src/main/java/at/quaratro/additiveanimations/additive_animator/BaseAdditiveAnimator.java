package at.quaratro.additiveanimations.additive_animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import at.quaratro.additiveanimations.additive_animator.animation_set.AnimationAction;
import at.quaratro.additiveanimations.additive_animator.animation_set.AnimationState;
import at.quaratro.additiveanimations.helper.FloatProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Animates properties of one or more targets. Each property starts from the value it has when
 * its animation actually begins, so a new animation of a property takes over smoothly from one
 * still running. then(), thenWithDelay() and thenBeforeEnd() chain a block that starts later,
 * switchDuration() and switchInterpolator() one that runs alongside; start() on the last block
 * starts the whole chain.
 */
public abstract class BaseAdditiveAnimator<T extends BaseAdditiveAnimator<T, V>, V> {

    private static long sDefaultDuration = 300;
    private static TimeInterpolator sDefaultInterpolator = new AccelerateDecelerateInterpolator();

    /** The running step of each target's property, by property name. */
    private static final Map<Object, Map<String, Step<?>>> ACTIVE_STEPS = new WeakHashMap<>();

    /** The state each target was last animated into; a later state takes over from an earlier one. */
    private static final Map<Object, AnimationState<?>> CURRENT_STATES = new WeakHashMap<>();

    private BaseAdditiveAnimator<T, V> parent;
    protected final List<V> targets = new ArrayList<>();
    private final List<Step<V>> steps = new ArrayList<>();
    private final List<Object[]> states = new ArrayList<>();
    private final List<Runnable> startActions = new ArrayList<>();
    private final List<AnimationEndListener> endListeners = new ArrayList<>();
    private final List<Animator.AnimatorListener> listeners = new ArrayList<>();
    private final List<ValueAnimator.AnimatorUpdateListener> updateListeners = new ArrayList<>();
    private Runnable animationApplier;
    private long duration = sDefaultDuration;
    private long startDelay;
    /** Delay between the starts of consecutive targets, see targets(List, long). */
    private long stagger;
    private TimeInterpolator interpolator = sDefaultInterpolator;
    private int repeatCount;
    private int repeatMode = ValueAnimator.RESTART;
    private ValueAnimator animator;
    private boolean started;
    private boolean begun;
    private boolean cancelled;

    /** Creates the animator of a chained block; subclasses return their own type. */
    protected abstract T newInstance();

    @SuppressWarnings("unchecked")
    protected final T self() {
        return (T) this;
    }

    public static void setDefaultDuration(long duration) {
        sDefaultDuration = duration;
    }

    public static void setDefaultInterpolator(TimeInterpolator interpolator) {
        sDefaultInterpolator = interpolator;
    }

    /** Animations added from here on apply to this target only. */
    public T target(V target) {
        targets.clear();
        targets.add(target);
        stagger = 0;
        return self();
    }

    @SafeVarargs
    public final T targets(V... targets) {
        return targets(Arrays.asList(targets));
    }

    public T targets(List<? extends V> targets) {
        this.targets.clear();
        this.targets.addAll(targets);
        stagger = 0;
        return self();
    }

    /** Like targets(List), but each target starts stagger milliseconds after the one before it. */
    public T targets(List<? extends V> targets, long stagger) {
        targets(targets);
        this.stagger = Math.max(0, stagger);
        return self();
    }

    public T setDuration(long duration) {
        this.duration = duration;
        return self();
    }

    public T setStartDelay(long startDelay) {
        this.startDelay += startDelay;
        return self();
    }

    public T setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return self();
    }

    public T setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return self();
    }

    public T setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return self();
    }

    public long getTotalDuration() {
        return startDelay + duration + staggerSpan();
    }

    private long staggerSpan() {
        return targets.isEmpty() ? 0 : stagger * (targets.size() - 1);
    }

    private void addStep(Step<V> step) {
        step.delay = stagger * Math.max(0, targets.indexOf(step.target));
        steps.add(step);
    }

    public T addStartAction(Runnable action) {
        startActions.add(action);
        return self();
    }

    public T addEndAction(AnimationEndListener listener) {
        endListeners.add(listener);
        return self();
    }

    public T addListener(Animator.AnimatorListener listener) {
        listeners.add(listener);
        return self();
    }

    public T addUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        updateListeners.add(listener);
        return self();
    }

    /** Called after every animation frame, e.g. to redraw a target that is not a view. */
    public T setAnimationApplier(Runnable applier) {
        this.animationApplier = applier;
        return self();
    }

    /** A block that starts when this one ends. */
    public T then() {
        return createChild(getTotalDuration());
    }

    /** A block that starts the given time after this one starts. */
    public T thenWithDelay(long delay) {
        return createChild(startDelay + delay);
    }

    /** A block that starts the given time before this one ends. */
    public T thenBeforeEnd(long millisBeforeEnd) {
        return createChild(getTotalDuration() - millisBeforeEnd);
    }

    /** A block that starts the given time after this one ends. */
    public T thenDelayAfterEnd(long delay) {
        return createChild(getTotalDuration() + delay);
    }

    /** A block that runs alongside this one with another duration. */
    public T switchDuration(long duration) {
        return createChild(startDelay).setDuration(duration);
    }

    /** A block that runs alongside this one with another interpolator. */
    public T switchInterpolator(TimeInterpolator interpolator) {
        return createChild(startDelay).setInterpolator(interpolator);
    }

    public T switchToDefaultInterpolator() {
        return switchInterpolator(sDefaultInterpolator);
    }

    private T createChild(long delay) {
        T child = newInstance();
        BaseAdditiveAnimator<T, V> c = child;
        c.parent = this;
        c.targets.addAll(targets);
        c.duration = duration;
        c.stagger = stagger;
        c.interpolator = interpolator;
        c.startDelay = Math.max(0, delay);
        return child;
    }

    public T animate(Property<V, Float> property, float targetValue) {
        return animate(property, targetValue, null);
    }

    public T animate(Property<V, Float> property, float targetValue, TypeEvaluator<Float> evaluator) {
        for (V target : targets) {
            addStep(new Step<>(target, property, targetValue, false, evaluator));
        }
        return self();
    }

    public T animatePropertyBy(Property<V, Float> property, float byValue) {
        for (V target : targets) {
            addStep(new Step<>(target, property, byValue, true, null));
        }
        return self();
    }

    public T property(float targetValue, FloatProperty<V> property) {
        return animate(property, targetValue, null);
    }

    public T property(float targetValue, TypeEvaluator<Float> evaluator, FloatProperty<V> property) {
        return animate(property, targetValue, evaluator);
    }

    /** Animates each target into the state and runs the state's start and end actions. */
    public T state(AnimationState<V> state) {
        for (V target : targets) {
            for (AnimationAction.Animation<V> animation : state.getAnimations()) {
                addStep(new Step<>(target, animation.getProperty(), animation.getTargetValue(), false,
                        animation.getTypeEvaluator()));
            }
            states.add(new Object[]{target, state});
        }
        return self();
    }

    /** Starts this block and every block it was chained from. */
    public void start() {
        if (parent != null) {
            parent.start();
        }
        if (started) {
            return;
        }
        started = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        this.animator = animator;
        // Staggered targets share one linear animator over the whole span; each step then eases
        // its own part of it.
        final long span = staggerSpan();
        animator.setDuration(duration + span);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(span > 0 ? new LinearInterpolator() : interpolator);
        animator.setRepeatCount(repeatCount);
        animator.setRepeatMode(repeatMode);
        animator.addUpdateListener(animation -> {
            begin();
            float fraction = (float) animation.getAnimatedValue();
            for (Step<V> step : steps) {
                if (span > 0) {
                    float elapsed = fraction * (duration + span) - step.delay;
                    float local = duration == 0 ? (elapsed >= 0 ? 1f : 0f) : Math.max(0f, Math.min(1f, elapsed / duration));
                    step.apply(interpolator.getInterpolation(local));
                } else {
                    step.apply(fraction);
                }
            }
            if (animationApplier != null) {
                animationApplier.run();
            }
            for (ValueAnimator.AnimatorUpdateListener listener : updateListeners) {
                listener.onAnimationUpdate(animation);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                end(animation);
            }
        });
        for (Animator.AnimatorListener listener : listeners) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /** Cancels this block. */
    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @SuppressWarnings("unchecked")
    private void begin() {
        if (begun) {
            return;
        }
        begun = true;
        for (Runnable action : startActions) {
            action.run();
        }
        for (Object[] entry : states) {
            CURRENT_STATES.put(entry[0], (AnimationState<?>) entry[1]);
            AnimationState.AnimationStartAction<V> action = ((AnimationState<V>) entry[1]).getAnimationStartAction();
            if (action != null) {
                action.onStart((V) entry[0]);
            }
        }
        for (Step<V> step : steps) {
            step.begin();
        }
    }

    @SuppressWarnings("unchecked")
    private void end(Animator animation) {
        begin();
        for (Step<V> step : steps) {
            step.finish();
        }
        for (Object[] entry : states) {
            AnimationState.AnimationEndAction<V> action = ((AnimationState<V>) entry[1]).getAnimationEndAction();
            // Only the state the target is still in ends it: one that a later state took over does not.
            if (action != null && CURRENT_STATES.get(entry[0]) == entry[1]) {
                action.onEnd((V) entry[0], cancelled);
            }
        }
        for (AnimationEndListener listener : endListeners) {
            listener.onAnimationEnd(cancelled);
        }
    }

    /** The value a running animation takes the target's property to, else its current value. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static float getTargetPropertyValue(Property property, Object target) {
        Map<String, Step<?>> active = ACTIVE_STEPS.get(target);
        Step<?> step = active == null ? null : active.get(property.getName());
        if (step != null && step.active) {
            return step.endValue;
        }
        Float current = (Float) property.get(target);
        return current == null ? 0f : current;
    }

    /** Stops the running animation of one property of the target. */
    public static void cancelAnimation(Object target, Property<?, Float> property) {
        cancelAnimation(target, property.getName());
    }

    public static void cancelAnimation(Object target, String propertyName) {
        Map<String, Step<?>> active = ACTIVE_STEPS.get(target);
        if (active != null) {
            Step<?> step = active.remove(propertyName);
            if (step != null) {
                step.active = false;
            }
        }
    }

    /** Stops every running property animation of the target. */
    public static void cancelAnimations(Object target) {
        Map<String, Step<?>> active = ACTIVE_STEPS.remove(target);
        if (active != null) {
            for (Step<?> step : active.values()) {
                step.active = false;
            }
        }
    }

    public static void cancelAnimationsInCollection(Collection<?> targets) {
        for (Object target : targets) {
            cancelAnimations(target);
        }
    }

    private static final class Step<V> {
        final V target;
        final Property<V, Float> property;
        final float value;
        final boolean by;
        final TypeEvaluator<Float> evaluator;
        float startValue;
        float endValue;
        boolean active;
        long delay;

        Step(V target, Property<V, Float> property, float value, boolean by, TypeEvaluator<Float> evaluator) {
            this.target = target;
            this.property = property;
            this.value = value;
            this.by = by;
            this.evaluator = evaluator;
        }

        /** Takes over the property from the step that animated it until now. */
        void begin() {
            if (target == null) {
                return;
            }
            Float current = property.get(target);
            startValue = current == null ? 0f : current;
            endValue = by ? startValue + value : value;
            Map<String, Step<?>> active = ACTIVE_STEPS.get(target);
            if (active == null) {
                active = new HashMap<>();
                ACTIVE_STEPS.put(target, active);
            }
            Step<?> previous = active.put(property.getName(), this);
            if (previous != null) {
                previous.active = false;
            }
            this.active = true;
        }

        void apply(float fraction) {
            if (!active) {
                return;
            }
            float current = evaluator != null
                    ? evaluator.evaluate(fraction, startValue, endValue)
                    : startValue + (endValue - startValue) * fraction;
            property.set(target, current);
        }

        void finish() {
            if (!active) {
                return;
            }
            active = false;
            Map<String, Step<?>> steps = ACTIVE_STEPS.get(target);
            if (steps != null && steps.get(property.getName()) == this) {
                steps.remove(property.getName());
            }
        }
    }
}
