/*
 * Hilt base for PromotionsCatalogFragment. It lazily creates the fragment's component manager and
 * wraps the host context, so views and inflaters can reach fragment-scoped bindings. It also
 * injects the fragment's fields once on attach. Both onAttach overloads run the same steps: build
 * the context wrapper, then inject if the injected flag is still false.
 */
package de.ralmetra.app.android.ui.shared;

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

public abstract class Hilt_PromotionsCatalogFragment extends Fragment implements GeneratedComponentManagerHolder
{
    /**
     * Built from the base context on first attach and reused afterwards. getContext returns it in
     * place of the raw context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile for the double-checked locking in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds whether the library's getContext fix is disabled. When true, getContext keeps
     * returning the wrapper after detach instead of null.
     */
    public boolean contextFixApplied;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final FragmentComponentManager componentManager() {
        // generatedComponent() creates the manager on first use.
        generatedComponent();
        return componentManager;
    }

    
    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists. The inner check stops two racing
        // threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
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
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        // A detached fragment returns null, like a plain fragment, unless the flag above asks for
        // the wrapper.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models are built with their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before injecting, so the other onAttach overload, which may run during
        // the same attach, does not inject again.
        if (!injected) {
            injected = true;
            ((PromotionsCatalogFragment_GeneratedInjector)generatedComponent()).inject((PromotionsCatalogFragment)this);
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle layoutInflaterBundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(layoutInflaterBundle);
        // The inflater is cloned with a wrapped context, so views it inflates can find this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The check fails only when an earlier attach built a wrapper for a different activity, as
        // happens with a fragment kept across activity recreation.
        boolean b = true;
        final ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            b = false;
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((PromotionsCatalogFragment_GeneratedInjector)generatedComponent()).inject((PromotionsCatalogFragment)this);
        }
    }
}
