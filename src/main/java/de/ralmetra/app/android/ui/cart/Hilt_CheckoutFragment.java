/*
 * Base for the checkout fragment that injects a CheckoutFragment when it attaches. It wraps the
 * host context once, gets the component from a lazily created FragmentComponentManager and casts
 * it to the CheckoutFragment entry point to set the fields. It keeps the view binding type
 * parameter of BaseFragment, and getContext, onGetLayoutInflater and the view model factory return
 * wrapped versions.
 */
package de.ralmetra.app.android.ui.cart;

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

/**
 * Sets no layout itself; the binding type is passed through to BaseFragment unchanged.
 */
public abstract class Hilt_CheckoutFragment<VIEW_BINDING extends ViewBinding> extends BaseFragment<VIEW_BINDING> implements GeneratedComponentManagerHolder {

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null before the first attach. Once contextFixApplied is true, the cached wrapper is
    // returned even if the base context has become null.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // Built only on the first call and cached, so the wrapper keeps the context that was present
    // then.
    if (contextWrapper == null) {
      Context _context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(_context, this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
    @Override
    public final FragmentComponentManager componentManager() {
        // Lazy creation with double-checked locking on the volatile field and a private lock
        // object; generatedComponent uses the same pattern, so there is only ever one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }


  @Override
  public final Object generatedComponent() {
    // Same lazy creation as componentManager, then returns the component that the attach methods
    // cast to the injector interface.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a wrapper built from the original inflater, so views inflated here
    // do not get the raw host context.
    return localInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    // Calling the superclass first makes super.getContext non-null before initContextWrapper wraps
    // it.
    super.onAttach(context);
    initContextWrapper();
    // Set before injecting, so whichever onAttach overload runs first does the injection and the
    // other skips it.
    if (!injected) {
      injected = true;
      ((CheckoutFragment_GeneratedInjector) generatedComponent()).inject((CheckoutFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapperContext = contextWrapper;
    boolean isWrapContextsSame = wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity;
    // A second attach to a different activity than the one the existing wrapper resolves to fails
    // here with the message shown.
    Preconditions.checkState(isWrapContextsSame, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((CheckoutFragment_GeneratedInjector) generatedComponent()).inject((CheckoutFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback to
    // DefaultViewModelFactories.getFragmentFactory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
