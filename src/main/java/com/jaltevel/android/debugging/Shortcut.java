/*
 * Declares a class whose only member is the empty nested Descriptor interface.
 */
package com.jaltevel.android.debugging;

public class Shortcut {

  public interface Descriptor {

  }
}
