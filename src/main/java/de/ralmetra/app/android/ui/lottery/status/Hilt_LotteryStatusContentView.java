/*
 * Base view that injects LotteryStatusContentView's fields through Hilt as soon as it is
 * constructed. The constructor asks for the view component, lazily created by a
 * ViewComponentManager, casts it to LotteryStatusContentView_GeneratedInjector and injects, so
 * subclasses can use their injected fields from the first callback after construction.
 */
package de.ralmetra.app.android.ui.lottery.status;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LotteryStatusContentView extends CoordinatorLayout implements GeneratedComponentManagerHolder {

    public ViewComponentManager componentManager;
    public boolean injected = false;

    public Hilt_LotteryStatusContentView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor preview, where isInEditMode() is true; the injected flag
        // stops a second injection of the same instance.
        if (!isInEditMode() && !injected) {
            injected = true;
            ((LotteryStatusContentView_GeneratedInjector) generatedComponent()).inject((LotteryStatusContentView) this);
        }
    }
    /**
     * The manager is created on first use, and neither accessor synchronizes, so this relies on
     * view code running on one thread.
     */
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
}
