package de.ralmetra.app.android.ui.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Gives the view a component that is built on first request.
 */
public abstract class Hilt_CartActionView extends FrameLayout implements GeneratedComponentManagerHolder {

  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_CartActionView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  public final Object generatedComponent() {
    // Created on the first generatedComponent call and reused after that. This class does no
    // locking.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this);
    }
    return componentManager.generatedComponent();
  }
}
