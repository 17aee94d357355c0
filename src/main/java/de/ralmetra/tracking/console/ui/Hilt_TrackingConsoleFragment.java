/*
 * Bottom-sheet base fragment that wires TrackingConsoleFragment into Hilt. On attach it wraps the
 * host context, lazily creates a FragmentComponentManager and injects the fragment's members once.
 * The wrapped context is what getContext and the layout inflater hand out, so lookups from this
 * fragment see the fragment component. ViewModels requested through the default factory are
 * resolved through Hilt's fragment factory.
 */
package de.ralmetra.tracking.console.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TrackingConsoleFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile so that the double-checked creation in generatedComponent publishes a
   * fully built manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * This flag is captured when the wrapper is built. getContext uses it to decide whether to
   * return null once the fragment is detached.
   */
  public boolean contextFixApplied;

  public final Object componentLock = new Object();

  /**
   * Once set, later attaches skip injection, so the members are injected at most once per fragment
   * instance.
   */
  public boolean injected;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((TrackingConsoleFragment_GeneratedInjector) generatedComponent()).inject((TrackingConsoleFragment) this);
    }
  }

  /**
   * This is the deprecated Activity overload. Both onAttach overloads inject, and the injected
   * flag limits injection to one even when both run.
   */
  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a reattach to an activity other than the one the existing wrapper belongs to,
    // because the wrapper is never rebuilt.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((TrackingConsoleFragment_GeneratedInjector) generatedComponent()).inject((TrackingConsoleFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater around a fragment context wrapper gives inflated views the
    // fragment-aware context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    // The wrapper is built only once, and later calls keep it even after detach.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      // contextFixApplied is true unless the get-context fix is disabled for this context.
      contextFixApplied = !FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach, and after detach with the context fix, this returns null as a plain fragment
    // would. Otherwise it returns the wrapper.
    if (super.getContext() == null && (contextWrapper == null || contextFixApplied)) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // generatedComponent() creates the manager on first use.
    generatedComponent();
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // onAttach casts the returned component to TrackingConsoleFragment_GeneratedInjector to
    // perform injection.
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's own default factory, so view models registered with Hilt, such as
    // TrackingConsoleViewModel, are created through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
