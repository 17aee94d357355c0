/*
 * Wires the coupons filter dialog into Hilt's fragment component. The component manager is built
 * lazily on first request, and attaching wraps the host context so that getContext and every view
 * inflated here resolve that component. The default ViewModel factory is routed through Hilt.
 * getContext yields the wrapper only after an attach, and the attach step runs once per instance
 * and injects no members.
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
public abstract class Hilt_CouponsFilterDialogFragment extends FullscreenBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Set once by initializeComponentContext and kept afterwards, including after detach. getContext
   * hands it out in place of the host context.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextChecked = false;

  /**
   * Guards the attach-time step, so a second attach, or both attach overloads running, perform it
   * only once.
   */
  public boolean componentInjected = false;

  /**
   * Volatile so that the double-checked creation in generatedComponent publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_CouponsFilterDialogFragment() {
    super(R.layout.fragment_coupons_filter_dialog);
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
    // The outer null check skips locking once the manager exists. The inner check stops two
    // threads that both saw null from creating two managers.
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
      CouponsFilterDialogFragment_GeneratedInjector injector = (CouponsFilterDialogFragment_GeneratedInjector) generatedComponent();
      CouponsFilterDialogFragment fragment = (CouponsFilterDialogFragment) this;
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
    // A re-attach with a wrapper from an earlier attach must target the same activity. A different
    // activity fails checkState with IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!componentInjected) {
      componentInjected = true;
      // Nothing to inject; the casts only check the component and fragment types.
      CouponsFilterDialogFragment_GeneratedInjector injector = (CouponsFilterDialogFragment_GeneratedInjector) generatedComponent();
      CouponsFilterDialogFragment fragment = (CouponsFilterDialogFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach, the base context is null and contextChecked is false, so null is
    // returned. After a detach, the flag decides between null and the earlier wrapper.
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
