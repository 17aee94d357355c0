/*
 * Base class that wires ShoppingOnboardingFragment, a bottom-sheet dialog fragment, into Hilt. A
 * FragmentComponentManager is created lazily under a lock. It supplies the component that injects
 * the fragment and backs its wrapped Context. Both onAttach overloads set up the context wrapper
 * and then inject members at most once. getContext, the layout inflater and the default ViewModel
 * factory are overridden so that views and view models see Hilt-aware objects.
 */
package de.ralmetra.app.android.ui.splash;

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
import de.ralmetra.app.android.R;

public abstract class Hilt_ShoppingOnboardingFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Taken from the fragment-context-fix flag; getContext reads it once the framework context is
     * null.
     */
    public boolean contextFixed;

    /**
     * Stops a second injection, for example when both onAttach overloads run or the fragment
     * attaches again.
     */
    public boolean injectionDone = false;

    public Hilt_ShoppingOnboardingFragment() {
        // Hands the layout resource to the superclass constructor, which inflates it as the
        // fragment's view.
        super(R.layout.fragment_shopping_onboarding);
    }

    public final FragmentComponentManager componentManager() {
        // generatedComponent() creates the manager on first use.
        generatedComponent();
        return componentManager;
    }


    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second null check inside the lock keeps two threads that both saw null from
            // creating two managers.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach the framework context is null; unless contextFixed is true, null is
        // returned instead of the old wrapper.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with the Hilt context wrapper, so views inflated through it can
        // reach the fragment's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            ((ShoppingOnboardingFragment_GeneratedInjector) generatedComponent()).inject(((ShoppingOnboardingFragment) this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists, the new activity must be the one it was built for;
        // attaching to a different activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            ((ShoppingOnboardingFragment_GeneratedInjector) generatedComponent()).inject(((ShoppingOnboardingFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested from this fragment can be built
        // through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
