/*
 * Gives a Firebase messaging service its Hilt component. The component manager is created lazily
 * under a lock, and onCreate injects the subclass's fields once, before the platform's onCreate
 * runs.
 */
package de.ralmetra.app.android.ui.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_RalmetraFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    /**
     * volatile lets the unlocked null check see a manager that another thread has published. The
     * lock around the second check stops two managers from being built.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_RalmetraFirebaseMessagingService() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public final ServiceComponentManager componentManager() {
        // generatedComponent() creates the manager on first use.
        generatedComponent();
        return componentManager;
    }


    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Injection runs before super.onCreate, so the fields are set by the time the superclass's
        // startup code runs. The flag keeps a repeated onCreate from injecting a second time.
        if (!this.injected) {
            this.injected = true;
            ((RalmetraFirebaseMessagingService_GeneratedInjector) generatedComponent()).inject((RalmetraFirebaseMessagingService) this);
        }
        super.onCreate();
    }
}
