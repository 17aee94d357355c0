/*
 * Base fragment that attaches a Hilt component to PageFragment. On attach it wraps the host
 * context, then injects the fragment once through the generated injector. The component manager is
 * created lazily under a lock. getContext and the layout inflater both hand out context wrappers
 * tied to this fragment, so inflated views and lookups see the fragment's component.
 */
package de.ralmetra.app.android.ui.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PageFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean needsContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Stops a second injection when both onAttach overloads run for the same attach.
     */
    public boolean injected;

    public final FragmentComponentManager componentManager() {
        // generatedComponent() creates the manager on first use.
        generatedComponent();
        return componentManager;
    }


    @Override
    public final Object generatedComponent() {
        // The first check avoids taking the lock once the manager exists; the second check inside
        // the lock stops two threads from both building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach, the super context is null and null is returned, unless
        // the flag is set, in which case the wrapper made at attach is returned.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // The cast below means any subclass must be a PageFragment; the injector is the
            // component created through generatedComponent.
            injected = true;
            ((PageFragment_GeneratedInjector) generatedComponent()).injectPageFragment(((PageFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper context so views inflated through it resolve this
        // fragment's component.
        return result.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Rejects re-attaching to a different activity, since the wrapper and component built
        // earlier belong to the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((PageFragment_GeneratedInjector) generatedComponent()).injectPageFragment(((PageFragment) this));
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
