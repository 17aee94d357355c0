/*
 * Hilt base class for ChildFragment, generic over its child presenter type. It wraps the
 * fragment's context in a Hilt context wrapper, clones the layout inflater into a similar wrapper,
 * and injects members into ChildFragment once, on the first onAttach. The component manager is
 * created on first use. View-model creation goes through Hilt's fragment factory.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import de.ralmetra.app.android.ui.babywelt.AbstractChildPresenter;
import de.ralmetra.app.android.ui.babywelt.ChildFragmentBase;

public abstract class Hilt_ChildFragment<P extends AbstractChildPresenter<?, ?>> extends ChildFragmentBase<P> implements GeneratedComponentManagerHolder {
    /**
     * Set once by ensureContextWrapper. Every later getContext call returns this same wrapper.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that a reader outside the lock never sees a partly constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Holds the result of the get-context fix check. False means getContext reports null after the
     * fragment loses its host.
     */
    public boolean contextFixApplied = false;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    @Nullable
    public final Context getContext() {
        // With no host context and the flag false, null is returned; otherwise the wrapper is
        // created if needed and returned.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @Override
    public final FragmentComponentManager componentManager() {
        // The lock is entered only on the first calls; the second null check inside it ensures
        // just one manager is built.
        if (componentManager == null) {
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
        return this.componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Passes if no wrapper exists yet or the existing one belongs to this activity. A
        // different activity throws IllegalStateException.
        Preconditions.checkState((this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads share this guard, so members are injected only once per
        // instance.
        if (!this.injected) {
            this.injected = true;
            ((ChildFragment_GeneratedInjector) generatedComponent()).injectMembers((ChildFragment)this);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ChildFragment_GeneratedInjector) generatedComponent()).injectMembers((ChildFragment)this);
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read at the same moment as the wrapper is made and not changed afterwards.
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
