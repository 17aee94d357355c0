/*
 * Adds Hilt injection to the content fragment on top of BaseFragment. Injection happens once, in
 * whichever onAttach overload runs first, through the injected flag. The component manager is
 * created on demand under componentLock, and the context wrapper is cached in contextWrapper.
 * getContext, getDefaultViewModelProviderFactory and onGetLayoutInflater all route through this
 * fragment's Hilt component.
 */
package de.ralmetra.app.android.ui.babywelt;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import de.ralmetra.app.android.ui.shared.controller.BaseFragment;

public abstract class Hilt_BabyweltContentFragment<VIEW_BINDING extends ViewBinding> extends BaseFragment<VIEW_BINDING> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixed;

  /**
   * Volatile publication lets componentManager() skip the lock after the first creation while
   * still seeing a fully built object.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected;

  public Hilt_BabyweltContentFragment() {
    contextFixed = false;
    injected = false;
  }
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked creation: the field is read again inside the lock so that only one
        // manager is ever stored.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }


  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper wraps the super context at the time of the first call. contextFixed is fixed
      // at that same moment.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // For a detached fragment this yields null unless the flag call returned true. Otherwise it
    // returns the cached wrapper.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses Hilt's fragment factory around the default one so that injected view models can be
    // built here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The flag is set before injection, so repeated attach calls leave the fields injected only
    // once.
    if (!injected) {
      injected = true;
      BabyweltContentFragment_GeneratedInjector injector = (BabyweltContentFragment_GeneratedInjector) generatedComponent();
      injector.injectBabyweltContentFragment((BabyweltContentFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps a fresh clone, so views inflated from it resolve this fragment's component.
    return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
  }

  @Override
  public final void onAttach(Activity context) {
    super.onAttach(context);
    ContextWrapper contextThemeWrapper = contextWrapper;
    // A previously built wrapper must point to the same activity. Reattaching elsewhere throws
    // with the shown message.
    Preconditions.checkState(contextThemeWrapper == null || FragmentComponentManager.findActivity(contextThemeWrapper) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      BabyweltContentFragment_GeneratedInjector injector = (BabyweltContentFragment_GeneratedInjector) generatedComponent();
      injector.injectBabyweltContentFragment((BabyweltContentFragment) this);
    }
  }
}
