/*
 * Sets up dependency injection for MainActivity. The constructor registers a context listener that
 * injects the activity's fields once, through a lazily created ActivityComponentManager. onCreate
 * gives the saved-state holder its default creation extras, and onDestroy clears it. The default
 * view-model factory is wrapped so that view models are built through the component. The injected
 * flag and the lazily built manager are the state these paths share.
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

public abstract class Hilt_MainActivity extends MaintenanceAwareActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first null check in componentManager() sees a manager fully
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MainActivity() {
        // Registering the listener here in the constructor makes injection run as soon as the
        // context-available callback fires, with no call needed from subclasses.
        addOnContextAvailableListener(new ContextListener((MainActivity) this));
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
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The saved-state holder is used only when the application holds a component manager;
        // otherwise savedStateHandleHolder stays null and onDestroy skips the clear.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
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
        public final MainActivity mainActivity;

        public ContextListener(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public final void onContextAvailable(Context activity) {
            MainActivity mainActivity = this.mainActivity;
            if (!mainActivity.injected) {
                mainActivity.injected = true;
                ((MainActivity_GeneratedInjector) mainActivity.generatedComponent()).injectMainActivity(mainActivity);
            }
        }
    }
}
