/*
 * Dagger binding that creates ProfileActivity instances and fills their injected fields. attach
 * resolves one binding per dependency key through the linker, and getDependencies reports all four
 * as members-injection dependencies. injectMembers copies each provided value into the activity
 * and then hands the same object to the BaseActivity members binding. get builds the activity and
 * runs that same member injection, so attach must run before get or injectMembers.
 */
package de.ralmetra.app.android.account;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.tracking.ProfileTracking;

import java.util.Set;

import javax.inject.Provider;

public final class ProfileActivity$$InjectAdapter extends Binding<ProfileActivity> implements Provider<ProfileActivity>, MembersInjector<ProfileActivity> {
  private Binding<NetworkMonitor> networkMonitor;
  private Binding<ProfileManager> profileManager;
  private Binding<ProfileTracking> profileTracking;
  private Binding<BaseActivity> supertype;

  public ProfileActivity$$InjectAdapter() {
    // The first key is the provider key and the second is the members-injection key; false marks
    // the binding as not singleton.
    super("de.ralmetra.app.android.account.ProfileActivity", "members/de.ralmetra.app.android.account.ProfileActivity", false, ProfileActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    networkMonitor = (Binding<NetworkMonitor>) linker.a("de.ralmetra.app.android.core.NetworkMonitor", ProfileActivity.class, getClass().getClassLoader());
    profileManager = (Binding<ProfileManager>) linker.a("de.ralmetra.app.android.account.ProfileManager", ProfileActivity.class, getClass().getClassLoader());
    profileTracking = (Binding<ProfileTracking>) linker.a("de.ralmetra.app.android.tracking.ProfileTracking", ProfileActivity.class, getClass().getClassLoader());
    // The "members/" key means BaseActivity's fields are injected into this same instance; no
    // separate BaseActivity is built.
    supertype = (Binding<BaseActivity>) linker.a("members/de.ralmetra.app.android.core.BaseActivity", ProfileActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(networkMonitor);
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(profileTracking);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProfileActivity get() {
    ProfileActivity result = new ProfileActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProfileActivity object) {
    object.networkMonitor = networkMonitor.get();
    object.profileManager = profileManager.get();
    object.profileTracking = profileTracking.get();
    supertype.injectMembers(object);
  }

}
