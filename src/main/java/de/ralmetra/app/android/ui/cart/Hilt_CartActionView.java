/*
 * Base FrameLayout that injects a CartActionView while it is being constructed from XML
 * attributes. It lazily creates a ViewComponentManager, gets the component from it and casts that
 * to the CartActionView entry point. The injected flag limits injection to one time per view.
 */
package de.ralmetra.app.android.ui.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_CartActionView extends FrameLayout implements GeneratedComponentManagerHolder {

  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_CartActionView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
        // Called inside the constructor, so injection finishes before the subclass constructor
        // body runs.
        inject();
  }
    @Override
    public final ViewComponentManager componentManager() {
        // Created lazily without locking; componentManager and generatedComponent share this one
        // field.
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

    public final void inject() {
        // The flag is set before the inject call, so a later call does nothing even if the first
        // one threw.
        if (!injected) {
            injected = true;
            ((CartActionView_GeneratedInjector) generatedComponent()).inject((CartActionView) this);
        }
    }
}
