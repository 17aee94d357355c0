/*
 * Base view that injects DorriLiaHeaderView's fields through Hilt during construction, from the
 * three-argument constructor. The view component manager is created lazily, without locking, by
 * whichever accessor runs first. inject() casts the component to
 * DorriLiaHeaderView_GeneratedInjector and runs it at most once.
 */
package de.ralmetra.app.android.ui.dorrilia;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DorriLiaHeaderView extends ConstraintLayout implements GeneratedComponentManagerHolder {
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
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    public Hilt_DorriLiaHeaderView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Injection happens before DorriLiaHeaderView's field initializers and constructor body
        // run. That body can therefore use the injected loader, but a field initializer there
        // would overwrite it.
        inject();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((DorriLiaHeaderView_GeneratedInjector) generatedComponent()).inject((DorriLiaHeaderView) this);
        }
    }
}
