/*
 * Base class for GalleryImageFragment that ties dependency injection to the fragment lifecycle. On
 * attach it wraps the host context in a component-aware wrapper, creates the fragment component's
 * manager lazily, and injects the fragment once through GalleryImageFragment_GeneratedInjector.
 * getContext and the layout inflater both hand out the wrapper, so code and views under the
 * fragment resolve against the same component. componentContext and injected are set once per
 * instance, and componentManager is created under componentLock.
 */
package de.ralmetra.app.android.ui.promotion.zoom;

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

public abstract class Hilt_GalleryImageFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Stays false until inject() runs. While it is false, getContext returns null whenever the
   * fragment has no host context.
   */
  public boolean contextFixed = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_GalleryImageFragment() {
  }

  /**
   * Gets the component managed by this fragment, creating its manager on first use.
   */
  public final FragmentComponentManager componentManager() {
      // generatedComponent() creates the manager on first use.
      generatedComponent();
      return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // The check runs both outside and inside the lock so that concurrent callers create only one
    // manager. The volatile field lets the unlocked check see a fully built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Creates the component context wrapper once.
  public final void inject() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach, contextFixed is false, so this returns null just as Fragment does.
    // Once inject() has set contextFixed true, a detached fragment keeps returning its wrapper.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    inject();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper gives views inflated by this fragment a context tied to
    // its component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    inject();
    // The flag limits injectFragment to one call, even if both onAttach overloads run or the
    // fragment attaches again.
    if (!injected) {
      injected = true;
      ((GalleryImageFragment_GeneratedInjector) generatedComponent()).injectFragment((GalleryImageFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapperContext = componentContext;
    // Fails if a wrapper already exists for a different activity, because the wrapper would still
    // point at the earlier host.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
    if (!injected) {
      injected = true;
      ((GalleryImageFragment_GeneratedInjector) generatedComponent()).injectFragment((GalleryImageFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
