/*
 * Gives WalletFragment, which extends this class, its dependencies. The first onAttach wraps the
 * host context, generatedComponent lazily creates the FragmentComponentManager, and the component,
 * cast to WalletFragment_GeneratedInjector, fills the subclass's fields a single time. getContext
 * returns the wrapped context and onGetLayoutInflater clones the inflater into it. The view model
 * factory is wrapped so Hilt view models can be built.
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

public abstract class Hilt_WalletFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Built on the first initializeContext call only; later calls reuse it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is created; true keeps getContext returning
     * the wrapper after the base context becomes null.
     */
    public boolean contextFixApplied;
    /**
     * Written under componentLock and read without it, which is why it is volatile.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Makes the inject call happen once, even though both onAttach overloads may run during one
     * attach.
     */
    public boolean injected = false;

    public Hilt_WalletFragment() {
        // Fragment's default onCreateView inflates the layout passed here; the R class is written
        // out in full.
        super(de.ralmetra.app.android.R.layout.fragment_wallet);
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
        // Unlocked fast path; the second null check inside the lock is what prevents a duplicate
        // manager.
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
        // Without a base context this returns null, unless the flag is true, in which case the
        // wrapper created earlier is returned.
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
            ((WalletFragment_GeneratedInjector) this.generatedComponent()).injectFragment((WalletFragment) this);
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
        // Fails with IllegalStateException if the existing wrapper's activity differs from the new
        // one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((WalletFragment_GeneratedInjector) this.generatedComponent()).injectFragment((WalletFragment) this);
        }
    }
}
