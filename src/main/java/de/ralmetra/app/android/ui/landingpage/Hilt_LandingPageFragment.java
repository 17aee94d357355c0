/*
 * Hilt base for LandingPageFragment: it wraps the fragment's context, builds the fragment's
 * component lazily and injects the subclass on attach. Both onAttach overloads call
 * ensureContextWrapper before inject, so the wrapper exists before the component is used.
 * componentManager is created under a lock and shared by componentManager() and
 * generatedComponent(). The injected flag and the null check on componentContext keep repeated
 * attaches from injecting or wrapping twice.
 */
package de.ralmetra.app.android.ui.landingpage;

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

public abstract class Hilt_LandingPageFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Context wrapper built once from the host context; getContext returns it instead of the raw
     * context.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Read from FragmentGetContextFix when the wrapper is built; while it is false, getContext
     * returns null once the host context is gone.
     */
    public boolean disableGetContextFix = false;

    /**
     * Volatile so the unlocked null check in the double-checked creation sees a fully set
     * reference.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock;

    public boolean injected;

    public Hilt_LandingPageFragment() {
        // Passes the layout resource to Fragment's layout-id constructor; the lock object is
        // created here so both lazy component getters share it.
        super(R.layout.fragment_generic_toolbar_compose);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void inject() {
        if (this.injected) {
            return;
        }
        // Set before injecting so that a second onAttach call returns early; the cast requires
        // this instance to be a LandingPageFragment.
        this.injected = true;
        ((LandingPageFragment_GeneratedInjector) generatedComponent()).inject((LandingPageFragment) this);
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new FragmentComponentManager(this);
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context and the fix not disabled, returns null rather than building a
        // wrapper over a null context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a Hilt context wrapper so that views inflated by this
        // fragment can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // An existing wrapper must belong to the same activity; re-attaching to a different one
        // fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
