/*
 * Adds Hilt injection to SkipRegistrationActivity while keeping MaintenanceAwareActivity as its
 * base. A listener added in the constructor injects the activity through the ActivityComponent the
 * first time a context becomes available. The ActivityComponentManager behind it is built lazily
 * and reused by generatedComponent and onCreate; onCreate takes the SavedStateHandleHolder from
 * it, seeds it with creation extras if invalid, and onDestroy clears it.
 */
package de.ralmetra.app.android.ui.login;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.ralmetra.app.android.MaintenanceAwareActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_SkipRegistrationActivity extends MaintenanceAwareActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SkipRegistrationActivity() {
    // Any subclass other than SkipRegistrationActivity makes this cast throw ClassCastException.
    addOnContextAvailableListener(new ContextListener((SkipRegistrationActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the first unlocked read see a fully built
    // manager, and the locked recheck keeps concurrent first calls from making two.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models with Hilt keys come from Hilt's factory; all others go through the superclass
    // factory it wraps.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  @SuppressWarnings("Super")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate; if the holder is invalid, it is given the default view model
    // creation extras.
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @CallSuper
  @Override
  @SuppressWarnings("Super")
  public final void onDestroy() {
    super.onDestroy();
    // Cleared after super.onDestroy, and skipped when onCreate never set the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  static class ContextListener implements OnContextAvailableListener {
    public final SkipRegistrationActivity activity;

    public ContextListener(SkipRegistrationActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
      SkipRegistrationActivity activity = this.activity;
      // The flag is set before calling the injector, so a second callback does not inject again.
      if (!activity.injected) {
        activity.injected = true;
        ((SkipRegistrationActivity_GeneratedInjector) activity.generatedComponent()).injectSkipRegistrationActivity(activity);
      }
    }
  }
}
