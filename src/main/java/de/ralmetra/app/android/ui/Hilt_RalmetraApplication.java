package de.ralmetra.app.android.ui;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.ralmetra.app.android.di.PersistenceModule;
import de.ralmetra.app.android.ui.module.SharedPreferencesModule;
import de.ralmetra.app.android.di.SyncModule;
import de.ralmetra.app.business.util.BusinessUtilsModule;

public abstract class Hilt_RalmetraApplication extends MultiDexApplication implements GeneratedComponentManagerHolder  {
  /**
   * Builds the singleton component on first use; modules the builder lacks get no-argument
   * defaults.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      DaggerRalmetraApplication_HiltComponents_SingletonC.Builder builder = new DaggerRalmetraApplication_HiltComponents_SingletonC.Builder();
      // Wraps this application so the graph can hand it out as the application context.
      ApplicationContextModule applicationContextModule = new ApplicationContextModule(Hilt_RalmetraApplication.this);
      if (builder.businessUtilsModule == null) {
        builder.businessUtilsModule = new BusinessUtilsModule();
      }
      if (builder.persistenceModule == null) {
        builder.persistenceModule = new PersistenceModule();
      }
      if (builder.sharedPreferencesModule == null) {
        builder.sharedPreferencesModule = new SharedPreferencesModule();
      }
      if (builder.syncModule == null) {
        builder.syncModule = new SyncModule();
      }
      return new DaggerRalmetraApplication_HiltComponents_SingletonC.SingletonCImpl(applicationContextModule,
          builder.businessUtilsModule, builder.persistenceModule, builder.sharedPreferencesModule, builder.syncModule);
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
