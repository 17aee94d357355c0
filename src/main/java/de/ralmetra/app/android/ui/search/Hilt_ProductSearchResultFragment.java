/*
 * Connects ProductSearchResultFragment to Hilt as a plain Fragment subclass that also sets the
 * content layout. Attaching wraps the host context, creates the component manager lazily and
 * injects the fragment once through its injector interface. Afterwards getContext and inflated
 * views see the wrapped context, and view models are resolved through Hilt's fragment factory.
 */
package de.ralmetra.app.android.ui.search;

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

public abstract class Hilt_ProductSearchResultFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Guards injection: it is set before inject runs, so the two onAttach overloads never inject
   * twice.
   */
  public boolean componentInjected = false;

  /**
   * volatile so the unlocked null check in generatedComponent() sees a fully built manager that another thread
   * published.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean contextFixApplied = false;

  /**
   * Passing the layout to Fragment's constructor makes the default onCreateView inflate it, so the
   * subclass need not inflate it itself.
   */
  public Hilt_ProductSearchResultFragment() {
    // content layout resource id
    super(R.layout.fragment_product_search_result);
  }

  public final FragmentComponentManager componentManager() {
      // generatedComponent() creates the manager on first use.
      generatedComponent();
      return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // the component manager is created lazily, once, under the lock
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Creates the wrapper and reads the context fix flag only on the first call; later calls leave
   * both unchanged.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context parentContext = super.getContext();
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
      this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null when the fragment has no framework context, unless the flag captured at wrapper
    // creation is true, in which case the cached wrapper is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    // Calling super first makes sure super.getContext() is set before the wrapper is built from
    // it.
    super.onAttach(context);
    initContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      ((ProductSearchResultFragment_GeneratedInjector) generatedComponent()).injectProductSearchResultFragment((ProductSearchResultFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made for each inflater request, so views inflated here can reach the
    // fragment's component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Rejects a reattach to a different activity than the cached wrapper's; with no wrapper yet
    // the check passes.
    Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      ((ProductSearchResultFragment_GeneratedInjector) generatedComponent()).injectProductSearchResultFragment((ProductSearchResultFragment) this);
    }
  }
}
