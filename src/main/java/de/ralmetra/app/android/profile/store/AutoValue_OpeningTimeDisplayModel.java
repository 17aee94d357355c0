/*
 * Immutable pair of opening-time strings, from and to. It is built only through Builder, which
 * rejects null values and checks that both are set before calling the private constructor. equals
 * and hashCode use both strings and accept any OpeningTimeDisplayModel as the other side. The
 * accessors are package-private, so code outside this package cannot read them directly.
 */
package de.ralmetra.app.android.profile.store;


import org.parceler.ParcelProperty;

final class AutoValue_OpeningTimeDisplayModel extends de.ralmetra.app.android.profile.store.OpeningTimeDisplayModel {
  private final String from;
  private final String to;

  /**
   * Reached only from Builder.build, so neither field is ever null.
   */
  private AutoValue_OpeningTimeDisplayModel(
      final String from,
      final String to) {
    this.from = from;
    this.to = to;
  }

  @Override
  @ParcelProperty("from")
  String from() {
    return from;
  }

  @Override
  @ParcelProperty("to")
  String to() {
    return to;
  }

  @Override
  public String toString() {
    // The strings are appended unquoted, for example OpeningTimeDisplayModel{from=08:00,
    // to=12:00}.
    return new StringBuilder("OpeningTimeDisplayModel{from=").append(from).append(", to=").append(to).append("}").toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof de.ralmetra.app.android.profile.store.OpeningTimeDisplayModel) {
      de.ralmetra.app.android.profile.store.OpeningTimeDisplayModel that =
          (de.ralmetra.app.android.profile.store.OpeningTimeDisplayModel) o;
      // String equality is exact and case-sensitive, with no parsing of the time values.
      return this.from.equals(that.from())
          && this.to.equals(that.to());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seed 1, then multiply by 1000003 and XOR each string's hash, in from-then-to order.
    int h = 1;
    h *= 1000003;
    h ^= from.hashCode();
    h *= 1000003;
    h ^= to.hashCode();
    return h;
  }

  static final class Builder extends de.ralmetra.app.android.profile.store.OpeningTimeDisplayModel.Builder {
    private String from;
    private String to;
    Builder() {
    }

    @Override
    de.ralmetra.app.android.profile.store.OpeningTimeDisplayModel.Builder setFrom(
        final String from) {
      // Each setter rejects null at once, so a later build can fail only on a property that was
      // never set.
      if (from == null) {
        throw new NullPointerException("Null from");
      }
      this.from = from;
      return this;
    }

    @Override
    de.ralmetra.app.android.profile.store.OpeningTimeDisplayModel.Builder setTo(
        final String to) {
      if (to == null) {
        throw new NullPointerException("Null to");
      }
      this.to = to;
      return this;
    }

    @Override
    de.ralmetra.app.android.profile.store.OpeningTimeDisplayModel build() {
      // Names of unset properties are collected. A builder with only from set fails with "Missing
      // required properties: to".
      String missing = "";
      if (this.from == null) {
        missing = missing + " from";
      }
      if (this.to == null) {
        missing = missing + " to";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OpeningTimeDisplayModel(
          this.from,
          this.to);
    }
  }
}
