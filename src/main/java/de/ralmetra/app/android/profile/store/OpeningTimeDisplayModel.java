/*
 * Immutable pair of opening and closing time strings for display. It is built through a
 * value-class builder and can be converted from a web OpeningTime or a stored OpeningTimeEntity.
 * The parcel annotations let it be wrapped as a Parcelable, with the static factory used to
 * rebuild it.
 */
package de.ralmetra.app.android.profile.store;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import de.ralmetra.app.android.business.persistence.store.OpeningTimeEntity;
import de.ralmetra.app.android.web.profile.models.OpeningTime;

import org.parceler.Parcel;
import org.parceler.ParcelFactory;
import org.parceler.ParcelProperty;
import org.parceler.Parcels;

@AutoValue
@Parcel
public abstract class OpeningTimeDisplayModel {

    @ParcelProperty("from")
    abstract String from();

    @ParcelProperty("to")
    abstract String to();

    /**
     * Single construction path shared by fromWeb, fromEntity and the parcel reader, which passes
     * from and to in that order.
     */
    @ParcelFactory
    static OpeningTimeDisplayModel create(String from, String to) {
        return new AutoValue_OpeningTimeDisplayModel.Builder()
            .setFrom(from)
            .setTo(to)
            .build();
    }

    @Nullable
    public static OpeningTimeDisplayModel fromWeb(OpeningTime openingTime) {
        // A null source yields null instead of a model, so callers must handle an absent opening
        // time.
        if (openingTime == null) {
            return null;
        }
        return create(openingTime.getFrom(), openingTime.getTo());
    }

    @Nullable
    public static OpeningTimeDisplayModel fromEntity(OpeningTimeEntity entity) {
        if (entity == null) {
            return null;
        }
        return create(entity.getFrom(), entity.getTo());
    }

    public Parcelable toParcelable() {
        // Returns the Parceler wrapper for this instance, which can be put into an Intent extra or
        // a Bundle.
        return Parcels.wrap(OpeningTimeDisplayModel.class, this);
    }

    @AutoValue.Builder
    abstract static class Builder {

        abstract Builder setFrom(String from);

        abstract Builder setTo(String to);

        abstract OpeningTimeDisplayModel build();
    }
}
