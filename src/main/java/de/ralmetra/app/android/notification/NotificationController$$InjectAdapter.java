/*
 * Lets the Dagger object graph build and fill NotificationController. attach resolves the
 * ProfileManager binding through the linker, getDependencies reports it as a members-injection
 * dependency, and get creates a controller and then sets its profileManager field. attach must run
 * before get or injectMembers, because the profileManager binding stays null until then.
 */
package de.ralmetra.app.android.notification;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.ralmetra.app.android.account.ProfileManager;

import java.util.Set;

import javax.inject.Provider;

public final class NotificationController$$InjectAdapter extends Binding<NotificationController> implements MembersInjector<NotificationController>, Provider<NotificationController> {
  private Binding<ProfileManager> profileManager;

  public NotificationController$$InjectAdapter() {
    // The first key lets the graph provide the controller itself, the members/ key requests field
    // injection only, and false marks the binding as not a singleton.
    super("de.ralmetra.app.android.notification.NotificationController", "members/de.ralmetra.app.android.notification.NotificationController", false, NotificationController.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    profileManager = (Binding<ProfileManager>) linker.requestBinding("de.ralmetra.app.android.account.ProfileManager", NotificationController.class, getClass().getClassLoader());
  }

  @Override
  public NotificationController get() {
    NotificationController result = new NotificationController();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(profileManager);
  }

  @Override
  public void injectMembers(NotificationController object) {
    object.profileManager = profileManager.get();
  }

}
