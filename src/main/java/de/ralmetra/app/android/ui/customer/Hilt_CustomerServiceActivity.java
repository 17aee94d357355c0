/*
 * Base class that connects CustomerServiceActivity to a Hilt activity component. A listener
 * registered in the constructor injects the activity's fields once a context is available.
 * componentManager() lazily creates the single ActivityComponentManager that both injection and
 * generatedComponent() read. onCreate fetches the SavedStateHandleHolder from that manager and
 * onDestroy clears it. The default ViewModel factory is wrapped so Hilt view models can be created
 * for this activity.
 */
package de.ralmetra.app.android.ui.customer;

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

public abstract class Hilt_CustomerServiceActivity extends MaintenanceAwareActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_CustomerServiceActivity() {
        // Registering in the constructor, before onCreate runs, means the fields are set by the
        // time code after super.onCreate uses them.
        addOnContextAvailableListener(new ContextListener((CustomerServiceActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field and componentManagerLock make concurrent
        // first calls create exactly one manager, and the unlocked outer check avoids taking the
        // lock after creation.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is read only after super.onCreate. An invalid holder then receives the
        // activity's default view-model creation extras.
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // savedStateHandleHolder is assigned only in onCreate, so the null check covers a destroy
        // that happens without that assignment.
        if (savedStateHandleHolder != null) {
        savedStateHandleHolder.clear();
    }
    }

    static class ContextListener implements OnContextAvailableListener {
        public final CustomerServiceActivity activity;

        public ContextListener(CustomerServiceActivity customerServiceActivity) {
            this.activity = customerServiceActivity;
        }

        @Override
        public final void onContextAvailable(Context componentActivity) {
            CustomerServiceActivity customerServiceActivity = this.activity;
            // The injected flag limits injection to the first call, even if the listener fires
            // again.
            if (!customerServiceActivity.injected) {
                customerServiceActivity.injected = true;
                ((CustomerServiceActivity_GeneratedInjector) customerServiceActivity.generatedComponent()).inject(customerServiceActivity);
            }
        }
    }
}
