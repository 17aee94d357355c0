/*
 * Base class for SplashScreen that hooks it into Hilt. A ContextListener added in the constructor
 * injects the screen through its activity component when the context becomes available.
 * componentManager creates that component's manager once, under componentManagerLock. The
 * SavedStateHandleHolder obtained in onCreate is cleared again in onDestroy. Unlike the onboarding
 * base, onDestroy here is not final, so subclasses may override it.
 */
package de.ralmetra.app.android.ui.splash;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.ralmetra.app.android.MaintenanceAwareActivity;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

public abstract class Hilt_SplashScreen extends MaintenanceAwareActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked read in componentManager is visible across threads.
     */
    public volatile ActivityComponentManager componentManager;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Read and written by ContextListener, which keeps injection to a single run per SplashScreen
     * instance.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public Hilt_SplashScreen() {
        // The cast succeeds only when the concrete subclass is SplashScreen; anything else fails
        // with ClassCastException during construction.
        addOnContextAvailableListener(new ContextListener((SplashScreen) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // Inside the lock the field is tested again, so only the first caller creates the
            // manager.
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
        // Hilt's activity factory is consulted first for view models keyed in its map; others fall
        // back to the superclass's factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is only taken when the Application is a Hilt component manager, so it can
        // remain null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Supplies the default creation extras when the holder reports itself invalid.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder, so nothing is cleared then.
        if (savedStateHandleHolder != null) {
        savedStateHandleHolder.clear();
    }
    }

    static class ContextListener implements OnContextAvailableListener {
        public final SplashScreen splashScreen;

        public ContextListener(SplashScreen splashScreen) {
            this.splashScreen = splashScreen;
        }

        @Override
        public final void onContextAvailable(Context componentActivity) {
            SplashScreen splashScreen = this.splashScreen;
            // The flag is raised before calling the injector, so a later callback on the same
            // screen returns without injecting.
            if (!splashScreen.injected) {
                splashScreen.injected = true;
                ((SplashScreen_GeneratedInjector) splashScreen.generatedComponent()).injectSplashScreen(splashScreen);
            }
        }
    }
}
