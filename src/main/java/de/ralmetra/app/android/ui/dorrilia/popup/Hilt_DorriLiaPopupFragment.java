/*
 * DorriLiaPopupFragment extends this abstract base, which inflates
 * R.layout.fragment_dorrilia_popup and wraps the fragment's context through
 * FragmentComponentManager. componentManager is created lazily and shared by generatedComponent
 * and both onAttach overloads. Fields are injected on the first attach only, and the injected flag
 * stops later attaches from injecting again.
 */
package de.ralmetra.app.android.ui.dorrilia.popup;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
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
 * Hilt base for DorriLiaPopupFragment. Attach, context lookup and the default view-model factory
 * all go through Hilt here.
 */
public abstract class Hilt_DorriLiaPopupFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper and returned by getContext from then on.
   */
  public ContextWrapper contextWrapper;

  /**
   * Declared volatile so the unsynchronized first null check in componentManager sees a fully
   * built object.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; while false,
   * getContext returns null whenever the fragment has no host context.
   */
  public boolean contextFixEnabled = false;

  /**
   * Set before injecting, so later onAttach calls skip injection.
   */
  public boolean injected = false;

  public Hilt_DorriLiaPopupFragment() {
    super(R.layout.fragment_dorrilia_popup);
  }
    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check skips the lock once the manager exists, and the inner check keeps two
        // racing threads from each creating one.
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

  @CallSuper @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with the wrapped context, so views inflated through it see the
    // Hilt-aware context instead of the plain one.
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  public final void ensureContextWrapper() {
    // Only the first call creates the wrapper, and later calls keep it even if super.getContext()
    // has changed since.
    if (contextWrapper == null) {
      Context superContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(superContext);
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach, super.getContext() is null; with contextFixEnabled false this returns
    // null, otherwise it falls through and returns the wrapper.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models bound through Hilt, such as
    // DorriLiaPopupViewModel, are built with their injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so that super.getContext() is already set when
    // ensureContextWrapper reads it.
    ensureContextWrapper();
    // Injection happens at most once per fragment instance, however many times onAttach runs.
    if (!injected) {
      injected = true;
      ((DorriLiaPopupFragment_GeneratedInjector) generatedComponent()).injectFragment((DorriLiaPopupFragment) this);
    }
  }

  @SuppressWarnings("deprecation")
  @CallSuper
  @Override
  @Deprecated
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists for another activity, the fragment is being reattached
    // elsewhere, so this fails instead of injecting against the old context.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DorriLiaPopupFragment_GeneratedInjector) generatedComponent()).injectFragment((DorriLiaPopupFragment) this);
    }
  }
}
