/*
 * Gives the products filter dialog Hilt support, including member injection. On the first attach,
 * the lazily created component injects the fragment. Attaching also wraps the host context for
 * getContext and for the views inflated here, and the default ViewModel factory is routed through
 * Hilt.
 */
package de.ralmetra.app.android.ui.search.filter;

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

/**
 * A class extending {@link FullscreenBottomSheetDialogFragment} which needs dependency injection.
 */
public abstract class Hilt_ProductsFilterDialogFragment extends FullscreenBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextChecked = false;

  public boolean componentInjected = false;

  /**
   * Read outside the lock in generatedComponent. Volatile makes the manager written inside the
   * lock visible, fully constructed, to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_ProductsFilterDialogFragment() {
    // Passes the dialog's layout resource to the base constructor.
    super(R.layout.fragment_products_filter_dialog);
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
    // Injection happens during attach, so injected members are set before onCreate.
    // componentInjected keeps it to once, even when both attach overloads run or the fragment is
    // re-attached.
    if (!componentInjected) {
      componentInjected = true;
      ((ProductsFilterDialogFragment_GeneratedInjector) generatedComponent()).injectProductsFilterDialogFragment((ProductsFilterDialogFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the wrapper context, so inflated views can look up the fragment
    // component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      // The wrapper is built only once. Later calls, including from getContext after detach, leave
      // both fields unchanged.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Passes on a first attach, where the wrapper is still null. A re-attach must come from the
    // same activity the wrapper was made for.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!componentInjected) {
      componentInjected = true;
      ((ProductsFilterDialogFragment_GeneratedInjector) generatedComponent()).injectProductsFilterDialogFragment((ProductsFilterDialogFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Returns null before any attach. Afterwards it returns the wrapper while the base context
    // exists, and after detach only if contextChecked is true.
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
