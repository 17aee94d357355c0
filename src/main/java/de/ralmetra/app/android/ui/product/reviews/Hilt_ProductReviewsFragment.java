/*
 * Hilt base for ProductReviewsFragment that inflates product_reviews_fragment and injects the
 * fragment's dependencies. A FragmentComponentManager is created lazily with double-checked
 * locking. onAttach wraps the host context and then injects once, guarded by the injected flag.
 * getContext and onGetLayoutInflater hand out the wrapped context, and the default view-model
 * factory is replaced with Hilt's fragment factory.
 */
package de.ralmetra.app.android.ui.product.reviews;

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

public abstract class Hilt_ProductReviewsFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that the unsynchronized null check in generatedComponent sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * When true, getContext keeps returning the wrapper even after the host context becomes null.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ProductReviewsFragment() {
        super(R.layout.product_reviews_fragment);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // generatedComponent() creates the manager on first use.
        generatedComponent();
        return componentManager;
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is null, and the second
     * check stops two threads from each creating one.
     */
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContext() {
        // The wrapper is created once per fragment instance, and later attaches reuse it.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach or after detach, unless the get-context fix is disabled.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper gives views inflated for this fragment the Hilt
        // context wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects an attach to a different activity, because the existing wrapper still points at
        // the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // The flag makes injection happen once, even if both onAttach overloads run for the same
        // fragment.
        if (!injected) {
            injected = true;
            ((ProductReviewsFragment_GeneratedInjector) generatedComponent()).inject((ProductReviewsFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((ProductReviewsFragment_GeneratedInjector) generatedComponent()).inject((ProductReviewsFragment) this);
        }
    }
}
