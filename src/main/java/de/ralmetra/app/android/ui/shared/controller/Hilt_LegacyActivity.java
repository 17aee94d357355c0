/*
 * Hilt base for LegacyActivity. It lazily builds the activity component manager and injects fields
 * once, when the context becomes available. The constructor registers the listener that calls
 * inject(), which subclasses such as Hilt_UsageDataActivity override. onCreate fetches the
 * SavedStateHandle holder and supplies its extras if missing; onDestroy clears it.
 */
package de.ralmetra.app.android.ui.shared.controller;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class Hilt_LegacyActivity<VIEW_BINDING extends ViewBinding> extends BaseActivity<VIEW_BINDING> implements GeneratedComponentManagerHolder
{
    /**
     * Set in onCreate only when the application is a Hilt component holder. Otherwise it stays
     * null, which onDestroy checks.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * Guards inject() so that a later context callback does not inject twice.
     */
    public boolean injected;
    
    public Hilt_LegacyActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor, so injection runs when the base activity dispatches
        // context availability during super.onCreate.
        this.addOnContextAvailableListener(new ContextListener((LegacyActivity)this));
    }
    
    public final ActivityComponentManager componentManager() {
        // Double-checked locking on componentLock with the volatile field, so only one manager is
        // created even if threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
    
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so re-entry or a repeated callback returns at
            // once.
            this.injected = true;
            ((LegacyActivity_GeneratedInjector)this.generatedComponent()).inject((LegacyActivity)this);
        }
    }
    
    @Override
    public void onCreate(final Bundle state) {
        super.onCreate(state);
        // The holder step is skipped when the application does not hold Hilt components, leaving
        // savedStateHandleHolder null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            // An invalid holder has no extras yet. Supplying the default creation extras lets view
            // models that use a SavedStateHandle be created.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        final SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // This runs only when onCreate set the holder; clearing it ends its use with this
        // activity.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    static class ContextListener implements OnContextAvailableListener
    {
        public final Hilt_LegacyActivity activity;

        public ContextListener(LegacyActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onContextAvailable(Context context) {
            this.activity.inject();
        }
    }
}
