package de.syritia.blaetterkatalog.android.codebase.app.shelf;

import de.syritia.blaetterkatalog.android.codebase.app.BootstrapTask;

public class DeleteDownloadsBootstrapTask implements BootstrapTask {
  @Override
  public final int compareTo(BootstrapTask o) {
    // Orders by comparing the fixed priority 5 with the other task's priority.
    return Integer.compare(5, o.getPriority());
  }

  @Override
  public int getPriority() {
    return 5;
  }
}
