/*
 * Supplies a base fragment that creates its dependency component lazily and hands out a
 * FragmentContextWrapper in place of the raw host context. The constructor passes the legal notes
 * layout resource to Fragment. On attach, ensureContextWrapper wraps the host context once, and
 * the first attach also resolves the generated component, which is created under a lock on first
 * use and then cached. getContext and onGetLayoutInflater both return wrapped contexts, and the
 * view-model factory comes from the default-factory helper applied to the fragment's own default.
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

public abstract class Hilt_LegalNoteFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set on the first attach so that the component lookup runs only once per instance, even if
   * onAttach is called again.
   */
  public boolean componentInjected = false;

  /**
   * Taken from the FragmentGetContextFix flag when the wrapper is built; when true, getContext
   * keeps returning the kept wrapper after the host context has gone.
   */
  public boolean contextProvided = false;

  /**
   * volatile so that the unlocked null check in generatedComponent sees a manager that another
   * thread has fully published.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_LegalNoteFragment() {
    super(R.layout.fragment_store_finder_legal_notes);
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
        // Checked again inside the lock so that two threads racing past the first check still
        // create only one manager.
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
    // Example: after detach, super.getContext() is null; with contextProvided false this returns
    // null, with it true it returns the wrapper built during attach.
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
    // Rejects an attach to a different activity, because the kept wrapper was built around the
    // first host and would otherwise hand out that old context.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      // The generated injector declares no members to inject.
      LegalNoteFragment_GeneratedInjector injector = (LegalNoteFragment_GeneratedInjector) generatedComponent();
      LegalNoteFragment fragment = (LegalNoteFragment) this;
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!componentInjected) {
      componentInjected = true;
      // The generated injector declares no members to inject.
      LegalNoteFragment_GeneratedInjector injector = (LegalNoteFragment_GeneratedInjector) generatedComponent();
      LegalNoteFragment fragment = (LegalNoteFragment) this;
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a new wrapper so that views inflated through it receive the
    // wrapped context and not the plain one.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
