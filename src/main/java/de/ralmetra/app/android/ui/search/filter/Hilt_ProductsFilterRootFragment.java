/*
 * Sets up Hilt for the products filter root fragment. A FragmentComponentManager is created on the
 * first generatedComponent call. Each attach makes sure a context wrapper exists and runs a
 * once-only step that injects nothing, and both getContext and the fragment's layout inflater hand
 * out the wrapper. The default ViewModel factory is wrapped by Hilt's fragment factory.
 */
package de.ralmetra.app.android.ui.search.filter;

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

/**
 * A class extending {@link Fragment} which needs dependency injection.
 */
public abstract class Hilt_ProductsFilterRootFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Shared by getContext and initializeComponentContext, and created from the base context on
   * first attach.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * When true, getContext keeps answering with the wrapper after the base context has gone null.
   */
  public boolean contextChecked = false;

  public boolean componentInjected = false;

  /**
   * Volatile so that a thread reading outside the lock in generatedComponent sees a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_ProductsFilterRootFragment() {
    super(R.layout.fragment_products_filter_root);
  }

  /**
   * {@inheritDoc}
   */
  public final FragmentComponentManager componentManager() {
      // generatedComponent() creates the manager on first use.
      generatedComponent();
      return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Example: two threads call this while the manager is null. Both pass the outer check; the
    // first creates the manager under the lock, and the second sees it set on the inner check.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!componentInjected) {
      // Set before the type-checking casts, so a repeat attach skips them.
      componentInjected = true;
      // Nothing to inject; the casts only check the component and fragment types.
      ProductsFilterRootFragment_GeneratedInjector generatedComponent = (ProductsFilterRootFragment_GeneratedInjector) generatedComponent();
      ProductsFilterRootFragment uncheckedFragment = (ProductsFilterRootFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // The activity behind an existing wrapper must be this activity, otherwise checkState throws
    // IllegalStateException. The first attach has no wrapper and always passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!componentInjected) {
      componentInjected = true;
      // Nothing to inject; the casts only check the component and fragment types.
      ProductsFilterRootFragment_GeneratedInjector generatedComponent = (ProductsFilterRootFragment_GeneratedInjector) generatedComponent();
      ProductsFilterRootFragment uncheckedFragment = (ProductsFilterRootFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is used for view models Hilt knows about, with the base factory as
    // fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
