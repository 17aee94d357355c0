/*
 * Wires AppLockedActivity into Hilt. The constructor registers a context listener, and once the
 * activity's context is available the listener calls inject, which fetches the activity component
 * through the lazily created ActivityComponentManager and fills the fields via
 * AppLockedActivity_GeneratedInjector. onCreate and onDestroy bind and clear the
 * SavedStateHandleHolder, and the default ViewModel factory is wrapped so Hilt can build
 * ViewModels.
 */
package de.ralmetra.app.android.ui.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.ralmetra.app.android.RsmActivity;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

public abstract class Hilt_AppLockedActivity extends RsmActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    public final Object lock = new Object();

    public boolean injected = false;

    public Hilt_AppLockedActivity() {
        addOnContextAvailableListener(new ContextListener((AppLockedActivity) this));
    }

    public void inject() {
        // The flag makes injection run at most once, even if inject is called again.
        if (!injected) {
            injected = true;
            ((AppLockedActivity_GeneratedInjector) generatedComponent()).inject(((AppLockedActivity) this));
        }
    }

    @Override
    public final Object generatedComponent() {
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
            // Runs only when the application hosts Hilt's component manager; otherwise the holder
            // stays null, which is why onDestroy checks for null.
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // An invalid holder is given the activity's default ViewModel creation extras.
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
        // Wraps the superclass factory with Hilt's activity-level factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    static class ContextListener implements OnContextAvailableListener {
        public final AppLockedActivity activity;

        public ContextListener(AppLockedActivity appLockedActivity) {
            this.activity = appLockedActivity;
        }

        @Override
        public final void onContextAvailable(Context componentActivity) {
            activity.inject();
        }
    }
}
