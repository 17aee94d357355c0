/*
 * Wires ErrorActivity into Hilt. A context listener registered in the constructor injects the
 * activity's fields through ErrorActivity_GeneratedInjector the first time a context becomes
 * available, taking the component from an ActivityComponentManager that componentManager creates
 * lazily under a lock. onCreate attaches the SavedStateHandleHolder when the application hosts a
 * Hilt component manager and onDestroy clears it, and the default ViewModel factory is wrapped
 * with Hilt's activity factory.
 */
package de.ralmetra.app.android.ui.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.ralmetra.app.android.MaintenanceAwareActivity;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

public abstract class Hilt_ErrorActivity extends MaintenanceAwareActivity implements GeneratedComponentManagerHolder {
    /**
     * The volatile field is read outside the lock in componentManager, and the second null check
     * inside the lock keeps two threads from building two managers.
     */
    public volatile ActivityComponentManager componentManager;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    public final Object lock = new Object();

    public boolean injected = false;

    public Hilt_ErrorActivity() {
        // Injection runs from the context-available callback in ContextListener, which checks
        // and sets the injected flag.
        addOnContextAvailableListener(new ContextListener((ErrorActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on the first call, so the component is ready as soon as the listener
        // fires.
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            // Skipped when the application is not a Hilt component manager, which leaves the
            // holder null so that onDestroy skips clearing it.
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
        savedStateHandleHolder.clear();
    }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    static class ContextListener implements OnContextAvailableListener {
        public final ErrorActivity activity;

        public ContextListener(ErrorActivity errorActivity) {
            this.activity = errorActivity;
        }

        @Override
        public final void onContextAvailable(Context componentActivity) {
            // The injected flag lives on the activity, so a repeated context callback does not
            // inject a second time.
            if (!activity.injected) {
                activity.injected = true;
                ((ErrorActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
            }
        }
    }
}
