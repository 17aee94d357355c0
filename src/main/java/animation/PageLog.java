/*
 * Static logging helpers. updateLogThrottle opens logDebug output once more than 1000 GL.getTime
 * units have passed since it last opened, and closes it otherwise. logChanged prints a value only
 * when it differs from the last one recorded under its key.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public final class PageLog extends ModelBase {

  private static int lastLogTime;
  private static boolean logEnabled = true;
  private static AnnotationMap loggedValues = new AnnotationMap();

  public static void updateLogThrottle() {
    int now = GL.getTime();
    // lastLogTime moves only when logging opens, so with lastLogTime 5000 a call at 5500 closes
    // logging and a call at 6001 reopens it.
    if (now - 1000 > lastLogTime) {
      logEnabled = true;
      lastLogTime = now;
    } else {
      logEnabled = false;
    }

  }

  public static void logChanged(String key, String value) {
    if (loggedValues.exists(key) && ValueConverter.areEqual(loggedValues.get(key), (Object)value)) {
      return;
    }

    loggedValues.set(key, (Object)value);
    Log.debug("LogChanged", value);
  }

  public static void logDebug(String message) {
    if (logEnabled) Log.debug("Log", message);
  }
}
