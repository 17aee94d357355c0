/*
 * Package-private Hilt base for SettingsActivity that extends MaintenanceAwareActivity.
 * Construction registers a listener that injects the activity through its component the first time
 * a context is available. The component manager is created on first use behind a lock. The default
 * ViewModel factory delegates to Hilt. onCreate seeds an invalid saved-state holder with creation
 * extras, and onDestroy clears it. The injected flag links the activity with its listener.
 */
package de.ralmetra.app.android.ui.settings;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.ralmetra.app.android.MaintenanceAwareActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class Hilt_SettingsActivity extends MaintenanceAwareActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile makes the double-checked creation in componentManager publish the manager safely.
     */
    public volatile ActivityComponentManager componentManager;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentManagerLock = new Object();
    /**
     * Set by ContextListener before inject, which limits injection to one per instance.
     */
    public boolean injected = false;

    public Hilt_SettingsActivity() {
        // Only SettingsActivity may extend this class; the cast throws ClassCastException for any
        // other subclass.
        addOnContextAvailableListener(new ContextListener((SettingsActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call builds the component manager.
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again under the lock so concurrent first calls share one manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory serves as the fallback inside Hilt's factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application is a Hilt component manager.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Creation extras are set only while the holder is invalid.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder may be null if onCreate skipped it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    static class ContextListener implements OnContextAvailableListener {
        public final SettingsActivity target;

        public ContextListener(SettingsActivity settingsActivity) {
            this.target = settingsActivity;
        }

        @Override
        public final void onContextAvailable(Context context) {
            SettingsActivity target = this.target;
            // A repeated dispatch leaves an already injected activity alone.
            if (!target.injected) {
                // The flag is raised before injecting, so a nested dispatch cannot inject again.
                target.injected = true;
                ((SettingsActivity_GeneratedInjector) target.generatedComponent()).inject(target);
            }
        }
    }
}
