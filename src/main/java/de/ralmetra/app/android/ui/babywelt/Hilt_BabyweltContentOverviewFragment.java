/*
 * Connects the Babywelt content overview fragment to Hilt. It lazily creates one
 * FragmentComponentManager, wraps the host context so that lookups go through the fragment
 * component, and injects the concrete fragment once on its first attach. getContext,
 * onGetLayoutInflater and the default view model factory all route through that component, so
 * fields injected into the subclass are set only once onAttach has run.
 */
package de.ralmetra.app.android.ui.babywelt;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import de.ralmetra.app.android.ui.shared.controller.BaseFragment;

public abstract class Hilt_BabyweltContentOverviewFragment<VIEW_BINDING extends ViewBinding> extends BaseFragment<VIEW_BINDING> implements GeneratedComponentManagerHolder {
    /**
     * Built once by initContextWrapper and returned by getContext from then on; it stays null
     * until the fragment has a base context.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that the double-checked creation in componentManager and generatedComponent
     * hands a fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * A single lock shared by both lazy creation paths, so they cannot build two managers.
     */
    public final Object componentManagerLock;
    /**
     * Prevents a second injection when both onAttach overloads run for the same attach.
     */
    public boolean injected;

    /**
     * Taken from FragmentGetContextFix. When true, getContext keeps returning the wrapper even
     * after the base context has gone.
     */
    public boolean contextFixed;

    public Hilt_BabyweltContentOverviewFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
        this.contextFixed = false;
    }
    /**
     * Double-checked locking: the outer null check keeps later calls free of the lock, and the
     * inner check stops two racing threads from each creating a manager.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }


    /**
     * Uses the same lazy creation as componentManager, then asks the manager for the
     * fragment-level component, which onAttach casts to the injector interface.
     */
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
     * Runs its body only once, and is called after super.onAttach so that the base context it
     * wraps is already set.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null while detached unless contextFixed is set; otherwise it makes sure the wrapper
     * exists and returns it in place of the raw context, so lookups through this context reach the
     * fragment component.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Wraps the default factory so that view models requested from this fragment can be supplied
     * through Hilt.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * super.onAttach must run first so that the base context exists for the wrapper. The injected
     * flag then limits injection to once, even if the Activity overload also runs.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BabyweltContentOverviewFragment_GeneratedInjector)this.generatedComponent()).injectFragment((BabyweltContentOverviewFragment) this);
        }
    }

    /**
     * Clones the inflater with a context wrapper, so that views inflated for this fragment can
     * reach the fragment's component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Fails with IllegalStateException when the wrapper already belongs to a different activity,
     * for example a retained instance attached again after recreation; otherwise it initialises
     * and injects like the Context overload.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BabyweltContentOverviewFragment_GeneratedInjector)this.generatedComponent()).injectFragment((BabyweltContentOverviewFragment) this);
        }
    }
}
