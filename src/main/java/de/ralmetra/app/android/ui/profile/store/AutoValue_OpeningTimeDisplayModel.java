/*
 * Immutable value for one opening interval held as from and to strings, built only through the
 * nested Builder, which rejects null for either and reports every unset property at build.
 * Parceler property names sit on the accessors; equals, hashCode and toString cover both fields.
 */
package de.ralmetra.app.android.ui.profile.store;

import org.parceler.ParcelProperty;

final class AutoValue_OpeningTimeDisplayModel extends OpeningTimeDisplayModel {

  private final String from;

  private final String to;

  private AutoValue_OpeningTimeDisplayModel(
      String from,
      String to) {
    this.from = from;
    this.to = to;
  }

  @ParcelProperty("from")
  @Override
  String from() {
    return from;
  }

  @ParcelProperty("to")
  @Override
  String to() {
    return to;
  }

  @Override
  public String toString() {
    return "OpeningTimeDisplayModel{"
        + "from=" + from + ", "
        + "to=" + to
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OpeningTimeDisplayModel) {
      OpeningTimeDisplayModel that = (OpeningTimeDisplayModel) o;
      // Order-sensitive: swapping from and to gives a different value, and any
      // OpeningTimeDisplayModel with the same two strings counts as equal.
      return (this.from.equals(that.from()))
           && (this.to.equals(that.to()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR scheme as the other display models, so a day's list hash,
    // and through it a store's hash, depends on these times.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.from.hashCode();
    h$ *= 1000003;
    h$ ^= this.to.hashCode();
    return h$;
  }

  static final class Builder extends OpeningTimeDisplayModel.Builder {
    private String from;
    private String to;
    OpeningTimeDisplayModel.Builder setFrom(String from) {
      if (from == null) {
        throw new NullPointerException("Null from");
      }
      this.from = from;
      return this;
    }
    @Override
    OpeningTimeDisplayModel.Builder setTo(String to) {
      if (to == null) {
        throw new NullPointerException("Null to");
      }
      this.to = to;
      return this;
    }
    @Override
    OpeningTimeDisplayModel build() {
      // With neither setter called the exception message is "Missing required properties: from
      // to".
      String missing = "";
      if (this.from == null) {
        missing += " from";
      }
      if (this.to == null) {
        missing += " to";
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
