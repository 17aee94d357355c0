package de.ralmetra.app.android.ui.babywelt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;

/**
 * Each static inject method assigns exactly one field on the fragment.
 */
@DaggerGenerated
@QualifierMetadata
public final class ChildFragmentBase_MembersInjector<P extends AbstractChildPresenter<?, ?>> implements MembersInjector<ChildFragmentBase<P>> {
  @Override
  public void injectMembers(ChildFragmentBase<P> instance) {
  }

  public static <P extends AbstractChildPresenter<?, ?>> void injectPushManager(
      ChildFragmentBase<P> instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static <P extends AbstractChildPresenter<?, ?>> void injectTimeProvider(
      ChildFragmentBase<P> instance) {
    // Takes no argument: the time provider is always the SystemTimeProvider singleton.
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }

  public static <P extends AbstractChildPresenter<?, ?>> void injectFamilyAndFriendsRepository(
      ChildFragmentBase<P> instance, RsmFamilyAndFriendsRepository familyAndFriendsRepository) {
    // The family and friends repository is stored in the remoteConfigRepository field.
    instance.remoteConfigRepository = familyAndFriendsRepository;
  }
}
