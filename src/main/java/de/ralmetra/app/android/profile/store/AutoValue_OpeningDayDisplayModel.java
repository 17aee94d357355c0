/*
 * Immutable value of one opening-day entry: a days label, an extra flag and its list of opening
 * times. Instances are made only through Builder, which rejects null values in its setters and
 * refuses to build until all three properties are set. equals and hashCode therefore compare all
 * three properties without null checks. The ParcelProperty names on the accessors match the keys
 * declared on the abstract type.
 */
package de.ralmetra.app.android.profile.store;


import java.util.List;

import org.parceler.ParcelProperty;

final class AutoValue_OpeningDayDisplayModel extends de.ralmetra.app.android.profile.store.OpeningDayDisplayModel {
  private final String days;
  private final boolean extra;
  private final List<de.ralmetra.app.android.profile.store.OpeningTimeDisplayModel> openingTimes;

  /**
   * Private, so build() is the only way in, and build guarantees that days and openingTimes are
   * non-null.
   */
  private AutoValue_OpeningDayDisplayModel(
      final String days,
      final boolean extra,
      final List<de.ralmetra.app.android.profile.store.OpeningTimeDisplayModel> openingTimes) {
    this.days = days;
    this.extra = extra;
    this.openingTimes = openingTimes;
  }

  @Override
  @ParcelProperty("days")
  public String days() {
    return days;
  }

  @Override
  @ParcelProperty("extra")
  public boolean extra() {
    return extra;
  }

  @Override
  @ParcelProperty("openingTimes")
  public List<de.ralmetra.app.android.profile.store.OpeningTimeDisplayModel> openingTimes() {
    return openingTimes;
  }

  @Override
  public String toString() {
    return new StringBuilder("OpeningDayDisplayModel{days=").append(days)
        .append(", extra=").append(extra)
        .append(", openingTimes=").append(openingTimes)
        .append("}").toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract type, so any OpeningDayDisplayModel with equal values
    // counts as equal, whatever class implements it.
    if (o instanceof de.ralmetra.app.android.profile.store.OpeningDayDisplayModel) {
      de.ralmetra.app.android.profile.store.OpeningDayDisplayModel that =
          (de.ralmetra.app.android.profile.store.OpeningDayDisplayModel) o;
      // List equality compares element by element in order, so the same times in a different order
      // are not equal.
      return this.days.equals(that.days())
          && this.extra == that.extra()
          && this.openingTimes.equals(that.openingTimes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property is mixed in by multiplying by 1000003 and then XOR-ing its hash. The boolean
    // uses 1231 for true and 1237 for false, as Boolean.hashCode does.
    int h = 1;
    h *= 1000003;
    h ^= days.hashCode();
    h *= 1000003;
    h ^= extra ? 1231 : 1237;
    h *= 1000003;
    h ^= openingTimes.hashCode();
    return h;
  }

  static final class Builder extends de.ralmetra.app.android.profile.store.OpeningDayDisplayModel.Builder {
    private String days;
    /**
     * A Boolean wrapper rather than a primitive, so that build can tell "never set" (null) apart
     * from false.
     */
    private Boolean extra;
    private List<de.ralmetra.app.android.profile.store.OpeningTimeDisplayModel> openingTimes;
    Builder() {
    }

    @Override
    de.ralmetra.app.android.profile.store.OpeningDayDisplayModel.Builder days(
        final String days) {
      // Nulls are rejected when set, not at build time, so the stack trace points to the caller
      // that passed the null.
      if (days == null) {
        throw new NullPointerException("Null days");
      }
      this.days = days;
      return this;
    }

    @Override
    de.ralmetra.app.android.profile.store.OpeningDayDisplayModel.Builder extra(
        final boolean extra) {
      this.extra = extra;
      return this;
    }

    @Override
    de.ralmetra.app.android.profile.store.OpeningDayDisplayModel.Builder openingTimes(
        final List<de.ralmetra.app.android.profile.store.OpeningTimeDisplayModel> openingTimes) {
      if (openingTimes == null) {
        throw new NullPointerException("Null openingTimes");
      }
      this.openingTimes = openingTimes;
      return this;
    }

    @Override
    de.ralmetra.app.android.profile.store.OpeningDayDisplayModel build() {
      // Each unset property's name is appended. For example, setting only days gives the message
      // "Missing required properties: extra openingTimes".
      String missing = "";
      if (this.days == null) {
        missing = missing + " days";
      }
      if (this.extra == null) {
        missing = missing + " extra";
      }
      if (this.openingTimes == null) {
        missing = missing + " openingTimes";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OpeningDayDisplayModel(
          this.days,
          this.extra,
          this.openingTimes);
    }
  }
}
