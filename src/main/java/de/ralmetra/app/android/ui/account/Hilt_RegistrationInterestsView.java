/*
 * Base view for RegistrationInterestsView that injects its fields from the view component in the
 * constructor, directly after the RegistrationStep constructor returns. componentManager() and
 * generatedComponent() share one lazily created manager. Unlike the activity bases, it is created
 * without locking.
 */
package de.ralmetra.app.android.ui.account;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_RegistrationInterestsView extends RegistrationStep implements GeneratedComponentManagerHolder {

    public ViewComponentManager componentManager;

    public boolean injected;
    @Override
    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            // Lazily creates the manager on first access; generatedComponent() repeats the same
            // check, so whichever runs first creates it.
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

    public Hilt_RegistrationInterestsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Injecting here, inside the base constructor, means the fields are set before the body of
        // any subclass constructor runs.
        inject();
    }

    public final void inject() {
        // The guard keeps injection to one call even if inject() is called again later.
        if (!injected) {
            injected = true;
            ((RegistrationInterestsView_GeneratedInjector) generatedComponent()).inject((RegistrationInterestsView) this);
        }
    }
}
