/*
 * Bootstrap task that reports priority 0 and orders itself against other tasks by their priority.
 */
package de.syritia.blaetterkatalog.android.codebase.app.model;

import de.syritia.blaetterkatalog.android.codebase.app.BootstrapTask;

public class LocalizationBootstrapTask
implements BootstrapTask
{
  public int compareTo(BootstrapTask task)
  {
    // Compares 0 with the other task's priority, so another task with priority 5 yields -1 and one
    // with priority 0 yields 0.
    return Integer.valueOf(0).compareTo(Integer.valueOf(task.getPriority()));
  }
  
  public int getPriority()
  {
    return 0;
  }
}
