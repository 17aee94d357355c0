/*
 * Sits between LoginBaseActivity and ForgotPasswordActivity to wire Hilt injection into the
 * activity lifecycle. The constructor registers a listener that injects the activity through the
 * ActivityComponent, which a lazily created ActivityComponentManager holds, as soon as a context
 * exists. onCreate then takes the saved-state holder from that manager, and onDestroy clears it.
 */
package de.ralmetra.app.android.ui.login;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_ForgotPasswordActivity extends LoginBaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ForgotPasswordActivity() {
    // The cast throws ClassCastException unless this object is a ForgotPasswordActivity, so only
    // that class can extend this one.
    addOnContextAvailableListener(new ContextListener((ForgotPasswordActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: because the field is volatile, the unlocked first check sees a fully
    // built manager, and the second check under the lock stops two threads from each creating one.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  @SuppressWarnings("Super")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate; an invalid holder is given the activity's default view model
    // creation extras before any later use.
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  static class ContextListener implements OnContextAvailableListener {
    public final ForgotPasswordActivity activity;

    public ContextListener(ForgotPasswordActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
      ForgotPasswordActivity activity = this.activity;
      // The flag limits injection to once per instance, even if the listener fires again.
      if (!activity.injected) {
        activity.injected = true;
        ((ForgotPasswordActivity_GeneratedInjector) activity.generatedComponent()).injectForgotPasswordActivity(activity);
      }
    }
  }
}
