/*
 * Immutable value describing a store: city, street, zip code, store id, coordinates and a list of
 * opening days. It is assembled through the nested Builder, whose object setters reject null and
 * whose build lists every property left unset; accessor annotations give Parceler the property
 * names for writing to and reading from a Parcel. Equality, hash code and toString use all seven
 * properties, and through the list they also depend on each nested opening day.
 */
package de.ralmetra.app.android.ui.profile.store;

import java.util.List;

import org.parceler.ParcelProperty;

final class AutoValue_StoreDisplayModel extends StoreDisplayModel {

  private final String city;

  private final double latitude;

  private final double longitude;

  private final List<OpeningDayDisplayModel> openingDays;

  private final String storeId;

  private final String street;

  private final String zipCode;

  /**
   * Private; build is its only caller, and it keeps the openingDays list reference it is handed.
   */
  private AutoValue_StoreDisplayModel(
      String city,
      double latitude,
      double longitude,
      List<OpeningDayDisplayModel> openingDays,
      String storeId,
      String street,
      String zipCode) {
    this.city = city;
    this.latitude = latitude;
    this.longitude = longitude;
    this.openingDays = openingDays;
    this.storeId = storeId;
    this.street = street;
    this.zipCode = zipCode;
  }

  @ParcelProperty("city")
  @Override
  public String city() {
    return city;
  }

  @ParcelProperty("latitude")
  @Override
  public double latitude() {
    return latitude;
  }

  @ParcelProperty("longitude")
  @Override
  public double longitude() {
    return longitude;
  }

  @ParcelProperty("openingDays")
  @Override
  public List<OpeningDayDisplayModel> openingDays() {
    return openingDays;
  }

  @ParcelProperty("storeId")
  @Override
  public String storeId() {
    return storeId;
  }

  @ParcelProperty("street")
  @Override
  public String street() {
    return street;
  }

  @ParcelProperty("zipCode")
  @Override
  public String zipCode() {
    return zipCode;
  }

  @Override
  public String toString() {
    return "StoreDisplayModel{"
        + "city=" + city + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "openingDays=" + openingDays + ", "
        + "storeId=" + storeId + ", "
        + "street=" + street + ", "
        + "zipCode=" + zipCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StoreDisplayModel) {
      StoreDisplayModel that = (StoreDisplayModel) o;
      // Coordinates compare by bit pattern via Double.doubleToLongBits rather than ==, so NaN
      // equals NaN while 0.0 and -0.0 differ, which keeps equals consistent with hashCode.
      return (this.city.equals(that.city()))
           && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()))
           && (this.openingDays.equals(that.openingDays()))
           && (this.storeId.equals(that.storeId()))
           && (this.street.equals(that.street()))
           && (this.zipCode.equals(that.zipCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.city.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit pattern of the coordinate into an int by XOR-ing its high half onto its low
    // half, the scheme Double.hashCode uses; the compound ^= narrows the long result to int.
    h$ ^= (Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude);
    h$ *= 1000003;
    h$ ^= this.openingDays.hashCode();
    h$ *= 1000003;
    h$ ^= this.storeId.hashCode();
    h$ *= 1000003;
    h$ ^= this.street.hashCode();
    h$ *= 1000003;
    h$ ^= this.zipCode.hashCode();
    return h$;
  }

  static final class Builder extends StoreDisplayModel.Builder {
    private String city;
    /**
     * Coordinates are boxed so that a missing value stays null and is caught by build; 0.0 is a
     * legitimate value and counts as set.
     */
    private Double latitude;
    private Double longitude;
    private List<OpeningDayDisplayModel> openingDays;
    private String storeId;
    private String street;
    private String zipCode;
    /**
     * Each object setter throws NullPointerException at once, naming the property, so a null never
     * reaches build.
     */
    StoreDisplayModel.Builder setCity(String city) {
      if (city == null) {
        throw new NullPointerException("Null city");
      }
      this.city = city;
      return this;
    }
    @Override
    StoreDisplayModel.Builder setLatitude(double latitude) {
      this.latitude = latitude;
      return this;
    }
    @Override
    StoreDisplayModel.Builder setLongitude(double longitude) {
      this.longitude = longitude;
      return this;
    }
    @Override
    StoreDisplayModel.Builder setOpeningDays(List<OpeningDayDisplayModel> openingDays) {
      if (openingDays == null) {
        throw new NullPointerException("Null openingDays");
      }
      this.openingDays = openingDays;
      return this;
    }
    @Override
    StoreDisplayModel.Builder setStoreId(String storeId) {
      if (storeId == null) {
        throw new NullPointerException("Null storeId");
      }
      this.storeId = storeId;
      return this;
    }
    @Override
    StoreDisplayModel.Builder setStreet(String street) {
      if (street == null) {
        throw new NullPointerException("Null street");
      }
      this.street = street;
      return this;
    }
    @Override
    StoreDisplayModel.Builder setZipCode(String zipCode) {
      if (zipCode == null) {
        throw new NullPointerException("Null zipCode");
      }
      this.zipCode = zipCode;
      return this;
    }
    @Override
    StoreDisplayModel build() {
      // Every unset property is appended in declaration order; a builder with only city and street
      // set fails with "Missing required properties: latitude longitude openingDays storeId
      // zipCode".
      String missing = "";
      if (this.city == null) {
        missing += " city";
      }
      if (this.latitude == null) {
        missing += " latitude";
      }
      if (this.longitude == null) {
        missing += " longitude";
      }
      if (this.openingDays == null) {
        missing += " openingDays";
      }
      if (this.storeId == null) {
        missing += " storeId";
      }
      if (this.street == null) {
        missing += " street";
      }
      if (this.zipCode == null) {
        missing += " zipCode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the coordinates cannot meet null here because the checks above threw if either
      // was unset.
      return new AutoValue_StoreDisplayModel(
          this.city,
          this.latitude,
          this.longitude,
          this.openingDays,
          this.storeId,
          this.street,
          this.zipCode);
    }
  }

}
