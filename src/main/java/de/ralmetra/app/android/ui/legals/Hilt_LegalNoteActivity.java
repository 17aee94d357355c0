/*
 * Base activity that connects LegalNoteActivity to Hilt. It lazily builds one
 * ActivityComponentManager, injects the activity once when its context becomes available, and
 * sends default view model creation through Hilt's activity factory. The constructor registers the
 * context listener, so subclasses need no injection call. onCreate fetches the saved-state-handle
 * holder after super.onCreate, and onDestroy clears it, so the holder spans the activity's
 * create–destroy life.
 */
package de.ralmetra.app.android.ui.legals;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.ralmetra.app.android.RsmActivity;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

public abstract class Hilt_LegalNoteActivity extends RsmActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the null check made outside the lock in componentManager sees a fully built
     * manager written by another thread.
     */
    public volatile ActivityComponentManager componentManager;

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Guards the creation of componentManager. It is assigned once in the constructor.
     */
    public final Object componentManagerLock;

    public boolean injected;

    public Hilt_LegalNoteActivity() {
        super(0);
        // Hilt's _initHiltInternal, written out: the lock, the flag and the context listener.
        componentManagerLock = new Object();
        injected = false;
        // The cast means every concrete instance must be a LegalNoteActivity; any other subclass
        // throws ClassCastException here.
        addOnContextAvailableListener(new ContextListener((LegalNoteActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked: the second null test inside the lock stops two threads that both saw
        // null from building two managers.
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
        // The superclass factory is passed as the delegate on which Hilt's activity factory is
        // built.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs after super.onCreate, where ComponentActivity notifies context listeners, so
        // injection has already happened by this line.
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // An invalid holder is given the activity's default creation extras before any view model
    // reads its SavedStateHandle.
    if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is null if onCreate never reached its assignment, and this check prevents a
        // NullPointerException on destroy.
        if (savedStateHandleHolder != null) {
        savedStateHandleHolder.clear();
    }
    }

    static class ContextListener implements OnContextAvailableListener {

        public final LegalNoteActivity activity;

        public ContextListener(LegalNoteActivity legalNoteActivity) {
            this.activity = legalNoteActivity;
        }

        @Override
        public final void onContextAvailable(Context componentActivity) {
            Hilt_LegalNoteActivity hilt_LegalNoteActivity = this.activity;
            if (hilt_LegalNoteActivity.injected) {
                return;
            }
            // The flag is set before the component is touched, so any later call returns early.
            hilt_LegalNoteActivity.injected = true;
            ((LegalNoteActivity_GeneratedInjector) hilt_LegalNoteActivity.generatedComponent()).inject((LegalNoteActivity) hilt_LegalNoteActivity);
        }
    }
}
