package de.ralmetra.app.android.ui.login;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base for ForgotPasswordActivity. The constructor casts this to that type, so only
 * ForgotPasswordActivity may extend it.
 */
public abstract class Hilt_ForgotPasswordActivity extends LoginBaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ForgotPasswordActivity() {
    addOnContextAvailableListener(new Hilt_ForgotPasswordActivity$1((ForgotPasswordActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile read skips the lock once set, and the recheck inside
    // ensures only one manager is ever created.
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
    // Wraps the inherited factory so Hilt view models are built from this activity's component,
    // with super's factory handed in as the delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  @SuppressWarnings("Super")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getComponentManager().c();
  }

  @CallSuper
  @Override
  @SuppressWarnings("Super")
  public final void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy. Because onDestroy is final, subclasses cannot change this order.
    getComponentManager().a();
  }
}
