/*
 * Base view for RegistrationNameView that injects its fields from the view component during its
 * two-argument constructor. A single component manager, created on first use without locking,
 * backs both componentManager() and generatedComponent(), and the injected flag keeps injection to
 * one run.
 */
package de.ralmetra.app.android.ui.account;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_RegistrationNameView extends RegistrationStep implements GeneratedComponentManagerHolder {

    public ViewComponentManager componentManager;

    public boolean injected;
    @Override
    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager;
    }


    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    public Hilt_RegistrationNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast inside inject() requires the instance to be a RegistrationNameView.
        inject();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((RegistrationNameView_GeneratedInjector) generatedComponent()).inject((RegistrationNameView) this);
        }
    }
}
