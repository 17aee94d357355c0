/*
 * Base class for AddressEditFragment, a DialogFragment built on the fragment_address_edit layout,
 * that ties the fragment to a Hilt fragment component. The component manager is created lazily
 * under a lock. The host context is wrapped once on attach, so getContext and inflated views see
 * the component-aware context. Both onAttach overloads share the injected flag, so the component
 * is fetched only once. Default view model creation goes through Hilt's factory, which wraps the
 * platform default.
 */
package de.ralmetra.app.android.ui.profile.address;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import de.ralmetra.app.android.R;

public abstract class Hilt_AddressEditFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully published.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Set from the context-fix flag when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean contextFixApplied = false;

    /**
     * Dedicated lock object guarding the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();

    public Hilt_AddressEditFragment() {

        // Passing the layout id lets the base class inflate the content view without an
        // onCreateView override.
        super(R.layout.fragment_address_edit);
    }

    public final FragmentComponentManager componentManager() {
        // generatedComponent() creates the manager on first use.
        generatedComponent();
        return componentManager;
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Built once by initContextWrapper and reused afterwards; it stays null until that method
     * first runs.
     */
    public ContextWrapper contextWrapper;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the base context at wrapping time, so it reflects the first
            // host the fragment was attached to.
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with the flag unset, this returns null like the base
        // class does, instead of wrapping a null context.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag keeps the component lookup to a single run, even when both onAttach overloads
        // fire for the same attach.
        if (!injected) {
            injected = true;
            // Nothing is injected here; only the component and fragment types are cast.
            AddressEditFragment_GeneratedInjector injector = (AddressEditFragment_GeneratedInjector) this.generatedComponent();
            AddressEditFragment fragment = (AddressEditFragment) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models without Hilt bindings still come
        // from the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated for this fragment reach
        // its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects attaching to a different activity: an existing wrapper must resolve to the same
        // activity that is now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected here; only the component and fragment types are cast.
            AddressEditFragment_GeneratedInjector injector = (AddressEditFragment_GeneratedInjector) this.generatedComponent();
            AddressEditFragment fragment = (AddressEditFragment) this;
        }
    }
}
