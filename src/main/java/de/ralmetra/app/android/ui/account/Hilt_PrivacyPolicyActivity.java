/*
 * Base activity that injects the fields of PrivacyPolicyActivity and connects view-model creation
 * and saved state to the activity lifecycle. The constructor registers a context listener, so
 * injection happens when the activity's context becomes available. The component manager is
 * created lazily and shared by generatedComponent(), onCreate and that listener. onCreate fetches
 * the saved-state holder after super.onCreate, and onDestroy clears it.
 */
package de.ralmetra.app.android.ui.account;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.android.ui.shared.controller.PresenterActivity;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

public abstract class Hilt_PrivacyPolicyActivity<P extends Presenter> extends PresenterActivity<P> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked null check in componentManager() sees a fully constructed
     * manager that another thread published.
     */
    public volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder savedStateHandleHolder;

    public final Object componentManagerLock = new Object();

    /**
     * Set before inject is called, so the listener injects at most once even if it fires again.
     */
    public boolean injected = false;

    public Hilt_PrivacyPolicyActivity() {
        // Every concrete subclass must be a PrivacyPolicyActivity; any other subclass fails here
        // with ClassCastException.
        addOnContextAvailableListener(new ContextListener((PrivacyPolicyActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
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
        // Wraps the superclass factory, so view models not handled by the injection setup still
        // fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder receives the default creation extras, so view models created later
        // have saved-state data to read.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is null when onCreate never reached the assignment above.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    static class ContextListener implements OnContextAvailableListener {

        public final PrivacyPolicyActivity activity;

        public ContextListener(PrivacyPolicyActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onContextAvailable(Context context) {
            if (!activity.injected) {
                activity.injected = true;
                ((PrivacyPolicyActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
            }
        }
    }
}
