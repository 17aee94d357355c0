/*
 * Fragment base for ProfileEditFragment that inflates fragment_profile_edit and injects its fields
 * through Hilt. A FragmentComponentManager is built lazily under a lock, and the fragment's
 * context is replaced by a Hilt context wrapper created once. Both onAttach overloads set up the
 * wrapper first, then inject once; layout inflation and view-model creation also route through
 * Hilt.
 */
package de.ralmetra.app.android.ui.profile;

import android.content.ContextWrapper;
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

public abstract class Hilt_ProfileEditFragment extends Fragment implements GeneratedComponentManagerHolder {
  /** The ViewComponentManager$FragmentContextWrapper for this Fragment, or null. */
  public ContextWrapper contextWrapper;

  /**
   * Set together with contextWrapper; while true, getContext keeps returning the wrapper even
   * after the base context goes away.
   */
  public boolean contextFixed = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ProfileEditFragment() {
    // content layout resource
    super(R.layout.fragment_profile_edit);
  }

  /**{@inheritDoc} */
  public final FragmentComponentManager componentManager() {
      // generatedComponent() creates the manager on first use.
      generatedComponent();
      return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked with the volatile field so only one manager is built.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Runs its body only until the wrapper exists, so contextFixed is read from the first attached
   * context and never updated.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**{@inheritDoc} */
  @Override
  public final Context getContext() {
    // Before the first attach both conditions hold and the result is null; after attach and then
    // detach with contextFixed false, it is null again.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        /* delegate= */ super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Both onAttach overloads can run for one attach; the flag makes the second skip injection.
    if (!injected) {
      injected = true;
      ((ProfileEditFragment_GeneratedInjector) generatedComponent()).inject((ProfileEditFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapped inflater gives views inflated for this fragment a Hilt-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**{@inheritDoc} */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if the fragment is attached again to a different activity than
    // the one its wrapper was built from.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ProfileEditFragment_GeneratedInjector) generatedComponent()).inject((ProfileEditFragment) this);
    }
  }
}
