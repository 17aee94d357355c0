/*
 * Maps category codes to constants. fromValue scans the constants in order and returns the match
 * or UNKNOWN, so 6 gives HOME, while -1 and 42 both give UNKNOWN.
 */
package de.ralmetra.app.android.business.persistence.content;

public enum ContentCategory {
  UNKNOWN(-1),
  COUPONS(1),
  PROMOTIONS(2),
  CAMPAIGNS(3),
  BABYWORLD(4),
  PROFILE(5),
  HOME(6),
  SHOPPING(7);

  private final int value;

  ContentCategory(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  public static ContentCategory fromValue(int value) {
    for (ContentCategory contentCategory : values()) {
      if (contentCategory.value == value) {
        return contentCategory;
      }
    }
    return UNKNOWN;
  }
}
