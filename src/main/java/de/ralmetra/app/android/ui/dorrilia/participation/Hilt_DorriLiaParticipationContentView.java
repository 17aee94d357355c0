/*
 * Hilt base for the participation content view, which is a CoordinatorLayout. The constructor gets
 * the view component through a component manager created on first use and injects the view's
 * fields, except in edit mode.
 */
package de.ralmetra.app.android.ui.dorrilia.participation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DorriLiaParticipationContentView extends CoordinatorLayout implements GeneratedComponentManagerHolder {

  public ViewComponentManager componentManager;

  public boolean injected = false;

  public Hilt_DorriLiaParticipationContentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // isInEditMode is true in layout previews, where no component can be reached. The injected
    // flag prevents a second injection.
    if (!isInEditMode() && !injected) {
      injected = true;
      ((DorriLiaParticipationContentView_GeneratedInjector) generatedComponent())
          .injectDorriLiaParticipationContentView((DorriLiaParticipationContentView) this);
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created on the first call and reused afterwards. Unlike the fragment's manager, creation
    // takes no lock.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
