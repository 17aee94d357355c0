/*
 * Dagger factory that builds EmojiCompatHandler through its no-argument constructor. create()
 * returns one shared factory object kept in a lazily loaded holder class, while get() and
 * newInstance() both build a new handler on every call.
 */
package de.ralmetra.app.feature.peltedor.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EmojiCompatHandler_Factory implements Factory<EmojiCompatHandler> {
  @Override
  public EmojiCompatHandler get() {
    return newInstance();
  }

  public static EmojiCompatHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmojiCompatHandler newInstance() {
    return new EmojiCompatHandler();
  }

  private static final class InstanceHolder {
    static final EmojiCompatHandler_Factory INSTANCE = new EmojiCompatHandler_Factory();
  }
}
