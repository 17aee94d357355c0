/*
 * Base class that a Hilt fragment extends to get its dependency component and a context wrapper
 * bound to that component. The component manager is built lazily and at most once, and the wrapper
 * is created on first attach. Both onAttach overloads share the injected flag, so the injection
 * step runs once per instance. getContext() and onGetLayoutInflater() hand out the wrapper instead
 * of the plain host context, so views inflated by the fragment resolve through it.
 */
package de.ralmetra.app.android.ui.search.filter;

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

public abstract class Hilt_ProductsFilterSortingFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Holds the result of isFragmentGetContextFixDisabled, read once when the wrapper is made;
     * while true, getContext() returns the wrapper even after the host context is gone.
     */
    public boolean contextFixEnabled = false;
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Passing the layout id lets the default Fragment onCreateView inflate this layout without an
     * override.
     */
    public Hilt_ProductsFilterSortingFragment() {
        super(R.layout.fragment_products_filter_sub_view);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // generatedComponent() creates the manager on first use.
        generatedComponent();
        return componentManager;
    }

    public final Object generatedComponent() {
        // Double-checked locking: the volatile field skips the lock once set, and the second check
        // inside the lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // Runs only while no wrapper exists, so later calls keep the first wrapper and the flag
        // read along with it.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, or after detach with the flag false, the host context is null and null is
        // returned unchanged.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested through this fragment are created by
        // Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is shared with the Activity overload, so this block runs once even if both
        // callbacks fire.
        if (!this.injected) {
            this.injected = true;
            ProductsFilterSortingFragment_GeneratedInjector injector = (ProductsFilterSortingFragment_GeneratedInjector) generatedComponent();
            ProductsFilterSortingFragment productsFilterSortingFragment = (ProductsFilterSortingFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails if a wrapper already exists and belongs to a different activity, meaning the same
        // fragment instance was attached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ProductsFilterSortingFragment_GeneratedInjector injector = (ProductsFilterSortingFragment_GeneratedInjector) generatedComponent();
            ProductsFilterSortingFragment productsFilterSortingFragment = (ProductsFilterSortingFragment) this;
            injector.getClass();
        }
    }
}
