/*
 * Attaches a dependency-injection component to the lottery claim fragment and replaces its Context
 * with a wrapper tied to that component. componentManager and generatedComponent share one
 * component manager, created lazily under a lock. onAttach builds the context wrapper and then
 * injects the fragment once through the injector interface, so its fields are set before the
 * subclass uses them. getContext and onGetLayoutInflater hand out the wrapper so that inflated
 * views see the same component, and the view-model factory is wrapped for the same purpose.
 */
package de.ralmetra.app.android.ui.lottery.claim;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import org.jetbrains.annotations.NotNull;

public abstract class Hilt_LotteryClaimFragment<P extends Presenter<?>, DATA, VIEW_BINDING extends ViewBinding> extends PresenterFragment<P, DATA, VIEW_BINDING> implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and kept afterwards; getContext returns this wrapper instead of
     * the host context.
     */
    public ContextWrapper contextWrapper;
    public boolean contextFixEnabled;
    /**
     * Volatile so that the unlocked null check in the double-checked creation sees a fully built
     * manager made on another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Prevents a second injection, because both onAttach overloads run during one attach.
     */
    public boolean injected;

    protected Hilt_LotteryClaimFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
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
     * Creates the manager lazily in the same way as componentManager, then asks it for the
     * component that injects this fragment.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeContextWrapper() {
        // Only the first call wraps; later calls keep the existing wrapper even if the base
        // context has changed.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @Nullable
    public final Context getContext() {
        // With no base context and the flag false, detachment is reported as null instead of
        // handing out a wrapper.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Fragment.onAttach(Context) calls onAttach(Activity) when the host is an activity, so the
     * check and injection in the other overload run first, inside the super call here; the
     * injected flag then stops a second injection.
     */
    @Override
    public final void onAttach(@NotNull Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((LotteryClaimFragment_GeneratedInjector) generatedComponent()).injectLotteryClaimFragment((LotteryClaimFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a wrapper around the inflater, so views it inflates can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(@NotNull Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the fragment is attached again to a different activity
        // than the one its wrapper was built from, as happens with a retained instance.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((LotteryClaimFragment_GeneratedInjector) generatedComponent()).injectLotteryClaimFragment((LotteryClaimFragment) this);
        }
    }
}
