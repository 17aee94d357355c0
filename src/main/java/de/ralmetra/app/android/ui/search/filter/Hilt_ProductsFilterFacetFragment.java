/*
 * Connects the products filter facet fragment to Hilt. The component manager is made lazily and at
 * most once, and attach wraps the host context so that the fragment's context and inflated views
 * reach the fragment component. View models are created through a Hilt-aware default factory. The
 * attach step is guarded to run once and does no member injection, and getContext gives a non-null
 * value only after attach.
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
public abstract class Hilt_ProductsFilterFacetFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach. After that, this class does not replace it, so later getContext
   * calls return this same object.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextChecked = false;

  /**
   * Guards the attach-time step. It is set before the step runs, so the step runs once per
   * instance.
   */
  public boolean componentInjected = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_ProductsFilterFacetFragment() {
    // Layout inflated by the base Fragment's default onCreateView.
    super(R.layout.fragment_products_filter_sub_view);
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
    // An unsynchronized fast path once the manager exists. The re-check under the lock stops two
    // first callers from each creating a manager.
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
      componentInjected = true;
      // Nothing to inject; the casts only check the component and fragment types.
      ProductsFilterFacetFragment_GeneratedInjector generatedComponent = (ProductsFilterFacetFragment_GeneratedInjector) generatedComponent();
      ProductsFilterFacetFragment uncheckedFragment = (ProductsFilterFacetFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning swaps in the wrapper as context, so views built here resolve the fragment component.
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
    // Rejects reuse of this instance under a different activity after a detach. With no wrapper
    // yet, the check always passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!componentInjected) {
      componentInjected = true;
      // Nothing to inject; the casts only check the component and fragment types.
      ProductsFilterFacetFragment_GeneratedInjector generatedComponent = (ProductsFilterFacetFragment_GeneratedInjector) generatedComponent();
      ProductsFilterFacetFragment uncheckedFragment = (ProductsFilterFacetFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // Both conditions must hold to return null: no base context and the Hilt flag not set.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
