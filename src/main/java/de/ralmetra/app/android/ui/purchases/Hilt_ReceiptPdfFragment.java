/*
 * Base class for ReceiptPdfFragment that connects the fragment to its dependency injection
 * component. On attach it wraps the host context, creates the component manager lazily under
 * componentLock, and injects the fragment once by calling inject on
 * ReceiptPdfFragment_GeneratedInjector. getContext and the cloned layout inflater return the
 * wrapped context, so lookups made through the fragment or its views go to the same component.
 */
package de.ralmetra.app.android.ui.purchases;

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

public abstract class Hilt_ReceiptPdfFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Becomes true in inject() when FragmentGetContextFix reports its fix disabled. From then on,
   * getContext returns the wrapper even when the fragment has no host.
   */
  public boolean contextFixed = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ReceiptPdfFragment() {
  }

  /**
   * Gets the component managed by this fragment, creating its manager on first use.
   */
  public final FragmentComponentManager componentManager() {
      // generatedComponent() creates the manager on first use.
      generatedComponent();
      return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Checking again inside the lock stops two threads from each building a manager. volatile
    // publishes the finished object to the unlocked check.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Creates the component context wrapper once.
  public final void inject() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Without a host context and before inject() has set contextFixed, the fragment returns null,
    // as Fragment does.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    inject();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper so inflated views carry a context that leads back to this
    // fragment's component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    // injected makes the inject call happen once per instance, whichever onAttach overload reaches
    // this point first.
    if (!injected) {
      injected = true;
      ((ReceiptPdfFragment_GeneratedInjector) generatedComponent()).inject((ReceiptPdfFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapperContext = componentContext;
    // Fails when an existing wrapper was created for another activity.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    if (!injected) {
      injected = true;
      ((ReceiptPdfFragment_GeneratedInjector) generatedComponent()).inject((ReceiptPdfFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models resolve through the component, and other view models go to the default
    // factory passed in here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
