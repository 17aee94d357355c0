/*
 * Base activity that connects DigibonInfoActivity to Hilt. The constructor registers a listener
 * that injects the activity the first time a context is available. The component manager is built
 * lazily with double-checked locking. The default ViewModel factory is wrapped so Hilt can supply
 * view models. onCreate gets the saved-state holder and gives it creation extras when it is
 * invalid, and onDestroy clears it. The injected flag is state shared between the activity and its
 * listener.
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

public abstract class Hilt_DigibonInfoActivity extends RsmActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile lets the unsynchronized first check in componentManager see a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentManagerLock;
    /**
     * Read and set only by ContextListener; it keeps injection to one run per activity instance.
     */
    public boolean injected;

    public Hilt_DigibonInfoActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // The cast means only DigibonInfoActivity can extend this class; any other subclass would
        // throw ClassCastException here.
        addOnContextAvailableListener(new ContextListener((DigibonInfoActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the component manager.
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The activity's own factory is passed in as the one to fall back on.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is only set when the application is a Hilt component manager; otherwise it
        // stays null and onDestroy skips clearing it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default creation extras so SavedStateHandle-backed
            // view models can be built.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate never set the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    static class ContextListener implements OnContextAvailableListener {
        public final DigibonInfoActivity target;

        public ContextListener(DigibonInfoActivity digibonInfoActivity) {
            this.target = digibonInfoActivity;
        }

        @Override
        public final void onContextAvailable(Context context) {
            DigibonInfoActivity target = this.target;
            // inject is skipped if the listener is dispatched again for the same activity.
            if (!target.injected) {
                // The flag is set before inject runs, so a nested dispatch during injection does
                // not inject twice.
                target.injected = true;
                ((DigibonInfoActivity_GeneratedInjector) target.generatedComponent()).inject(target);
            }
        }
    }
}
