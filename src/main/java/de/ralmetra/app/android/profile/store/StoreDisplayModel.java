/*
 * Immutable display form of a store, holding address parts, coordinates, id and opening days, and
 * usable as a store-search list item. It can be built from either a web Store or a stored
 * StoreEntity. Both converters map each opening day through the matching OpeningDayDisplayModel
 * converter and then call create, which the parcel reader also uses. isValid decides whether the
 * store has enough data to show, and toParcelable wraps the instance for passing between screens.
 */
package de.ralmetra.app.android.profile.store;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import de.ralmetra.app.android.business.persistence.store.StoreEntity;
import de.ralmetra.app.android.util.ListUtils;
import de.ralmetra.app.android.webservices.model.profile.Store;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelFactory;
import org.parceler.ParcelProperty;
import org.parceler.Parcels;

@AutoValue
@Parcel
public abstract class StoreDisplayModel implements StoreSearchItem {

    @ParcelProperty("city")
    public abstract String city();

    @ParcelProperty("latitude")
    public abstract double latitude();

    @ParcelProperty("longitude")
    public abstract double longitude();

    /**
     * The parcel format distinguishes a null list from an empty one, so callers can receive
     * either.
     */
    @ParcelProperty("openingDays")
    public abstract List<OpeningDayDisplayModel> openingDays();

    @ParcelProperty("storeId")
    public abstract String storeId();

    @ParcelProperty("street")
    public abstract String street();

    @ParcelProperty("zipCode")
    public abstract String zipCode();

    @ParcelFactory
    static StoreDisplayModel create(String city,
        double latitude,
        double longitude,
        List<OpeningDayDisplayModel> openingDays, String storeId,
        String street,
        String zipCode) {
        // Setters follow the parameter order, which is also the order in which the parcel reader
        // supplies the fields.
        return new AutoValue_StoreDisplayModel.Builder()
            .setCity(city)
            .setLatitude(latitude)
            .setLongitude(longitude)
            .setOpeningDays(openingDays)
            .setStoreId(storeId)
            .setStreet(street)
            .setZipCode(zipCode)
            .build();
    }

    @Nullable
    public static StoreDisplayModel fromWeb(@Nullable Store store) {
        // A null store yields null rather than a model.
        if (store == null) {
            return null;
        }
        // Each web opening day is converted through OpeningDayDisplayModel.fromWeb before the
        // model is built.
        List<OpeningDayDisplayModel> displayOpeningDays =
            ListUtils.mapAll(store.getOpeningDays(), OpeningDayDisplayModel::fromWeb);

        return create(store.getCity(), store.getLatitude(), store.getLongitude(), displayOpeningDays,
            store.getStoreId(), store.getStreet(), store.getZipCode());
    }

    @Nullable
    public static StoreDisplayModel fromEntity(@Nullable StoreEntity entity) {
        if (entity == null) {
            return null;
        }
        List<OpeningDayDisplayModel> displayOpeningDays =
            ListUtils.mapAll(entity.getOpeningDays(), OpeningDayDisplayModel::fromEntity);

        // The entity's store id is turned into text with String.valueOf; for example, an id of 42
        // becomes "42".
        return create(entity.getCity(), entity.getLatitude(),
            entity.getLongitude(),
            displayOpeningDays, String.valueOf(entity.getStoreId()), entity.getStreet(), entity.getZipCode());
    }

    @Override
    public boolean isValid() {
        // A store counts as valid only when id, city and street are all non-empty; zip code,
        // coordinates and opening days are not checked. For example, an empty street makes the
        // store invalid even with id and city set.
        return !TextUtils.isEmpty(storeId())
            && !TextUtils.isEmpty(city())
            && !TextUtils.isEmpty(street());
    }

    public Parcelable toParcelable() {
        // Parceler wraps the instance by the class given explicitly, producing a
        // StoreDisplayModel$$Parcelable.
        return Parcels.wrap(StoreDisplayModel.class, this);
    }

    @AutoValue.Builder
    abstract static class Builder {

        abstract Builder setCity(String city);

        abstract Builder setLatitude(double latitude);

        abstract Builder setLongitude(double longitude);

        abstract Builder setOpeningDays(List<OpeningDayDisplayModel> openingDays);

        abstract Builder setStoreId(String storeId);

        abstract Builder setStreet(String street);

        abstract Builder setZipCode(String zipCode);

        abstract StoreDisplayModel build();
    }
}
