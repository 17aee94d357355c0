/*
 * Base class for the tiers fragment. It inflates fragment_dorrilia_tiers, hands out a Hilt context
 * wrapper instead of the raw context, and injects the fragment through
 * DorriLiaTiersFragment_GeneratedInjector. On attach it lets Fragment attach first, then builds
 * the wrapper, then injects once. The component it injects from is created lazily by a
 * FragmentComponentManager that componentManager and generatedComponent share.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers;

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

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public abstract class Hilt_DorriLiaTiersFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    // Guards against a second inject, since both onAttach overloads can run during one attach and
    // each checks this flag.
    public boolean injected;

    public final Object componentManagerLock = new Object();

    // Volatile so the double-checked creation below publishes a fully constructed manager to other
    // threads.
    public volatile FragmentComponentManager componentManager;

    public Hilt_DorriLiaTiersFragment() {
        super(R.layout.fragment_dorrilia_tiers);
        injected = false;
    }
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


    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Builds the wrapper once from the base context; it must run after Fragment.onAttach, because
    // before attach super.getContext() is null.
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with the flag false, returns null as a plain Fragment would, rather than
        // building a wrapper around nothing.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public boolean contextFixEnabled = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models are built by Hilt, while other view models
        // fall back to the default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DorriLiaTiersFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).inject((DorriLiaTiersFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the fragment was attached earlier to a different
        // activity, since the stored wrapper and injected fields belong to that first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DorriLiaTiersFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).inject((DorriLiaTiersFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a clone bound to a wrapper context lets the views this fragment
        // inflates reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
