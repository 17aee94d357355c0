package de.ralmetra.app.feature.peltedor.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Each call builds a new EmojiCompatHandler; its constructor takes no injected dependencies.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EmojiCompatHandler_Factory implements Factory<EmojiCompatHandler> {
  @Override
  public EmojiCompatHandler get() {
    return new EmojiCompatHandler();
  }

  public static final class InstanceHolder {
  }
}
