/*
 * Base view that injects BannerView's fields through Hilt as soon as it is constructed. The view
 * component manager is created lazily on first use by either accessor and then reused. inject()
 * casts the component to BannerView_GeneratedInjector and runs it at most once, guarded by the
 * injected flag.
 */
package de.ralmetra.app.android.ui.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_BannerView extends RelativeLayout implements GeneratedComponentManagerHolder {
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

    /**
     * inject() runs inside this constructor, before BannerView's own field initializers and
     * constructor body. The injected fields are therefore usable in that body, but a field
     * initializer in BannerView would overwrite them.
     */
    public Hilt_BannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((BannerView_GeneratedInjector) generatedComponent()).inject((BannerView) this);
        }
    }
}
