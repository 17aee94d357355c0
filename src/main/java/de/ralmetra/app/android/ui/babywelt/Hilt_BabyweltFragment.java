/*
 * Connects the legacy presenter-based Babywelt fragment to Hilt. A lazily built
 * FragmentComponentManager supplies the fragment component, the host context is wrapped so that
 * getContext and the layout inflater reach that component, and BabyweltFragment is injected
 * through injectBabyweltFragment once on its first attach. Its injected members are available only
 * after onAttach has run.
 */
package de.ralmetra.app.android.ui.babywelt;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import de.ralmetra.app.android.ui.shared.controller.LegacyFragment;
import de.ralmetra.app.android.ui.shared.controller.Presenter;

public abstract class Hilt_BabyweltFragment<P extends Presenter<?>> extends LegacyFragment<P> implements GeneratedComponentManagerHolder {
    /**
     * Stays null until initContextWrapper first runs with a base context, then is reused for every
     * later getContext call.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile because componentManager and generatedComponent read it outside the lock and must
     * see a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * The one final lock guarding manager creation in both lazy paths.
     */
    public final Object componentManagerLock;
    /**
     * Set before injecting, so whichever onAttach overload runs second skips injection.
     */
    public boolean injected;

    /**
     * Holds the result of FragmentGetContextFix. When true, getContext still returns the wrapper
     * after the base context has become null.
     */
    public boolean contextFixed;

    public Hilt_BabyweltFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
        this.contextFixed = false;
    }
    /**
     * The first null check avoids locking once the manager exists, and the second, inside the
     * lock, makes concurrent first calls create only one manager.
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


    /**
     * Creates the manager lazily in the same way, then returns the fragment component, which
     * onAttach casts to BabyweltFragment_GeneratedInjector.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The lock is read into a local before synchronising; it is the same final object
            // componentManager locks on, so the two paths exclude each other.
            Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Its body runs only once; it is called after super.onAttach, when super.getContext() has been
     * set.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Example: once the fragment is detached, super.getContext() is null, so this returns null
     * unless contextFixed is true, in which case the existing wrapper is returned.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Lets view models requested from this fragment be created through Hilt by wrapping the
     * default factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * super.onAttach runs first so that the wrapper has a base context, and the injected flag
     * makes injection happen once across both overloads.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BabyweltFragment_GeneratedInjector)this.generatedComponent()).injectBabyweltFragment((BabyweltFragment) this);
        }
    }

    /**
     * The inflater is cloned onto a wrapper so that inflated views resolve through the fragment's
     * component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflaterWithItsOwnContext = super.onGetLayoutInflater(savedInstanceState);
        return inflaterWithItsOwnContext.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterWithItsOwnContext, this));
    }

    /**
     * Throws IllegalStateException when an existing wrapper points at a different activity, for
     * example a retained fragment attached to a new activity; otherwise it proceeds like the
     * Context overload.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BabyweltFragment_GeneratedInjector)this.generatedComponent()).injectBabyweltFragment((BabyweltFragment) this);
        }
    }
}
