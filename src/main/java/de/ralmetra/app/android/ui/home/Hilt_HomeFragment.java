/*
 * Base class that makes HomeFragment injectable by Hilt. It creates a FragmentComponentManager
 * lazily, wraps the fragment's context and layout inflater in a Hilt context wrapper, and injects
 * the fragment's fields once, on the first onAttach. onAttach casts this to HomeFragment, so only
 * a HomeFragment may extend this class. View model creation is handed to Hilt's fragment factory.
 */
package de.ralmetra.app.android.ui.home;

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

import de.ralmetra.app.android.ui.shared.controller.AttentiveFragment;

public abstract class Hilt_HomeFragment<DATA, VIEW_BINDING extends ViewBinding>
        extends AttentiveFragment<DATA, VIEW_BINDING> implements GeneratedComponentManagerHolder {

    /**
     * Created at most once under componentManagerLock; volatile, so the unlocked null check sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextFixed;

    public final Object componentManagerLock;

    /**
     * Set before injecting, so whichever onAttach runs first does the injection and later calls
     * skip it.
     */
    public boolean injected;

    public Hilt_HomeFragment() {
        componentManagerLock = new Object();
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
        // Uses the same double-checked creation as componentManager(), so the component exists
        // even if this runs first.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless contextFixed is set; after attach it returns the Hilt
        // wrapper in place of the platform context, creating the wrapper if needed.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-bound view models can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper; contextFixed is set from a flag read from the
        // same platform context.
        if (contextWrapper == null) {
            Context c = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(c, this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Injects through the component from generatedComponent(), once per fragment instance.
        if (!injected) {
            injected = true;
            ((HomeFragment_GeneratedInjector) generatedComponent()).inject((HomeFragment) Hilt_HomeFragment.this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater see the Hilt wrapper as their context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Throws if the fragment is attached again to a different activity from the one its
        // wrapper came from.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((HomeFragment_GeneratedInjector) generatedComponent()).inject((HomeFragment) Hilt_HomeFragment.this);
        }
    }
}
