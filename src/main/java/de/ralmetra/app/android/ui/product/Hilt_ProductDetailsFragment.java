/*
 * Base class that ProductDetailsFragment extends to receive its dependencies through Hilt. It
 * lazily creates one FragmentComponentManager and wraps the host context in a
 * FragmentContextWrapper when the fragment attaches. On the first onAttach call it casts the
 * component to ProductDetailsFragment_GeneratedInjector and injects the fragment. getContext and
 * onGetLayoutInflater both hand out wrapped contexts, so code that reads the fragment's context or
 * inflates its views sees the wrapper rather than the raw activity.
 */
package de.ralmetra.app.android.ui.product;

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

public abstract class Hilt_ProductDetailsFragment extends Fragment implements
        GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked creation in componentManager() and generatedComponent()
   * publishes a fully built manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Keeps injection to a single run even though both onAttach overloads perform it.
   */
  public boolean injected = false;

  public Hilt_ProductDetailsFragment() {
    // Passing the layout resource makes Fragment inflate fragment_product_details by default in
    // onCreateView.
    super(R.layout.fragment_product_details);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked read keeps later calls cheap. The second check under the lock stops two threads
    // from each creating a manager.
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
    // Repeats the lazy creation so the component can be fetched even if componentManager() was
    // never called.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    // The wrapper is built once. Later calls, including the second onAttach overload, reuse it.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Recorded together with the wrapper. getContext reads it to decide whether to keep
      // returning the wrapper once the base context is gone.
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean needsContextFix = false;

  @Override
  public final Context getContext() {
    // Before attach, or after detach while needsContextFix is false, there is no base context, so
    // null is returned as a plain Fragment would.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    // Otherwise the wrapper is returned. After detach with needsContextFix true, this is the
    // wrapper built during the earlier attach.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the fragment and the inherited default factory to Hilt's DefaultViewModelFactories,
    // which wraps them into the factory used for this fragment's ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The flag is set before inject runs, so the other onAttach overload reached during the same
    // attach skips injection.
    if (!injected) {
      this.injected = true;
      ((ProductDetailsFragment_GeneratedInjector) generatedComponent()).inject((ProductDetailsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned around a fresh wrapper, so views inflated by this fragment get a
    // context that leads back to the fragment.
    return localInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Attaching to a different activity once a wrapper exists fails this check, because the
    // wrapper and the injected members belong to the first activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      this.injected = true;
      ((ProductDetailsFragment_GeneratedInjector) generatedComponent()).inject((ProductDetailsFragment) this);
    }
  }
}
