/*
 * LinearLayout base that injects its subclass from the constructor. inject() fetches the lazily
 * created view component, casts it to the entry point and injects once, guarded by the injected
 * flag.
 */
package de.ralmetra.app.android.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ProfileBabyworldStatusBaseView extends LinearLayout implements GeneratedComponentManagerHolder {
  /** The cached component manager, or null if it hasn't been created yet. */
  public ViewComponentManager componentManager;

  public boolean injected;

  public final ViewComponentManager componentManager() {
      // generatedComponent() creates the manager on first use.
      generatedComponent();
      return componentManager;
  }


  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }

  public Hilt_ProfileBabyworldStatusBaseView(Context context, AttributeSet attribute) {
    super(context, attribute);
    // Fields are set before any subclass constructor body runs.
    inject();
  }

  public final void inject() {
    if (!injected) {
      // The cast through Object compiles regardless of how the types relate; at runtime it throws
      // ClassCastException unless this is a ProfileBabyworldStatusView.
      injected = true;
      ((ProfileBabyworldStatusBaseView_GeneratedInjector) generatedComponent()).inject((ProfileBabyworldStatusView) (Object) this);
    }
  }
}
