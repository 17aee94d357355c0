/*
 * Supplies a base for the store search fragment that lazily builds its dependency component and
 * injects the fragment's members on the first attach. No layout resource is passed, so the default
 * Fragment constructor is used. ensureContextWrapper wraps the host context once and both
 * getContext and onGetLayoutInflater return wrapped contexts. The component manager is created
 * once under componentManagerLock and cached in a volatile field.
 */
package de.ralmetra.app.android.ui.stores;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SearchForStoreFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Makes injection happen only on the first attach; later attaches skip it.
   */
  public boolean componentInjected = false;

  /**
   * Holds the result of the FragmentGetContextFix flag, read once when the wrapper is made;
   * getContext uses it to decide between null and the kept wrapper when no host context exists.
   */
  public boolean contextProvided = false;

  /**
   * Read without the lock on the fast path; volatile makes a manager written by another thread
   * visible in full.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context componentContext = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(componentContext, this);
      contextProvided = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
      // generatedComponent() creates the manager on first use.
      generatedComponent();
      return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check under the lock prevents a duplicate manager when two threads both saw null.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextProvided) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Passes on a first attach, when no wrapper exists yet, or on a re-attach to the same
    // activity; any other activity fails the check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!componentInjected) {
      // Marking the flag first means a failed injection is not repeated on the next attach.
      componentInjected = true;
      ((SearchForStoreFragment_GeneratedInjector) generatedComponent()).injectSearchForStoreFragment((SearchForStoreFragment) this);
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      ((SearchForStoreFragment_GeneratedInjector) generatedComponent()).injectSearchForStoreFragment((SearchForStoreFragment) this);
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a cloned inflater bound to a new wrapper, so inflated views see the wrapped context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
