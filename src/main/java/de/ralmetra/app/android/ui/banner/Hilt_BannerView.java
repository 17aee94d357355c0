package de.ralmetra.app.android.ui.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base view that creates its ViewComponentManager lazily rather than in the constructor.
 */
public abstract class Hilt_BannerView extends RelativeLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    @Override
    public final Object C0() {
        // Created on the first call, then reused. The check takes no lock, so call this from the
        // UI thread.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this);
        }
        return this.componentManager.C0();
    }

    public Hilt_BannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
