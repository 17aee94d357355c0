/*
 * Immutable store record holding an address (city, street, zip code), coordinates, a store id and
 * a list of opening days. Builder is the only way to construct one. Its setters reject null
 * references, and build lists every property that was never set before calling the private
 * constructor. Because of that, equals and hashCode can dereference every field directly. The two
 * double coordinates are compared and hashed through their raw bit patterns, not with ==.
 */
package de.ralmetra.app.android.profile.store;


import java.util.List;

import org.parceler.ParcelProperty;

final class AutoValue_StoreDisplayModel extends de.ralmetra.app.android.profile.store.StoreDisplayModel {
  private final String city;
  /**
   * Stored as a primitive. The builder keeps a Double so that it can detect whether it was set.
   */
  private final double latitude;
  private final double longitude;
  private final List<de.ralmetra.app.android.profile.store.OpeningDayDisplayModel> openingDays;
  private final String storeId;
  private final String street;
  private final String zipCode;

  /**
   * Private. Every non-primitive argument has already passed the builder's null checks.
   */
  private AutoValue_StoreDisplayModel(
      final String city,
      final double latitude,
      final double longitude,
      final List<de.ralmetra.app.android.profile.store.OpeningDayDisplayModel> openingDays,
      final String storeId,
      final String street,
      final String zipCode) {
    this.city = city;
    this.latitude = latitude;
    this.longitude = longitude;
    this.openingDays = openingDays;
    this.storeId = storeId;
    this.street = street;
    this.zipCode = zipCode;
  }

  @Override
  @ParcelProperty("city")
  public String city() {
    return city;
  }

  @Override
  @ParcelProperty("latitude")
  public double latitude() {
    return latitude;
  }

  @Override
  @ParcelProperty("longitude")
  public double longitude() {
    return longitude;
  }

  @Override
  @ParcelProperty("openingDays")
  public List<de.ralmetra.app.android.profile.store.OpeningDayDisplayModel> openingDays() {
    return openingDays;
  }

  @Override
  @ParcelProperty("storeId")
  public String storeId() {
    return storeId;
  }

  @Override
  @ParcelProperty("street")
  public String street() {
    return street;
  }

  @Override
  @ParcelProperty("zipCode")
  public String zipCode() {
    return zipCode;
  }

  @Override
  public String toString() {
    return new StringBuilder("StoreDisplayModel{city=").append(city)
            .append(", latitude=").append(latitude)
            .append(", longitude=").append(longitude)
            .append(", openingDays=").append(openingDays)
            .append(", storeId=").append(storeId)
            .append(", street=").append(street)
            .append(", zipCode=").append(zipCode).append("}").toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The abstract type is the comparison target, so another StoreDisplayModel implementation with
    // equal values is also equal.
    if (o instanceof de.ralmetra.app.android.profile.store.StoreDisplayModel) {
      de.ralmetra.app.android.profile.store.StoreDisplayModel that =
          (de.ralmetra.app.android.profile.store.StoreDisplayModel) o;
      return this.city.equals(that.city())
          && Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude())
          && Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude())
          && this.openingDays.equals(that.openingDays())
          && this.storeId.equals(that.storeId())
          && this.street.equals(that.street())
          && this.zipCode.equals(that.zipCode());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is built by multiplying by 1000003 and then XOR-ing each property in declaration
    // order. Reordering these steps changes every hash value.
    int h = 1;
    h *= 1000003;
    h ^= city.hashCode();
    h *= 1000003;
    // The 64-bit pattern is folded to 32 bits as high half XOR low half, the same as
    // Double.hashCode. For example, 0.0 contributes 0, while -0.0 contributes 0x80000000, which
    // matches equals treating the two as different.
    h ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
    h *= 1000003;
    h ^= openingDays.hashCode();
    h *= 1000003;
    h ^= storeId.hashCode();
    h *= 1000003;
    h ^= street.hashCode();
    h *= 1000003;
    h ^= zipCode.hashCode();
    return h;
  }

  static final class Builder extends de.ralmetra.app.android.profile.store.StoreDisplayModel.Builder {
    private String city;
    /**
     * Wrapper types let build report an unset coordinate. A primitive default of 0.0 would be
     * indistinguishable from a real 0.0.
     */
    private Double latitude;
    private Double longitude;
    private List<de.ralmetra.app.android.profile.store.OpeningDayDisplayModel> openingDays;
    private String storeId;
    private String street;
    private String zipCode;
    Builder() {
    }

    @Override
    de.ralmetra.app.android.profile.store.StoreDisplayModel.Builder setCity(final String city) {
      if (city == null) {
        throw new NullPointerException("Null city");
      }
      this.city = city;
      return this;
    }

    /**
     * No null check is needed, because a primitive double is boxed and can never be null.
     */
    @Override
    de.ralmetra.app.android.profile.store.StoreDisplayModel.Builder setLatitude(
        final double latitude) {
      this.latitude = latitude;
      return this;
    }

    @Override
    de.ralmetra.app.android.profile.store.StoreDisplayModel.Builder setLongitude(
        final double longitude) {
      this.longitude = longitude;
      return this;
    }

    @Override
    de.ralmetra.app.android.profile.store.StoreDisplayModel.Builder setOpeningDays(
        final List<de.ralmetra.app.android.profile.store.OpeningDayDisplayModel> openingDays) {
      if (openingDays == null) {
        throw new NullPointerException("Null openingDays");
      }
      this.openingDays = openingDays;
      return this;
    }

    @Override
    de.ralmetra.app.android.profile.store.StoreDisplayModel.Builder setStoreId(
        final String storeId) {
      if (storeId == null) {
        throw new NullPointerException("Null storeId");
      }
      this.storeId = storeId;
      return this;
    }

    @Override
    de.ralmetra.app.android.profile.store.StoreDisplayModel.Builder setStreet(
        final String street) {
      if (street == null) {
        throw new NullPointerException("Null street");
      }
      this.street = street;
      return this;
    }

    @Override
    de.ralmetra.app.android.profile.store.StoreDisplayModel.Builder setZipCode(
        final String zipCode) {
      if (zipCode == null) {
        throw new NullPointerException("Null zipCode");
      }
      this.zipCode = zipCode;
      return this;
    }

    @Override
    de.ralmetra.app.android.profile.store.StoreDisplayModel build() {
      // Properties are checked in declaration order. For example, a builder missing latitude and
      // zipCode throws "Missing required properties: latitude zipCode".
      String missing = "";
      if (this.city == null) {
        missing = missing + " city";
      }
      if (this.latitude == null) {
        missing = missing + " latitude";
      }
      if (this.longitude == null) {
        missing = missing + " longitude";
      }
      if (this.openingDays == null) {
        missing = missing + " openingDays";
      }
      if (this.storeId == null) {
        missing = missing + " storeId";
      }
      if (this.street == null) {
        missing = missing + " street";
      }
      if (this.zipCode == null) {
        missing = missing + " zipCode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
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
