/*
 * Registers NotificationModule with the Dagger object graph. getBindings maps the
 * NotificationController key to a provider. Once that provider is attached to a Context binding,
 * each get calls the module's provideNotificationController with the resolved Context. The module
 * lists BaseListFragment's members as injectable and has no static injections or included modules.
 */
package de.ralmetra.app.android.notification.module;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.ralmetra.app.android.notification.NotificationController;

import java.util.Set;

import javax.inject.Provider;

public final class NotificationModule$$ModuleAdapter extends ModuleAdapter<NotificationModule> {
  private static final String[] INJECTS = { "members/de.ralmetra.app.android.core.BaseListFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public NotificationModule$$ModuleAdapter() {
    // The flags mean: it does not override other bindings, it is not complete, so bindings such as
    // Context must come from other modules, and it is a library module.
    super(NotificationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public NotificationModule newModule() {
    return new NotificationModule();
  }

  @Override
  public void getBindings(BindingsGroup map, NotificationModule module) {
    map.a("de.ralmetra.app.android.notification.NotificationController", new ProvideNotificationControllerProvidesAdapter(module));
  }

  public static final class ProvideNotificationControllerProvidesAdapter extends ProvidesBinding<NotificationController> implements Provider<NotificationController> {
    private final NotificationModule module;
    private Binding<Context> context;

    public ProvideNotificationControllerProvidesAdapter(NotificationModule module) {
      // Keyed by NotificationController. false means the result is not cached, so each get calls
      // the provider method again.
      super("de.ralmetra.app.android.notification.NotificationController", false, "de.ralmetra.app.android.notification.module.NotificationModule", "provideNotificationController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", NotificationModule.class, getClass().getClassLoader());
    }

    @Override
    public NotificationController get() {
      return module.provideNotificationController(context.get());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Context is a get-dependency: it is resolved and passed to the provider method rather than
      // injected into fields.
      getBindings.add(context);
    }

  }

}
