/*
 * Adds Hilt injection to the category fragment on top of PresenterFragment. The component manager
 * is created lazily with double-checked locking, and the context wrapper is built on first attach
 * or first getContext. Whichever onAttach overload runs first injects the fragment once, guarded
 * by the injected flag. getContext, getDefaultViewModelProviderFactory and onGetLayoutInflater are
 * overridden so the context, view models and inflated views all reach this fragment's Hilt
 * component.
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

import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.android.ui.shared.controller.PresenterFragment;

/**
 * A base fragment that adds Hilt injection for BabyweltCategoryFragment on top of
 * PresenterFragment. A cast in onAttach requires every instance to also be a
 * BabyweltCategoryFragment.
 */
public abstract class Hilt_BabyweltCategoryFragment<P extends Presenter, DATA, VIEW_BINDING extends ViewBinding> extends PresenterFragment<P, DATA, VIEW_BINDING> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixed;

  /**
   * The field is volatile so that the unlocked null check in componentManager() sees a fully built
   * manager published by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected;

  public Hilt_BabyweltCategoryFragment() {
    contextFixed = false;
    injected = false;
  }
    @Override
    public final FragmentComponentManager componentManager() {
        // The first check avoids locking once the manager exists. The second check inside the lock
        // stops two threads from each creating one.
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
    // The wrapper is built once and kept across later calls. contextFixed records the flag result
    // from the same moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Once the fragment is detached and the super context is null, this returns null unless
    // contextFixed is true. In that case the wrapper already built is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models bound in Hilt's view-model map can be created
    // for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Flipping the flag before injecting means a second onAttach call never injects again.
    if (!injected) {
      injected = true;
      BabyweltCategoryFragment_GeneratedInjector injector = (BabyweltCategoryFragment_GeneratedInjector) generatedComponent();
      injector.injectBabyweltCategoryFragment((BabyweltCategoryFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a component-aware wrapper, so views inflated through it can
    // reach this fragment's component.
    return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
  }

  @Override
  public final void onAttach(Activity context) {
    super.onAttach(context);
    ContextWrapper contextThemeWrapper = contextWrapper;
    // An existing wrapper must belong to the activity now attaching. Attaching to a different
    // activity fails this check with the given message.
    Preconditions.checkState(contextThemeWrapper == null || FragmentComponentManager.findActivity(contextThemeWrapper) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      BabyweltCategoryFragment_GeneratedInjector injector = (BabyweltCategoryFragment_GeneratedInjector) generatedComponent();
      injector.injectBabyweltCategoryFragment((BabyweltCategoryFragment) this);
    }
  }
}
