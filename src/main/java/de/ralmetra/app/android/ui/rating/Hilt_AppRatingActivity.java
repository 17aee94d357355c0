/*
 * Hilt base class for AppRatingActivity. It creates the activity component manager lazily, injects
 * the activity once its context is available, supplies Hilt's view model factory and ties a
 * saved-state handle holder to the activity's lifetime. The constructor registers the injection
 * listener, so the fields are set during super.onCreate, before the subclass's onCreate body runs.
 */
package de.ralmetra.app.android.ui.rating;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.ralmetra.app.android.MaintenanceAwareActivity;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

abstract class Hilt_AppRatingActivity extends MaintenanceAwareActivity implements GeneratedComponentManagerHolder {
    /**
     * Double-checked locking: volatile lets the unlocked null check see a fully built manager, and
     * the lock allows only one manager to be created.
     */
    public volatile ActivityComponentManager componentManager;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_AppRatingActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ContextListener((AppRatingActivity) this));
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory in Hilt's activity factory, so Hilt view models
        // can be created while other view models still go to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application holds a generated component; otherwise
        // it stays null, which is why onDestroy checks for null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default view model creation extras.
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
        public final AppRatingActivity activity;

        public ContextListener(AppRatingActivity appRatingActivity) {
            this.activity = appRatingActivity;
        }

        @Override
        public final void onContextAvailable(Context componentActivity) {
            AppRatingActivity activity = this.activity;
            // The flag limits injection to the first time the listener runs.
            if (!activity.injected) {
                activity.injected = true;
                ((AppRatingActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
            }
        }
    }
}
