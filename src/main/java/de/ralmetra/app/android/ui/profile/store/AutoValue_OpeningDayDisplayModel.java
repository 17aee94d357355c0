/*
 * Immutable value holding one opening-day row: a days label, an extra flag and a list of opening
 * times. Instances come only from the nested Builder, whose setters reject null references and
 * whose build call checks that every property was set. The accessors carry Parceler property names
 * so the object can be written into and read back from a Parcel by those names. Equality and hash
 * code combine all three properties.
 */
package de.ralmetra.app.android.ui.profile.store;

import java.util.List;

import org.parceler.ParcelProperty;

final class AutoValue_OpeningDayDisplayModel extends OpeningDayDisplayModel {

  private final String days;

  private final boolean extra;

  private final List<OpeningTimeDisplayModel> openingTimes;

  /**
   * Private so that build is the only way in; it stores the list reference exactly as given.
   */
  private AutoValue_OpeningDayDisplayModel(
      String days,
      boolean extra,
      List<OpeningTimeDisplayModel> openingTimes) {
    this.days = days;
    this.extra = extra;
    this.openingTimes = openingTimes;
  }

  @ParcelProperty("days")
  @Override
  public String days() {
    return days;
  }

  @ParcelProperty("extra")
  @Override
  public boolean extra() {
    return extra;
  }

  @ParcelProperty("openingTimes")
  @Override
  public List<OpeningTimeDisplayModel> openingTimes() {
    return openingTimes;
  }

  @Override
  public String toString() {
    return "OpeningDayDisplayModel{"
        + "days=" + days + ", "
        + "extra=" + extra + ", "
        + "openingTimes=" + openingTimes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OpeningDayDisplayModel) {
      OpeningDayDisplayModel that = (OpeningDayDisplayModel) o;
      // Compares against any OpeningDayDisplayModel through its accessors, not only this class, so
      // another subclass with equal values counts as equal.
      return (this.days.equals(that.days()))
           && (this.extra == that.extra())
           && (this.openingTimes.equals(that.openingTimes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before each XOR so field order matters; the boolean contributes 1231
    // for true and 1237 for false, the same values Boolean.hashCode uses.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.days.hashCode();
    h$ *= 1000003;
    h$ ^= extra ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.openingTimes.hashCode();
    return h$;
  }

  static final class Builder extends OpeningDayDisplayModel.Builder {
    private String days;
    /**
     * Boxed Boolean so that build can tell an unset flag (null) from false.
     */
    private Boolean extra;
    private List<OpeningTimeDisplayModel> openingTimes;
    OpeningDayDisplayModel.Builder setDays(String days) {
      if (days == null) {
        throw new NullPointerException("Null days");
      }
      this.days = days;
      return this;
    }
    @Override
    OpeningDayDisplayModel.Builder setExtra(boolean extra) {
      this.extra = extra;
      return this;
    }
    @Override
    OpeningDayDisplayModel.Builder setOpeningTimes(List<OpeningTimeDisplayModel> openingTimes) {
      if (openingTimes == null) {
        throw new NullPointerException("Null openingTimes");
      }
      this.openingTimes = openingTimes;
      return this;
    }
    @Override
    OpeningDayDisplayModel build() {
      // Collects the names of all unset properties; with only days set the message reads "Missing
      // required properties: extra openingTimes".
      String missing = "";
      if (this.days == null) {
        missing += " days";
      }
      if (this.extra == null) {
        missing += " extra";
      }
      if (this.openingTimes == null) {
        missing += " openingTimes";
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
