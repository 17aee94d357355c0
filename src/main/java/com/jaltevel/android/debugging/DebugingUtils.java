/*
 * Writes debug and error messages to Android's Log, but only while the shared static flag enabled
 * is true. The overloads that take a sender use the sender's simple class name as the tag and pass
 * the work to the String-tag versions.
 */
package com.jaltevel.android.debugging;

import android.util.Log;

public class DebugingUtils {

  /**
   * Starts false, so nothing is logged until some caller sets it.
   */
  public  static boolean enabled = false;


  public static <T> void logDebug ( T sender, String message ) {
    // sender must not be null, because getClass() is called on it.
    logDebug( sender.getClass ( ).getSimpleName ( ), message );
  }

  public static void logDebug ( String tag, String message ) {
    if ( enabled )
      Log.d ( tag + "", message + "" );
  }

  public static <T> void logError ( T sender, String message, Throwable e ) {
    logError ( sender.getClass ( ).getSimpleName ( ), message, e );
  }

  public static <T> void logError ( T sender, String message ) {
    logError ( sender.getClass ( ).getSimpleName ( ), message );
  }

  public static void logError ( String tag, String message ) {
    if ( enabled )
      Log.e ( tag + "", message + "" );
  }

  public static void logError ( String tag, String message, Throwable e ) {
    if ( enabled )
      Log.e ( tag + "", message + "", e );
  }
}
