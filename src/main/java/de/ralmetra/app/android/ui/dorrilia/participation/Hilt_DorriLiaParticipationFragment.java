/*
 * Hilt base for the participation fragment, built on PresenterFragment. On attach it wraps the
 * host context so that the fragment and views inflated through its inflater reach the fragment
 * component. It then injects the fragment's fields once. getContext returns the wrapper, the
 * component manager is created lazily under a lock, and the default ViewModel factory is routed
 * through Hilt.
 */
package de.ralmetra.app.android.ui.dorrilia.participation;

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

public abstract class Hilt_DorriLiaParticipationFragment<P extends Presenter, DATA,
        VIEW_BINDING extends ViewBinding> extends PresenterFragment<P, DATA, VIEW_BINDING>
        implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * volatile so that the double-checked creation in componentManager publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by whichever onAttach runs first. The fragment is therefore injected once, even when
     * both overloads are called.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // A second null check inside the lock stops two threads from each creating a manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Wraps the base context once so that views inflated by this fragment can reach its component.
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records the fix flag for this context. getContext reads it to decide whether to
            // return null before attach.
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, null is returned. With the flag true, the
        // wrapper made earlier keeps being returned.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can supply ViewModels requested by this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean contextFixApplied = false;

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is set before the wrapper is built
        // from it.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DorriLiaParticipationFragment_GeneratedInjector) generatedComponent())
                    .injectDorriLiaParticipationFragment((DorriLiaParticipationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapped context so that Hilt views inflated through it
        // reach this fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if an existing wrapper belongs to a different activity, as
        // happens when a fragment is attached again to a new activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained."
        );
        // Does nothing if the wrapper already exists, so calling both overloads builds it only
        // once.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DorriLiaParticipationFragment_GeneratedInjector) generatedComponent())
                    .injectDorriLiaParticipationFragment((DorriLiaParticipationFragment) this);
        }
    }
}
