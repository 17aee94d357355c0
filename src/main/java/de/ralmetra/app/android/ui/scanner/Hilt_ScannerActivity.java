/*
 * Base class that connects ScannerActivity to Hilt. The constructor registers a context listener,
 * which runs field injection once through the activity component that componentManager builds
 * lazily. onCreate binds the saved-state holder that Hilt's view-model factory relies on, and
 * onDestroy clears it. getDefaultViewModelProviderFactory sends view-model creation through that
 * same component.
 */
package de.ralmetra.app.android.ui.scanner;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.ralmetra.app.android.MaintenanceAwareActivity;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

abstract class Hilt_ScannerActivity extends MaintenanceAwareActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked first read in componentManager sees a manager fully published by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentLock;
    /**
     * ContextListener sets this before injecting, so a second context-available callback does not
     * inject again.
     */
    public boolean injected;

    public Hilt_ScannerActivity() {
        componentLock = new Object();
        injected = false;
        // Registered in the constructor because ComponentActivity dispatches context availability
        // at the start of its onCreate. That way the fields are injected before
        // ScannerActivity.onCreate runs past super.onCreate.
        addOnContextAvailableListener(new ContextListener((ScannerActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    // Lazily created with double-checked locking.
    public final ActivityComponentManager componentManager() {
        ActivityComponentManager result = this.componentManager;
        if (result == null) {
            synchronized (this.componentLock) {
                // Read again under the lock, because another thread may have created the manager
                // between the first check and taking the lock.
                result = this.componentManager;
                if (result == null) {
                    result = new ActivityComponentManager(this);
                    this.componentManager = result;
                }
            }
        }

        return result;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an application with a generated component has a holder to bind. Otherwise the
        // holder stays null and onDestroy skips clearing it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default creation extras so view models
            // can build their SavedStateHandle.
            if (savedStateHandleHolder.isInvalid()) {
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
        public final ScannerActivity activity;

        public ContextListener(ScannerActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public final void onContextAvailable(Context context) {
            final ScannerActivity activity = this.activity;
            // Inject only once, when the first context becomes available.
            if (!activity.injected) {
                activity.injected = true;
                ((ScannerActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
            }
        }
    }
}
