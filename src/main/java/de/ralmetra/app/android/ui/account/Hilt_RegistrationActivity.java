package de.ralmetra.app.android.ui.account;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.ralmetra.app.android.MaintenanceAwareActivity;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

/**
 * Base activity that injects RegistrationActivity's fields on top of MaintenanceAwareActivity and
 * routes view-model creation through the injection setup. Injection runs from a context listener
 * that the constructor registers, and the injected flag makes it a single call. The component
 * manager is built lazily under a lock and is reused by every later caller. The saved-state holder
 * obtained in onCreate lives until onDestroy clears it.
 */
public abstract class Hilt_RegistrationActivity extends MaintenanceAwareActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile pairs with the synchronized block in componentManager(), so a reader that skips the
     * lock never sees a half-built manager.
     */
    public volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder savedStateHandleHolder;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_RegistrationActivity() {
        // The cast requires the concrete activity to be RegistrationActivity; any other subclass
        // throws ClassCastException during construction.
        addOnContextAvailableListener(new ContextListener((RegistrationActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // The second null check inside the lock keeps one manager even when two threads race past
        // the first check.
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
        // The superclass factory is passed in as the fallback for view models outside the
        // injection setup.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Only an invalid holder gets the default creation extras; a valid one keeps the extras it
        // already has.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate never assigned the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    static class ContextListener implements OnContextAvailableListener {

        public final RegistrationActivity activity;

        public ContextListener(RegistrationActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onContextAvailable(Context context) {
            // The flag is set before inject runs, so a repeated context callback cannot inject
            // twice.
            if (!activity.injected) {
                activity.injected = true;
                ((RegistrationActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
            }
        }
    }
}
