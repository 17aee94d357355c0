/*
 * Hilt base for the navigation-host bottom sheet dialog fragment: it inflates the
 * fragment_nav_host_bottom_sheet_dialog layout, wraps the host context so Hilt can resolve
 * bindings from it, and injects the fragment's fields on attach. The fragment component manager is
 * built lazily under a lock and shared by injection and the view-model factory. Injection runs
 * once per instance, guarded by the injected flag, and needs the wrapper created first in
 * onAttach.
 */
package de.ralmetra.app.android.ui.shared.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import de.ralmetra.app.android.R;

public abstract class Hilt_NavHostBottomSheetDialogFragment extends FullscreenBottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Set from the first attached context and then reused; a later attach to a different activity
   * fails the check in onAttach.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Volatile so the unlocked first null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning the
   * wrapper after the fragment has lost its base context.
   */
  public boolean contextFixApplied = false;

  public boolean injected = false;

  public Hilt_NavHostBottomSheetDialogFragment() {
    super(R.layout.fragment_nav_host_bottom_sheet_dialog);
  }

  @Override
  public final Context getContext() {
    // Before the first attach, and after detach unless the flag above is true, this returns null
    // as a plain Fragment would.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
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

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private void inject() {
    // Set before injecting so a second onAttach call for the same attach does not inject again.
    if (!injected) {
      injected = true;
      ((NavHostBottomSheetDialogFragment_GeneratedInjector) this.generatedComponent()).injectNavHostBottomSheetDialogFragment(
          (NavHostBottomSheetDialogFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained."
    );
    ensureContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

}
