/*
 * Dagger Factory type for DeleteDownloadsBootstrapTask, with a public no-argument constructor.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf;

import dagger.internal.Factory;

public final class DeleteDownloadsBootstrapTask_Factory
  implements Factory<DeleteDownloadsBootstrapTask> {
  public DeleteDownloadsBootstrapTask_Factory() {}

  @Override
  public final DeleteDownloadsBootstrapTask get() {
    throw null;
  }
}
