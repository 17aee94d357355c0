/*
 * Base class that links ProductDetailsPriceView to Hilt. It lazily creates a ViewComponentManager,
 * and its constructor fetches the view's component, cast to
 * ProductDetailsPriceView_GeneratedInjector, once.
 */
package de.ralmetra.app.android.ui.product;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ProductDetailsPriceView extends ConstraintLayout implements
        GeneratedComponentManagerHolder {
  public ViewComponentManager componentManager;

  public boolean injected;

  public Hilt_ProductDetailsPriceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Skipped in edit mode, where layout previews build the view without a Hilt component. The
    // flag keeps the step to one run per instance.
    if (!injected && !isInEditMode()) {
      injected = true;
      ((ProductDetailsPriceView_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    // The manager is created without any lock, unlike the fragment's manager.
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
