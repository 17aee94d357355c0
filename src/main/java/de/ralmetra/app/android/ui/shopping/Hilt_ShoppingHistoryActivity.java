/*
 * Hilt base for ShoppingHistoryActivity: it injects the activity when a context becomes available,
 * builds its activity component manager lazily under a lock, supplies a Hilt-aware default
 * view-model factory, and ties the saved-state handle holder to the activity's lifetime. The
 * injection listener is registered in the constructor, so injection takes place inside
 * ComponentActivity's onCreate.
 */
package de.ralmetra.app.android.ui.shopping;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.android.ui.shared.controller.PresenterActivity;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

public abstract class Hilt_ShoppingHistoryActivity<P extends Presenter> extends PresenterActivity<P> implements GeneratedComponentManagerHolder {
   /**
    * Volatile so the unlocked null check in componentManager sees a fully built manager.
    */
   public volatile ActivityComponentManager componentManager;
   private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_ShoppingHistoryActivity() {
      // Registered in the constructor so it is in place before the first context callback.
      this.addOnContextAvailableListener(new ContextListener((ShoppingHistoryActivity) this));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The saved-state holder is set up only when the application itself is a Hilt component
      // holder; otherwise it stays null and onDestroy skips it.
      if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
          savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          if (savedStateHandleHolder.isInvalid()) {
              // An invalid holder gets this activity's default view-model creation extras.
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

   static class ContextListener implements OnContextAvailableListener {
      public ContextListener(ShoppingHistoryActivity shoppingHistoryActivity) {
         this.shoppingHistoryActivity = shoppingHistoryActivity;
      }

      public final ShoppingHistoryActivity shoppingHistoryActivity;

      @Override
      public final void onContextAvailable(Context activity) {
         // The flag lives on the activity, so a repeated context callback does not inject twice.
         if (!this.shoppingHistoryActivity.injected) {
            this.shoppingHistoryActivity.injected = true;
            ShoppingHistoryActivity_GeneratedInjector hiltInternalInjector = (ShoppingHistoryActivity_GeneratedInjector)this.shoppingHistoryActivity.generatedComponent();
            hiltInternalInjector.inject(this.shoppingHistoryActivity);
         }
      }
   }
}
