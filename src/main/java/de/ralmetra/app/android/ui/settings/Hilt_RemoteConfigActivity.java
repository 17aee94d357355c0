/*
 * Base activity that connects RemoteConfigActivity to Hilt. The constructor adds a listener that
 * injects the activity once, on first context availability, through the activity's component.
 * componentManager creates the manager lazily under a lock. getDefaultViewModelProviderFactory
 * routes view model creation through Hilt. onCreate prepares the saved-state holder, and onDestroy
 * clears it. Its fields are set by initializers, which run before the constructor body registers
 * the listener.
 */
package de.ralmetra.app.android.ui.settings;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.ralmetra.app.android.RsmActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_RemoteConfigActivity extends RsmActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile is needed for the lock-free read in componentManager to see a complete object.
     */
    public volatile ActivityComponentManager componentManager;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentManagerLock = new Object();
    /**
     * Shared with ContextListener so the activity is injected at most once.
     */
    public boolean injected = false;

    public Hilt_RemoteConfigActivity() {
        // The cast ties this base class to RemoteConfigActivity; any other subclass fails with
        // ClassCastException.
        addOnContextAvailableListener(new ContextListener((RemoteConfigActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager if it does not exist yet.
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The repeated null check inside the lock keeps a single manager when two threads
                // race.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory from the superclass so it is used when Hilt does not handle the
        // request.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a Hilt component manager application, the holder remains null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder gets new extras; a valid one keeps its state.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards against onCreate having left the holder null.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    static class ContextListener implements OnContextAvailableListener {
        public final RemoteConfigActivity target;

        public ContextListener(RemoteConfigActivity remoteConfigActivity) {
            this.target = remoteConfigActivity;
        }

        @Override
        public final void onContextAvailable(Context context) {
            RemoteConfigActivity target = this.target;
            // Later dispatches find injected already true and do nothing.
            if (!target.injected) {
                // The flag is set before inject, which keeps injection single even if it
                // re-enters.
                target.injected = true;
                ((RemoteConfigActivity_GeneratedInjector) target.generatedComponent()).inject(target);
            }
        }
    }
}
