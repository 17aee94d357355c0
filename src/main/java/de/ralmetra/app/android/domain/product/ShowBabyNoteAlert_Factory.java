/*
 * Builds ShowBabyNoteAlert objects around a KeyValueStore pulled from the provider on each get().
 * It takes the same single store dependency as ConfirmBabyNoteAlertSeen_Factory. Whether both end
 * up using one store depends only on the providers given to each factory.
 */
package de.ralmetra.app.android.domain.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowBabyNoteAlert_Factory implements Factory<ShowBabyNoteAlert> {
  private final Provider<KeyValueStore> kvsProvider;

  public ShowBabyNoteAlert_Factory(Provider<KeyValueStore> kvsProvider) {
    this.kvsProvider = kvsProvider;
  }

  @Override
  public ShowBabyNoteAlert get() {
    return newInstance(kvsProvider.get());
  }

  public static ShowBabyNoteAlert_Factory create(Provider<KeyValueStore> kvsProvider) {
    return new ShowBabyNoteAlert_Factory(kvsProvider);
  }

  public static ShowBabyNoteAlert newInstance(KeyValueStore kvs) {
    return new ShowBabyNoteAlert(kvs);
  }
}
