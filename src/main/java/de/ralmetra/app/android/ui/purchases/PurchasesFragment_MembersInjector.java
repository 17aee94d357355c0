package de.ralmetra.app.android.ui.purchases;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchasesFragment_MembersInjector implements MembersInjector<PurchasesFragment> {
  public static void injectRepository(PurchasesFragment instance,
      RsmFamilyAndFriendsRepository repository) {
    instance.familyAndFriendsRepository = repository;
  }

  public static void injectTimeProvider(PurchasesFragment instance) {
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }
}
