/*
 * Provides Hilt injection for LoginActivityOld on top of MaintenanceAwareActivity. The constructor
 * adds a context listener that injects the activity once, through the ActivityComponent reached
 * via a lazily built ActivityComponentManager. The same manager supplies the
 * SavedStateHandleHolder, which onCreate fills with creation extras when it is invalid and
 * onDestroy clears.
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

public abstract class Hilt_LoginActivityOld extends MaintenanceAwareActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_LoginActivityOld() {
    // The cast throws ClassCastException at construction unless the object really is a
    // LoginActivityOld.
    addOnContextAvailableListener(new ContextListener((LoginActivityOld) this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // First check runs without locking for speed; the volatile write and the locked recheck keep
    // it to one manager when two threads race here.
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
    // Hilt's factory handles the view models it has keys for and uses the superclass factory
    // passed here for the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  @SuppressWarnings("Super")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate; when the holder reports invalid, it receives the default view
    // model creation extras.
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
    // The null check covers a destroy where onCreate never assigned the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  static class ContextListener implements OnContextAvailableListener {
    public final LoginActivityOld activity;

    public ContextListener(LoginActivityOld activity) {
      this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
      LoginActivityOld activity = this.activity;
      // Marked before the injector call, so the activity is injected at most once.
      if (!activity.injected) {
        activity.injected = true;
        ((LoginActivityOld_GeneratedInjector) activity.generatedComponent()).injectLoginActivityOld(activity);
      }
    }
  }
}
