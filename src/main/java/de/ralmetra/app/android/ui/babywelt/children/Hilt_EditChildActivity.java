/*
 * Base of EditChildActivity that wires Hilt into it. Members are injected once the context becomes
 * available, and the activity component manager is created lazily on first use. The saved-state
 * handle holder is set up in onCreate and cleared in onDestroy. Both generatedComponent and the
 * default view model factory go through that manager or Hilt's factories, so injection and view
 * models share one activity component.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_EditChildActivity extends SaveChildActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder savedStateHandleHolder;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_EditChildActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            // The cast ties this base to EditChildActivity. Any other subclass throws
            // ClassCastException at construction.
            final EditChildActivity editChildActivity = (EditChildActivity) Hilt_EditChildActivity.this;

            @Override
            public final void onContextAvailable(@NonNull Context context) {
                if (!this.editChildActivity.injected) {
                    // The flag is set before injecting, so a repeated context callback never
                    // injects the same activity twice.
                    this.editChildActivity.injected = true;
                    ((EditChildActivity_GeneratedInjector) this.editChildActivity.generatedComponent())
                            .injectMembers(this.editChildActivity);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // The holder gets the default view model creation extras only when it reports itself
        // invalid.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    @CallSuper
    public final void onDestroy() {
        super.onDestroy();
        // The holder stays null if onCreate never reached the assignment, so clearing is skipped
        // in that case.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked check skips the lock once a manager exists. The second check, under
        // componentLock, keeps two threads from each creating one.
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new ActivityComponentManager(this);
            }
        return this.componentManager;
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
