package de.ralmetra.tracking.console;

public final class R {
  public static final class string {
  }
}
