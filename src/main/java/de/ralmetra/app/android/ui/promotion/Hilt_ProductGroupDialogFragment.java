/*
 * Base class for ProductGroupDialogFragment, a bottom sheet dialog built on the
 * fragment_product_group layout, that links it to a Hilt fragment component. componentManager and
 * generatedComponent each create the manager on demand with the same double-checked lock, so
 * whichever runs first builds it and the other reuses it. On the first attach the context is
 * wrapped and injectProductGroupDialogFragment sets the fragment's fields. getContext, the layout
 * inflater and the default view model factory all go through Hilt's context and factory.
 */
package de.ralmetra.app.android.ui.promotion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import de.ralmetra.app.android.R;

public abstract class Hilt_ProductGroupDialogFragment extends BottomSheetDialogFragment implements
        GeneratedComponentManagerHolder {
    /**
     * Volatile so both unlocked null checks see a manager fully published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * When the fix flag read at wrapping time is true, getContext returns the wrapper even after
     * the base context is gone.
     */
    public boolean contextFixApplied = false;

    /**
     * Shared by componentManager and generatedComponent, so the two methods cannot create two
     * managers.
     */
    public final Object componentManagerLock = new Object();

    public Hilt_ProductGroupDialogFragment() {

        // The layout id lets the base class inflate the sheet's content without an onCreateView
        // override.
        super(R.layout.fragment_product_group);
    }

    /**
     * The component manager, created on first use (the GeneratedComponentManagerHolder member).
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

    @Override
    public final Object generatedComponent() {
        // Same double-checked creation as componentManager, after which the call is delegated to
        // the manager.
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
     * Built once by initContextWrapper and reused; null until then.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, or after detach with the flag unset, matching the base class
        // instead of wrapping a null context.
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
        // The flag limits injection to one run even when both onAttach overloads fire for the same
        // attach.
        if (!injected) {
            injected = true;
            ((ProductGroupDialogFragment_GeneratedInjector) this.generatedComponent()).injectProductGroupDialogFragment((ProductGroupDialogFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models without Hilt bindings still come from it.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses the wrapped context, so views inflated in the sheet can reach
        // the component.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast if an existing wrapper resolves to a different activity from the one now
        // attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ProductGroupDialogFragment_GeneratedInjector) this.generatedComponent()).injectProductGroupDialogFragment((ProductGroupDialogFragment) this);
        }
    }
}
