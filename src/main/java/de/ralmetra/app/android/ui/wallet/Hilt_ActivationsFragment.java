/*
 * Sets up dependency injection for ActivationsFragment, which extends this class. On attach it
 * wraps the host context, lazily creates a FragmentComponentManager and, only once per instance,
 * casts that component to ActivationsFragment_GeneratedInjector to fill the subclass's fields.
 * getContext and onGetLayoutInflater hand out the wrapped context, and the default view model
 * factory is swapped so Hilt view models can be built.
 */
package de.ralmetra.app.android.ui.wallet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import de.ralmetra.app.android.R;

public abstract class Hilt_ActivationsFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Created once by initializeContext and kept afterwards; onAttach(Activity) compares its
     * activity with the new host.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When true, getContext returns the stored wrapper even while the base context is null.
     */
    public boolean contextFixApplied;
    /**
     * volatile so that the lock-free null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set before injecting, so whichever onAttach overload runs first does the injection and the
     * other skips it.
     */
    public boolean injected = false;

    public Hilt_ActivationsFragment() {
        // Passing the layout id makes Fragment's default onCreateView inflate
        // fragment_activations.
        super(R.layout.fragment_activations);
        this.contextFixApplied = false;
    }

    /**
     * Returns the generated component, creating the component manager on first use.
     */
    public final FragmentComponentManager componentManager() {
        // generatedComponent() creates the manager on first use.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner one keeps two racing threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless contextFixApplied was set to true when the wrapper
        // was made.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injected) {
            injected = true;
            ((ActivationsFragment_GeneratedInjector) this.generatedComponent()).injectFragment((ActivationsFragment) this);
        }
    }

    /**
     * Wraps the inflater so that inflated views get the fragment's context wrapper.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity, so
        // one fragment instance cannot move between hosts.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((ActivationsFragment_GeneratedInjector) this.generatedComponent()).injectFragment((ActivationsFragment) this);
        }
    }
}
