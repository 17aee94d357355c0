/*
 * Adapts a pair of lambdas to Android's Property<T, Float>, so custom float values can be animated
 * like built-in View properties. create boxes the getter's float result and unboxes the value
 * passed to set.
 */
package at.quaratro.additiveanimations.helper;

import android.util.Property;

/**
 * A float property of any object, built from a getter and a setter.
 */
public abstract class FloatProperty<T> extends Property<T, Float> {

    public interface Get<T> {
        float get(T object);
    }

    public interface Set<T> {
        void set(T object, float value);
    }

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    public static <T> FloatProperty<T> create(String name, final Get<T> getter, final Set<T> setter) {
        return new FloatProperty<T>(name) {
            @Override
            public Float get(T object) {
                return getter.get(object);
            }

            @Override
            public void set(T object, Float value) {
                setter.set(object, value);
            }
        };
    }
}
