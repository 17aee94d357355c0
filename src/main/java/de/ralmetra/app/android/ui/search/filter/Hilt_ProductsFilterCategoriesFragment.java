/*
 * Gives the products categories fragment its Hilt wiring. The first generatedComponent call builds
 * the FragmentComponentManager, and attach wraps the host context in a FragmentContextWrapper that
 * getContext and the layout inflater then use. The default ViewModel factory goes through Hilt.
 * getContext returns the wrapper only once an attach has happened, and the once-only attach step
 * performs no member injection.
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
public abstract class Hilt_ProductsFilterCategoriesFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set when the wrapper is made, from a Hilt flag read from the base context. When true,
   * getContext returns the wrapper even while the base context is null, such as after detach.
   */
  public boolean contextChecked = false;

  public boolean componentInjected = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_ProductsFilterCategoriesFragment() {
    // The layout id lets the base Fragment inflate that layout in its default onCreateView.
    super(R.layout.fragment_products_categories);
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
    // Double-checked locking: threads that find a manager skip the lock, and the second check
    // inside it keeps a racing thread from replacing a manager already made.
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
    // Flipped before the casts, so a later attach, even to a new context, skips this block.
    if (!componentInjected) {
      componentInjected = true;
      // Nothing to inject; the casts only check the component and fragment types.
      ProductsFilterCategoriesFragment_GeneratedInjector generatedComponent = (ProductsFilterCategoriesFragment_GeneratedInjector) generatedComponent();
      ProductsFilterCategoriesFragment uncheckedFragment = (ProductsFilterCategoriesFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get the wrapper as their context and so can reach the
    // fragment component.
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
    // Example: the fragment is attached to activity A, detached, then attached to activity B. The
    // wrapper still points at A, so checkState throws IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!componentInjected) {
      componentInjected = true;
      // Nothing to inject; the casts only check the component and fragment types.
      ProductsFilterCategoriesFragment_GeneratedInjector generatedComponent = (ProductsFilterCategoriesFragment_GeneratedInjector) generatedComponent();
      ProductsFilterCategoriesFragment uncheckedFragment = (ProductsFilterCategoriesFragment) this;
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
    // Wraps the base factory so that Hilt-registered view models come from the component, while
    // other view models fall through to the base factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
