package de.ralmetra.app.android.tracking;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import de.ralmetra.app.android.core.RalmetraApplication;

import java.util.Set;

import javax.inject.Provider;

public final class TrackingModule$$ModuleAdapter$ProvideNetworkMonitorProvidesAdapter extends ProvidesBinding<TrackingLayer>
    implements Provider<TrackingLayer> {
  private final TrackingModule module;
  private Binding<RalmetraApplication> context;

  public TrackingModule$$ModuleAdapter$ProvideNetworkMonitorProvidesAdapter(TrackingModule module) {
    // The method name string must match TrackingModule's provider method, even though the key is
    // the TrackingLayer type name.
    super("de.ralmetra.app.android.tracking.TrackingLayer", true, "de.ralmetra.app.android.tracking.TrackingModule", "provideNetworkMonitor");
    this.module = module;
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The context field is only set here. Calling get() before attach() dereferences a null field.
    context = (Binding<RalmetraApplication>) linker.a("de.ralmetra.app.android.core.RalmetraApplication", TrackingModule.class, getClass().getClassLoader());
  }

  @Override
  public TrackingLayer get() {
    return module.provideNetworkMonitor(context.get());
  }

  /**
   * Reporting the application binding lets the graph link it before this one.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }
}
