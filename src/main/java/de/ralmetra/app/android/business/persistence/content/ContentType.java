/*
 * Content kinds with integer codes. byValue maps a code back, so 11 gives PODCAST, while null or
 * an unmatched code such as 99 gives UNKNOWN. The comparison uses Integer.equals on each
 * constant's boxed code.
 */
package de.ralmetra.app.android.business.persistence.content;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public enum ContentType {
  UNKNOWN(-1),
  GUIDE(10),
  PODCAST(11),
  SCAN_AND_GO(12);

  private final int value;

  @ParcelConstructor
  ContentType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  public static ContentType byValue(final Integer value) {
    if (value == null) {
      return UNKNOWN;
    }

    for (ContentType contentType : values()) {
      if (value.equals(contentType.getValue())) {
        return contentType;
      }
    }
    return UNKNOWN;
  }
}
