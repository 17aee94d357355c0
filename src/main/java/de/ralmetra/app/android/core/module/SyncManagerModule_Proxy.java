/*
 * Holds only a private constructor, so the class can never be instantiated.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SyncManagerModule_Proxy {
  private SyncManagerModule_Proxy() {
  }
}
