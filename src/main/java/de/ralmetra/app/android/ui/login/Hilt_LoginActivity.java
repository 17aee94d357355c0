/*
 * Connects LoginActivity to Hilt through LoginBaseActivity. A listener registered in the
 * constructor injects the activity via the ActivityComponent once a context is available. The
 * ActivityComponentManager behind that component is created on first use and is shared by
 * generatedComponent, onCreate and the view model factory; onCreate reads the saved-state holder
 * from it and onDestroy releases it.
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

public abstract class Hilt_LoginActivity extends LoginBaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_LoginActivity() {
    // Casting this to LoginActivity fails with ClassCastException for any other subclass.
    addOnContextAvailableListener(new ContextListener((LoginActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // The volatile field plus the second check inside the lock make sure only one manager is ever
    // created, even under concurrent first calls.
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
    // Wraps the superclass's default factory with Hilt's activity factory, so view models
    // registered through the Hilt modules are built by Hilt and other requests go to the wrapped
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  @SuppressWarnings("Super")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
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
    // The holder is still null if onCreate never reached the assignment; it is cleared only after
    // super.onDestroy has run.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  static class ContextListener implements OnContextAvailableListener {
    public final LoginActivity activity;

    public ContextListener(LoginActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
      LoginActivity activity = this.activity;
      // Setting the flag before injecting makes any repeated callback a no-op.
      if (!activity.injected) {
        activity.injected = true;
        ((LoginActivity_GeneratedInjector) activity.generatedComponent()).injectLoginActivity(activity);
      }
    }
  }
}
