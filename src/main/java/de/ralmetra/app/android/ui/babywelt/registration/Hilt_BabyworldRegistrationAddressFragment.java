/*
 * Base class that connects the address fragment to Hilt injection. On first attach or first
 * context access, the fragment's context is wrapped once in a Hilt context wrapper. The layout
 * inflater is cloned into a similar wrapper, so views inflated here can reach the fragment's
 * component. The component manager is created lazily. Injection into
 * BabyworldRegistrationAddressFragment happens once, on the first onAttach. View models come from
 * Hilt's fragment factory.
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
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.android.ui.shared.controller.PresenterFragment;

public abstract class Hilt_BabyworldRegistrationAddressFragment<P extends Presenter, DATA, VIEW_BINDING extends ViewBinding> extends PresenterFragment<P, DATA, VIEW_BINDING> implements GeneratedComponentManagerHolder {
    /**
     * Created once by ensureContextWrapper and returned by getContext from then on.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that the unsynchronised first null check in componentManager sees a fully built
     * instance.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * True when the Hilt get-context fix flag reports it is disabled. While this is false,
     * getContext returns null once the fragment has no host context.
     */
    public boolean contextFixApplied = false;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    @Nullable
    public final Context getContext() {
        // When the flag is true, the stored wrapper is returned even after the host context is
        // gone.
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
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // check stops two threads from both creating one.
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
        // Re-attaching to a different activity would leave the wrapper bound to the old one, so
        // this throws IllegalStateException instead.
        Preconditions.checkState((this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is set before injecting, so whichever onAttach overload runs second does not
        // inject again.
        if (!this.injected) {
            this.injected = true;
            ((BabyworldRegistrationAddressFragment_GeneratedInjector) generatedComponent()).injectFragment((BabyworldRegistrationAddressFragment)this);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BabyworldRegistrationAddressFragment_GeneratedInjector) generatedComponent()).injectFragment((BabyworldRegistrationAddressFragment)this);
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set together with the wrapper and never updated afterwards.
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models receive their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
