/*
 * Base view that injects itself through Hilt when constructed, unless it is drawn in the layout
 * editor or was already injected. The component manager is created on first request and then
 * reused.
 */
package de.ralmetra.app.android.ui.lottery.participation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LotteryParticipationContentView extends CoordinatorLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_LotteryParticipationContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // isInEditMode is true in layout previews, so previews render without running injection.
        if (isInEditMode() || this.injected) {
            return;
        }
        this.injected = true;
        ((LotteryParticipationContentView_GeneratedInjector) generatedComponent()).inject((LotteryParticipationContentView) this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ViewComponentManager componentManager() {
        if (this.componentManager == null) {
            // Created once and kept, so every later generatedComponent call goes through the same
            // manager.
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager;
    }
}
