/*
 * Carries a request to show a Fragment of the given class, with an optional argument Bundle; the
 * one-argument constructor leaves the arguments null, so getArguments callers must handle null.
 */
package de.ralmetra.app.android.bottomnavigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class OpenFragmentEvent {

    private final Class<? extends Fragment> fragmentClass;

    private final Bundle arguments;

    public OpenFragmentEvent(final Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
        this.arguments = null;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    /**
     * The Bundle is kept as the same reference, not copied, so later changes by its creator show
     * through getArguments.
     */
    public OpenFragmentEvent(@NonNull final Class<? extends Fragment> fragmentClass,
                             final Bundle arguments) {
        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
    }
}
