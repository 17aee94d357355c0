package de.ralmetra.app.android.account;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.ralmetra.app.android.tracking.ProfileTracking;

import java.util.Set;

/**
 * Dagger members injector for {@link ProfileDetailView}.
 *
 * @see javax.inject.Inject
 * @see dagger.ObjectGraph
 */
@SuppressWarnings("unchecked,unused")
public final class ProfileDetailView$$InjectAdapter extends Binding<ProfileDetailView> implements MembersInjector<ProfileDetailView> {
  /**
   * Resolved in attach and null until then, so injectMembers must run after linking.
   */
  private Binding<ProfileTracking> profileTracking;

  /**
   * Creates a new {@code de.ralmetra.app.android.account.ProfileDetailView} members binding.
   */
  public ProfileDetailView$$InjectAdapter() {
    // Registered under the members key only. Views come from their own constructors, not from this
    // binding.
    super(null, "members/de.ralmetra.app.android.account.ProfileDetailView", false, ProfileDetailView.class);
  }

  /*
   * Link the binding of {@link ProfileTracking}.
   */
  @Override
  public void attach(Linker linker) {
    profileTracking = (Binding<ProfileTracking>) linker.a("de.ralmetra.app.android.tracking.ProfileTracking", ProfileDetailView.class, getClass().getClassLoader());
  }

  /*
   * List the bindings needed to inject the members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(profileTracking);
  }

  /*
   * Inject the members of {@link ProfileDetailView}.
   */
  @Override
  public void injectMembers(ProfileDetailView object) {
    // Sets the field that the view's click handlers use for tracking.
    object.profileTracking = profileTracking.get();
  }

}
