package de.ralmetra.app.android.ui.dorrilia;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Header view base that creates its ViewComponentManager on first request, not at construction.
 */
public abstract class Hilt_DorriLiaHeaderView extends ConstraintLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    @Override
    public final Object C0() {
        // Created once and then reused. The check takes no lock, so call this from the UI thread.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this);
        }
        return this.componentManager.C0();
    }

    /**
     * Forwards defStyleAttr to ConstraintLayout along with the context and attributes.
     */
    public Hilt_DorriLiaHeaderView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
