/*
 * Supplies a base for the map with stores slider fragment that builds its dependency component on
 * first use and injects the fragment's members once, on the first attach. The constructor passes
 * the slider layout resource to Fragment. Each attach wraps the host context once through
 * ensureContextWrapper, and getContext and onGetLayoutInflater then return wrapped contexts. The
 * component manager is shared state created under componentManagerLock, and the view-model factory
 * is built by the default-factory helper around the fragment's own default.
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
import de.ralmetra.app.android.R;

public abstract class Hilt_MapWithStoresSliderFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created lazily from the host context and kept for the fragment's lifetime; stays null until
   * the first attach or the first getContext call that has a host context.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Guards injection so that it happens only once, even when both onAttach overloads run for the
   * same attach.
   */
  public boolean componentInjected = false;

  public boolean contextProvided = false;

  /**
   * volatile pairs with the lock below so that a manager created on one thread is seen fully built
   * on another.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_MapWithStoresSliderFragment() {
    super(R.layout.fragment_map_with_stores_slider);
  }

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
    // While the fragment has no host context, this returns null unless the context-fix flag
    // recorded true, in which case the kept wrapper is returned.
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
    // A wrapper built for one activity must not be reused for another; a second attach to a
    // different activity fails here.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!componentInjected) {
      // The flag is set before injection runs, so if injection throws it is not tried again on a
      // later attach.
      componentInjected = true;
      ((MapWithStoresSliderFragment_GeneratedInjector) generatedComponent()).injectMapWithStoresSliderFragment((MapWithStoresSliderFragment) this);
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      ((MapWithStoresSliderFragment_GeneratedInjector) generatedComponent()).injectMapWithStoresSliderFragment((MapWithStoresSliderFragment) this);
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation goes through a clone bound to a fresh wrapper, so inflated views get the wrapped
    // context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
