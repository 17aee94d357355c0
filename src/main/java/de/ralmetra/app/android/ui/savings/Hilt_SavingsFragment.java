/*
 * Supplies Hilt injection to the savings fragment, which extends this class. A component manager
 * is created lazily and shared, and on attach the fragment is injected once through it. getContext
 * and the layout inflater hand out a Hilt context wrapper around the base context, so views the
 * fragment inflates can reach its component.
 */
package de.ralmetra.app.android.ui.savings;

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

public abstract class Hilt_SavingsFragment extends Fragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built once by ensureContextWrapper and reused by getContext; stays null until the fragment
   * first has a base context.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied = false;

  /**
   * Being volatile, together with the lock below, lets generatedComponent create the manager at
   * most once across threads without locking on later reads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // Protected against multiple injection so that the injection codepath runs only one time.
  public boolean injected = false;

  public Hilt_SavingsFragment() {
    // Passing the layout to Fragment makes the default onCreateView inflate it.
    super(R.layout.fragment_savings);
  }

  public final FragmentComponentManager componentManager() {
      // generatedComponent() creates the manager on first use.
      generatedComponent();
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

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The flag that getContext checks is read from the base context when the wrapper is made.
      contextWrapper =
          (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach the base context is null; unless the flag is set, null is returned instead of
    // building a wrapper around nothing.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models with Hilt bindings can be created through it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both onAttach overloads can run for one attach; the flag limits injection to the first.
    if (!injected) {
      injected = true;
      ((SavingsFragment_GeneratedInjector) generatedComponent()).injectFragment(
          (SavingsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a wrapper so that inflated views see the fragment's component.
    return localInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if getContext has leaked a different Context, once the onAttach callback is available.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SavingsFragment_GeneratedInjector) generatedComponent()).injectFragment(
          (SavingsFragment) this);
    }
  }
}
