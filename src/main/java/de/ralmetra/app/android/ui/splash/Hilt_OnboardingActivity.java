/*
 * Base class for OnboardingActivity that wires it into Hilt. The constructor registers a listener
 * that injects the activity through its activity component once the activity's context becomes
 * available. That component comes from an ActivityComponentManager created lazily under a lock.
 * onCreate takes the SavedStateHandleHolder from that manager, and onDestroy clears it. The
 * injected flag and the manager are shared between the activity and its ContextListener, so
 * injection runs at most once per instance.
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

public abstract class Hilt_OnboardingActivity extends MaintenanceAwareActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked null check in componentManager sees a manager that another thread
     * has published.
     */
    public volatile ActivityComponentManager componentManager;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set by ContextListener just before injecting, so a second context-available callback does
     * not inject again.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public Hilt_OnboardingActivity() {
        // The cast requires the concrete subclass to be OnboardingActivity; otherwise construction
        // throws ClassCastException.
        addOnContextAvailableListener(new ContextListener((OnboardingActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // The second null test inside the lock stops two threads that both saw null from
            // creating two managers.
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
        // Wraps the superclass factory so that view models in Hilt's view-model map are built by
        // Hilt, with the superclass factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the Application carries a Hilt component. Otherwise
        // savedStateHandleHolder stays null and onDestroy skips clearing it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is seeded with this activity's default creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards against the case where onCreate never assigned the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    static class ContextListener implements OnContextAvailableListener {
        public final OnboardingActivity activity;

        public ContextListener(OnboardingActivity onboardingActivity) {
            this.activity = onboardingActivity;
        }

        @Override
        public final void onContextAvailable(Context componentActivity) {
            OnboardingActivity onboardingActivity = this.activity;
            // The flag is set before the injection call, so a repeated callback skips injection.
            if (!onboardingActivity.injected) {
                onboardingActivity.injected = true;
                ((OnboardingActivity_GeneratedInjector) onboardingActivity.generatedComponent()).injectOnboardingActivity(onboardingActivity);
            }
        }
    }
}
