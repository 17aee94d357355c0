/*
 * Base class that LegalNoteFragment extends to receive its dependencies. On the first attach it
 * wraps the host context, resolves the fragment's component through a lazily built
 * FragmentComponentManager and injects the fragment once. getContext, the layout inflater and the
 * default view model factory are all routed through that wrapper or component.
 */
package de.ralmetra.app.android.ui.account.legalnotes;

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

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.FullscreenBottomSheetDialogFragment;

public abstract class Hilt_LegalNoteFragment extends FullscreenBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Created lazily with double-checked locking on componentManagerLock; volatile makes a manager
     * built by one thread visible to others without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean contextFixed;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Guards injection so that whichever onAttach overload runs first injects, and the other
     * overload or a later re-attach skips it.
     */
    public boolean injected = false;

    public final Object componentManagerLock = new Object();

    public Hilt_LegalNoteFragment() {
        super(R.layout.fragment_legal_notes);
        contextFixed = false;
    }

    /**
     * Builds the wrapper only once, from the base context, and records the flag result at the same
     * moment; later calls keep both values even if the base context changes.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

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

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach, the base context is null and null is returned, unless
        // contextFixed is true, in which case control falls through to ensureContextWrapper and
        // the wrapper is returned.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            LegalNoteFragment_GeneratedInjector injector = (LegalNoteFragment_GeneratedInjector) generatedComponent();
            LegalNoteFragment fragment = (LegalNoteFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater is cloned around a wrapper of itself, so views inflated for this fragment
        // get the wrapper as their context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = contextWrapper;
        // An existing wrapper must belong to the same activity; re-attaching the instance to a
        // different activity fails here, before any injection.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            LegalNoteFragment_GeneratedInjector injector = (LegalNoteFragment_GeneratedInjector) generatedComponent();
            LegalNoteFragment fragment = (LegalNoteFragment) this;
            injector.inject(fragment);
        }
    }
}
