/*
 * Base activity that injects DeleteAccountActivity through Hilt. The constructor registers a
 * listener that, once a context is available, casts the lazily built activity component to the
 * entry point and injects once. onCreate attaches the saved-state holder when the application is a
 * Hilt component manager, and onDestroy clears it; view models are created through Hilt's activity
 * factory.
 */
package de.ralmetra.app.android.ui.profile;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.ralmetra.app.android.MaintenanceAwareActivity;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

public abstract class Hilt_DeleteAccountActivity extends MaintenanceAwareActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads.
   */
  public volatile ActivityComponentManager componentManager;
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_DeleteAccountActivity() {
    super();
    // The cast requires this object to be a DeleteAccountActivity; any other subclass throws
    // ClassCastException here.
    addOnContextAvailableListener(new ContextListener((DeleteAccountActivity) this));
  }

  /**{@inheritDoc} */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so two threads racing past the first check build only one
        // manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If the application is not a Hilt component manager, the holder stays null, which onDestroy
    // checks for.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
        savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        /* delegate= */ super.getDefaultViewModelProviderFactory());
  }

  static class ContextListener implements OnContextAvailableListener {
    public final DeleteAccountActivity activity;

    public ContextListener(DeleteAccountActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
      DeleteAccountActivity activity = this.activity;
      // The flag keeps injection to one time even if the listener fires again.
      if (!activity.injected) {
        activity.injected = true;

        DeleteAccountActivity_GeneratedInjector generatedInjector =
            (DeleteAccountActivity_GeneratedInjector) activity.generatedComponent();
        generatedInjector.inject(activity);
      }
    }
  }
}
