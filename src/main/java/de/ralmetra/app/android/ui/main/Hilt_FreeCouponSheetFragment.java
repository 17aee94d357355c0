/*
 * Wires the free coupon bottom sheet into Hilt. Attaching the fragment creates a context wrapper
 * tied to the fragment and injects its fields once through
 * FreeCouponSheetFragment_GeneratedInjector, using a component that generatedComponent builds
 * lazily under a lock. getContext and onGetLayoutInflater hand out that wrapper instead of the
 * plain host context, and the default ViewModel factory is wrapped with Hilt's fragment factory.
 */
package de.ralmetra.app.android.ui.main;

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

public abstract class Hilt_FreeCouponSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile and set only inside the locked block of generatedComponent, so componentManager can
     * read it once that call returns.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * Created once by ensureContextWrapper from the host context and reused by getContext after
     * that.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Holds the value of isFragmentGetContextFixDisabled taken when the wrapper is built; when it
     * is true, getContext keeps returning the wrapper even after the base context becomes null.
     */
    public boolean usesContextFix = false;

    public final FragmentComponentManager componentManager() {
        // generatedComponent() creates the manager on first use.
        generatedComponent();
        return componentManager;
    }


    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the base context is null, and then null is returned unless
        // usesContextFix is set.
        if (super.getContext() == null && !usesContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads build the wrapper and then inject under the same flag, so
        // whichever runs first injects and the other skips.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FreeCouponSheetFragment_GeneratedInjector) generatedComponent()).inject(((FreeCouponSheetFragment) this));
        }
    }

    // Rejects a second attach to a different activity, since Hilt fragments must not be retained.
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper __hiltInternalContextWrapper = this.contextWrapper;
        // True on a first attach, when no wrapper exists yet, or when the existing wrapper still
        // resolves to this same activity.
        boolean __hiltInternalDidWrapContext = __hiltInternalContextWrapper == null || FragmentComponentManager.findActivity(__hiltInternalContextWrapper) == activity;

        Preconditions.checkState(__hiltInternalDidWrapContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FreeCouponSheetFragment_GeneratedInjector) generatedComponent()).inject(((FreeCouponSheetFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a fragment context wrapper, so views inflated for this sheet
        // carry the fragment-scoped context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
