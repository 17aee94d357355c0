/*
 * Connects DorriLiaClaimFragment to Hilt. A lazily built FragmentComponentManager supplies the
 * component, and the fragment's context and layout inflater are wrapped in component-aware
 * contexts. Both onAttach overloads follow the same path: build the component context, then inject
 * once, guarded by the injected flag. getContext returns null while the fragment has no base
 * context, unless the context fix is disabled.
 */
package de.ralmetra.app.android.ui.dorrilia.claim;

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
 * Hilt base for DorriLiaClaimFragment. It wraps the fragment context in a component context and
 * injects the fragment once, on the first attach.
 */
public abstract class Hilt_DorriLiaClaimFragment<P extends Presenter, DATA, VIEW_BINDING extends ViewBinding> extends PresenterFragment<P, DATA, VIEW_BINDING>
    implements GeneratedComponentManagerHolder {
  /**
   * Built once from the first base context and then reused. The Activity overload of onAttach
   * checks that a later attach uses the same activity.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix = false;

  /**
   * volatile together with componentManagerLock gives double-checked creation, so concurrent first
   * calls create only one manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a repeated attach through either onAttach overload does not inject
   * again.
   */
  public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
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
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With the fix enabled, a detached fragment reports null, matching plain Fragment behaviour.
    // With the fix disabled, the wrapper built earlier keeps being returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's default factory so that Hilt view models can be created, with the plain
    // default kept as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((DorriLiaClaimFragment_GeneratedInjector) generatedComponent()).injectDorriLiaClaimFragment((DorriLiaClaimFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a component-aware context, so views using Hilt can reach
    // the fragment's component.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Fails fast if the fragment is attached again to a different activity, because the cached
    // component context belongs to the first one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((DorriLiaClaimFragment_GeneratedInjector) generatedComponent()).injectDorriLiaClaimFragment((DorriLiaClaimFragment) this);
    }
  }
}
