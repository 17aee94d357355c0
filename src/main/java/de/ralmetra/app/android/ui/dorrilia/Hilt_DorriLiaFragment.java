/*
 * Base fragment that hooks Hilt into the fragment lifecycle. A FragmentComponentManager is created
 * lazily under a lock and then reused. On the first attach, through either onAttach overload, the
 * fragment builds its context wrapper once and injects itself once, guarded by the injected flag.
 * getContext and the layout inflater hand out contexts wrapped for this fragment, and ViewModels
 * come from Hilt's fragment factory.
 */
package de.ralmetra.app.android.ui.dorrilia;

import android.content.ContextWrapper;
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

/**
 * Base fragment that wires up Hilt injection and inflates fragment_dorrilia.
 */
public abstract class Hilt_DorriLiaFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * volatile so a thread that sees a non-null manager also sees it fully built; the unlocked
     * first check in both accessors relies on this.
     */
    public volatile FragmentComponentManager componentManager = null;
    public boolean contextFixed = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists. The
        // second check, under the lock, stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }


    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Runs once; later calls keep the first wrapper even if the host context has changed.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // contextFixed is set only here, together with the wrapper, so whenever it is true the
            // wrapper already exists.
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach contextFixed is false, so a missing host context gives null.
        // Once contextFixed is true, the stored wrapper keeps being returned even after the host
        // context is gone.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to Hilt's DefaultViewModelFactories.getFragmentFactory and
        // returns the factory it builds for this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads may run for one attach; the injected flag makes the second one
        // skip injection.
        if (!this.injected) {
            this.injected = true;
            ((DorriLiaFragment_GeneratedInjector) generatedComponent()).inject((DorriLiaFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a context wrapped for this fragment, so views inflated through
        // it see that wrapper as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public Hilt_DorriLiaFragment() {
        // Passing the layout to the Fragment constructor makes fragment_dorrilia the default
        // view.
        super(R.layout.fragment_dorrilia);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // On a repeat attach, the existing wrapper must belong to the same activity. Attaching to
        // a different activity fails this check, because the wrapper and component from the first
        // attach would be reused.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DorriLiaFragment_GeneratedInjector) generatedComponent()).inject((DorriLiaFragment) this);
        }
    }
}
