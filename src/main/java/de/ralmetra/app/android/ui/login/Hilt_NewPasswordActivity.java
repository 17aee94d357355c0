/*
 * Lets NewPasswordActivity take part in Hilt injection while extending LoginBaseActivity.
 * Injection is triggered by a context listener added in the constructor and goes through the
 * ActivityComponent of a lazily created ActivityComponentManager. That manager also hands onCreate
 * the SavedStateHandleHolder, which is given creation extras when invalid and cleared in
 * onDestroy.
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

public abstract class Hilt_NewPasswordActivity extends LoginBaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_NewPasswordActivity() {
    // Unless this is a NewPasswordActivity, the cast throws ClassCastException, so that class is
    // the only valid subclass.
    addOnContextAvailableListener(new ContextListener((NewPasswordActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking over a volatile field: the unlocked read is cheap after the first
    // call, and the locked recheck stops a second manager being created.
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
    // Passes the superclass's factory to Hilt as the fallback for view models that Hilt does not
    // create.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  @SuppressWarnings("Super")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requires super.onCreate to have run; an invalid holder then gets the default view model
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  static class ContextListener implements OnContextAvailableListener {
    public final NewPasswordActivity activity;

    public ContextListener(NewPasswordActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
      NewPasswordActivity activity = this.activity;
      // The injected flag makes a repeated context callback skip injection, so fields are set once
      // per instance.
      if (!activity.injected) {
        activity.injected = true;
        ((NewPasswordActivity_GeneratedInjector) activity.generatedComponent()).injectNewPasswordActivity(activity);
      }
    }
  }
}
