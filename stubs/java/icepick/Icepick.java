// Stand-in for Icepick (frankiesardo/icepick, published on Clojars only, which the build does not use): the runtime
// entry point. Like the library it finds the generated X$$Icepick (3.x, Injector) or X$$Icicle (2.x, StateHelper)
// class of the target by reflection and lets it save/restore the target's @State/@Icicle fields.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Icepick {
    private static final Map<Class<?>, List<Object>> HELPERS = new HashMap<>();

    private Icepick() {
    }

    /** Writes the target's saved fields into state. */
    @SuppressWarnings("unchecked")
    public static <T> void saveInstanceState(T target, Bundle state) {
        for (Object helper : helpersOf(target.getClass())) {
            if (helper instanceof Injector.Object) {
                ((Injector.Object<T>) helper).save(target, state);
            } else if (helper instanceof StateHelper) {
                ((StateHelper<Bundle>) helper).saveInstanceState(target, state);
            }
        }
    }

    /** Reads the target's saved fields back from state; a null state leaves them as they are. */
    @SuppressWarnings("unchecked")
    public static <T> void restoreInstanceState(T target, Bundle state) {
        for (Object helper : helpersOf(target.getClass())) {
            if (helper instanceof Injector.Object) {
                ((Injector.Object<T>) helper).restore(target, state);
            } else if (helper instanceof StateHelper) {
                ((StateHelper<Bundle>) helper).restoreInstanceState(target, state);
            }
        }
    }

    /** Wraps the view's own state (from super.onSaveInstanceState()) together with its saved fields. */
    @SuppressWarnings("unchecked")
    public static <T extends View> Parcelable saveInstanceState(T target, Parcelable state) {
        List<Object> helpers = helpersOf(target.getClass());
        if (helpers.isEmpty()) {
            return state;
        }
        Object helper = helpers.get(0);
        if (helper instanceof Injector.View) {
            return ((Injector.View<T>) helper).save(target, state);
        }
        return ((StateHelper<Parcelable>) helper).saveInstanceState(target, state);
    }

    /** Restores the view's saved fields and returns the wrapped state for super.onRestoreInstanceState. */
    @SuppressWarnings("unchecked")
    public static <T extends View> Parcelable restoreInstanceState(T target, Parcelable state) {
        List<Object> helpers = helpersOf(target.getClass());
        if (helpers.isEmpty() || state == null) {
            return state;
        }
        Object helper = helpers.get(0);
        if (helper instanceof Injector.View) {
            return ((Injector.View<T>) helper).restore(target, state);
        }
        return ((StateHelper<Parcelable>) helper).restoreInstanceState(target, state);
    }

    /** The generated helpers of cls and of its superclasses (nearest first), up to the framework's classes. */
    private static synchronized List<Object> helpersOf(Class<?> cls) {
        List<Object> helpers = HELPERS.get(cls);
        if (helpers != null) {
            return helpers;
        }
        helpers = new ArrayList<>();
        for (Class<?> c = cls; c != null && !isFramework(c.getName()); c = c.getSuperclass()) {
            Object helper = load(c.getName() + "$$Icepick", c);
            if (helper == null) {
                helper = load(c.getName() + "$$Icicle", c);
            }
            if (helper != null) {
                helpers.add(helper);
            }
        }
        HELPERS.put(cls, helpers);
        return helpers;
    }

    private static Object load(String name, Class<?> owner) {
        try {
            return Class.forName(name, true, owner.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create " + name, e);
        }
    }

    private static boolean isFramework(String name) {
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.");
    }
}
