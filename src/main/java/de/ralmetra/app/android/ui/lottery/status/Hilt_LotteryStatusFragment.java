/*
 * Base fragment that gives LotteryStatusFragment Hilt injection on top of PresenterFragment. On
 * attach it builds a context wrapper tied to this fragment and injects the fragment once through
 * its component, which FragmentComponentManager creates lazily. getContext and the layout inflater
 * both hand out contexts tied to this fragment, and the ViewModel factory is wrapped with Hilt's
 * default fragment factory. The onAttach(Activity) overload checks that a fragment reattaches to
 * the same activity it was first wrapped for.
 */
package de.ralmetra.app.android.ui.lottery.status;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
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

public abstract class Hilt_LotteryStatusFragment<P extends Presenter, DATA, VIEW_BINDING extends ViewBinding> 
        extends PresenterFragment<P, DATA, VIEW_BINDING> implements GeneratedComponentManagerHolder {

    /**
     * volatile because componentManager() reads it outside the lock in double-checked locking.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, which getContext
     * reads to decide whether to return null.
     */
    public boolean contextFixApplied = false;

    public final Object componentLock = new Object();

    public boolean injected = false;
    /**
     * Double-checked locking: the unlocked null check avoids taking componentLock once the manager
     * exists, and the second check inside the lock stops two threads from each creating a manager.
     */
    @Override
    public final FragmentComponentManager componentManager() {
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
        return componentManager().generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null only while the superclass context is null and contextFixApplied is false.
     * Otherwise it returns the cached wrapper, building it on first call, so a detached fragment
     * can still return the wrapper from its earlier attach when the flag is true.
     */
    @CallSuper
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((LotteryStatusFragment_GeneratedInjector) generatedComponent()).inject((LotteryStatusFragment) this);
        }
    }

    /**
     * Clones the inflater with a fragment-bound context wrapper, so views inflated through it get
     * a context tied to this fragment rather than the bare activity.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Deprecated
    @CallSuper
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // A fragment first attached to activity A and then reattached to activity B fails this
        // state check. The check passes when no wrapper exists yet.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((LotteryStatusFragment_GeneratedInjector) generatedComponent()).inject((LotteryStatusFragment) this);
        }
    }

}
