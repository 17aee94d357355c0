/*
 * Produces a ConfirmBabyNoteAlertSeen wired to a KeyValueStore. get() reads the store from the
 * provider each time and hands it to newInstance(), which can also be called directly with a store
 * already at hand. The binding carries no scope, so every get() returns a separate object.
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
public final class ConfirmBabyNoteAlertSeen_Factory implements Factory<ConfirmBabyNoteAlertSeen> {
  private final Provider<KeyValueStore> kvsProvider;

  public ConfirmBabyNoteAlertSeen_Factory(Provider<KeyValueStore> kvsProvider) {
    this.kvsProvider = kvsProvider;
  }

  @Override
  public ConfirmBabyNoteAlertSeen get() {
    return newInstance(kvsProvider.get());
  }

  public static ConfirmBabyNoteAlertSeen_Factory create(Provider<KeyValueStore> kvsProvider) {
    return new ConfirmBabyNoteAlertSeen_Factory(kvsProvider);
  }

  public static ConfirmBabyNoteAlertSeen newInstance(KeyValueStore kvs) {
    return new ConfirmBabyNoteAlertSeen(kvs);
  }
}
