/*
 * Unit of time persisted as an int code, with UNKNOWN as the fallback for codes that match no
 * constant.
 */
package de.ralmetra.app.android.business.persistence.content;

public enum TimeUnit {
  UNKNOWN(-1),
  SECOND(-2),
  HOUR(0),
  DAY(1),
  WEEK(2),
  MONTH(3);

  private final int value;

  TimeUnit(int value) {
    this.value = value;
  }

  /**
   * Linear scan over values(); for example, 0 gives HOUR and 7 gives UNKNOWN.
   */
  public static TimeUnit fromValue(int value) {
    for (TimeUnit timeUnit : values()) {
      if (timeUnit.value == value) {
        return timeUnit;
      }
    }
    return UNKNOWN;
  }

  public int getValue() {
    return value;
  }

}
