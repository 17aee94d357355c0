package de.ralmetra.app.android.ui;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_RalmetraApplication extends MultiDexApplication implements GeneratedComponentManagerHolder  {
  /**
   * Builds the singleton component on first use.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Wraps this application so the graph can hand it out as the application context; build()
      // gives every module the builder lacks its no-argument default.
      return DaggerRalmetraApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_RalmetraApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // Guards against injecting twice if onCreate runs again; injection precedes super.onCreate.
    if (!injected) {
      injected = true;
      ((RalmetraApplication_GeneratedInjector) generatedComponent()).inject(((RalmetraApplication) this));
    }
    super.onCreate();
  }
}
