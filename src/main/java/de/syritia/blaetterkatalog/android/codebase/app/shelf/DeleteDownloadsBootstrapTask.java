package de.syritia.blaetterkatalog.android.codebase.app.shelf;

import de.syritia.blaetterkatalog.android.codebase.app.BootstrapTask;

public class DeleteDownloadsBootstrapTask implements BootstrapTask {
  @Override
  public final int compareTo(Object o) {
    // Orders by comparing the fixed order 5 with the other task's getOrder(); the argument must be
    // a BootstrapTask or the cast throws.
    return Integer.compare(5, ((BootstrapTask) o).getOrder());
  }

  @Override
  public int getOrder() {
    return 5;
  }
}
