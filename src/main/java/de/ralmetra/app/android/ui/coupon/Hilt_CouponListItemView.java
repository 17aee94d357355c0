/*
 * Injects the coupon list item view's dependencies once, during construction. Either accessor
 * creates the component manager lazily on first use. The injected flag keeps a later inject call
 * from injecting again.
 */
package de.ralmetra.app.android.ui.coupon;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_CouponListItemView extends BaseCouponListItemView implements GeneratedComponentManagerHolder {

  public ViewComponentManager componentManager;
  public boolean injected;

  public Hilt_CouponListItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
        inject();
  }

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

    /**
     * The flag is set before the injector runs, so a call that re-enters during injection returns
     * without injecting a second time.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            ((CouponListItemView_GeneratedInjector) generatedComponent()).injectCouponListItemView((CouponListItemView) this);
        }
    }
}
