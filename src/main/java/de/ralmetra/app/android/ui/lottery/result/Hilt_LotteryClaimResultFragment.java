/*
 * Base class that wires the result fragment into Hilt dependency injection. It lazily builds one
 * FragmentComponentManager, wraps the host context so code that uses it sees the fragment
 * component, and injects the fragment on its first attach. The context, the layout inflater and
 * the default view-model factory are all routed through Hilt, so views and view models made by
 * this fragment can reach its bindings. The wrapper must exist before injection, which is why both
 * onAttach overloads call ensureContextWrapper first.
 */
package de.ralmetra.app.android.ui.lottery.result;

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

import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.android.ui.shared.controller.PresenterFragment;

public abstract class Hilt_LotteryClaimResultFragment<P extends Presenter, DATA, VIEW_BINDING extends ViewBinding> extends PresenterFragment<P, DATA, VIEW_BINDING> implements GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;

    /**
     * Volatile so that the double-checked locking in componentManager() and generatedComponent()
     * hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Set from FragmentGetContextFix when the wrapper is first built; while it is false,
     * getContext() returns null once the underlying context is gone instead of the old wrapper.
     */
    public boolean usesContextFix = false;

    public final Object componentManagerLock = new Object();
    /**
     * Guards the single injection, so attaching the fragment again does not inject its fields a
     * second time.
     */
    public boolean injected = false;
    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked test skips the lock once the manager exists, and the second test inside the
        // lock stops two threads from each creating one.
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
     * Builds the wrapper only once; later calls keep the first wrapper even if the host context
     * has changed.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !usesContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view models that are marked for injection, and falls back to the
        // inherited factory for all other view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((LotteryClaimResultFragment_GeneratedInjector) generatedComponent()).inject((LotteryClaimResultFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // Attaching to a different activity is rejected, because the wrapper and component built
        // for the first activity would otherwise be reused.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((LotteryClaimResultFragment_GeneratedInjector) generatedComponent()).inject((LotteryClaimResultFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a Hilt context wrapper so that views inflated by this fragment
        // can be injected from its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
