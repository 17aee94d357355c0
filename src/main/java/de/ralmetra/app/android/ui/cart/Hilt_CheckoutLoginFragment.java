/*
 * Base fragment that inflates the checkout login layout and injects a CheckoutLoginFragment when
 * it attaches. The first attach builds and caches a context wrapper, and injection casts the
 * component from a lazily created FragmentComponentManager to the CheckoutLoginFragment entry
 * point. Context, layout inflater and view model factory are returned in wrapped form so the
 * subclass receives them instead of the plain ones.
 */
package de.ralmetra.app.android.ui.cart;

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

public abstract class Hilt_CheckoutLoginFragment extends Fragment implements GeneratedComponentManagerHolder {

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CheckoutLoginFragment() {
    // The layout resource is handed to Fragment, which inflates it in onCreateView.
    super(R.layout.fragment_checkout_login);
  }

  @Override
  public final Context getContext() {
    // Null before the first attach because both the base context and the flag are unset. When
    // contextFixApplied is true, the cached wrapper is returned even after the base context is
    // gone.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // Runs its body only once per instance; the wrapper and contextFixApplied are both fixed by
    // that first call.
    if (contextWrapper == null) {
      Context _context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(_context, this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field with the shared lock object, so two threads
        // making the first call cannot create two managers.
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
    // Shares the lazy creation with componentManager, then returns the component from the manager.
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
    // Wraps the context of the inflater and clones the inflater with it, so layouts inflated for
    // this fragment see the wrapper.
    return localInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    // super.onAttach comes first so the base context exists before initContextWrapper builds the
    // wrapper.
    super.onAttach(context);
    initContextWrapper();
    // The flag guards both onAttach overloads, so fields are injected at most once even if both
    // run.
    if (!injected) {
      injected = true;
      ((CheckoutLoginFragment_GeneratedInjector) generatedComponent()).inject((CheckoutLoginFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapperContext = contextWrapper;
    boolean isWrapContextsSame = wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity;
    // Fails with the message shown when an existing wrapper resolves to a different activity than
    // the one now attaching.
    Preconditions.checkState(isWrapContextsSame, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((CheckoutLoginFragment_GeneratedInjector) generatedComponent()).inject((CheckoutLoginFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to DefaultViewModelFactories.getFragmentFactory and returns
    // what it produces.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
