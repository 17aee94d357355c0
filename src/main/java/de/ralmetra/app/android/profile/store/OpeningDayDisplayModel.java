/*
 * Abstract value type for one opening-day row, with AutoValue_OpeningDayDisplayModel as its
 * concrete class. fromEntity and fromWeb convert a persistence entity or a web model into it, and
 * both end in create. create is also the Parceler factory used when unparcelling. Every path
 * therefore goes through the builder's null and completeness checks. toParcelable wraps an
 * instance for passing through Android parcels.
 */
package de.ralmetra.app.android.profile.store;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import de.ralmetra.app.android.business.persistence.store.OpeningDayEntity;
import de.ralmetra.app.android.util.ListUtils;
import de.ralmetra.app.android.webservices.model.profile.OpeningDay;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelFactory;
import org.parceler.ParcelProperty;
import org.parceler.Parcels;

@Parcel
@AutoValue
public abstract class OpeningDayDisplayModel {
  @ParcelProperty("days")
  public abstract String days();

  @ParcelProperty("extra")
  public abstract boolean extra();

  @ParcelProperty("openingTimes")
  public abstract List<OpeningTimeDisplayModel> openingTimes();

  @Nullable
  public static OpeningDayDisplayModel fromEntity(@Nullable OpeningDayEntity entity) {
    // A null entity gives a null model rather than an exception, which is why the result is
    // Nullable.
    if (entity == null) {
      return null;
    }

    // Each persisted opening time is converted with OpeningTimeDisplayModel.fromEntity.
    final List<OpeningTimeDisplayModel> times = ListUtils.mapAll(
        entity.getOpeningTimes(),
        OpeningTimeDisplayModel::fromEntity
    );

    // The builder behind create throws NullPointerException if the days string or the mapped list
    // is null.
    return create(
        entity.getDays(),
        entity.getExtra(),
        times
    );
  }

  @Nullable
  public static OpeningDayDisplayModel fromWeb(@Nullable OpeningDay day) {
    if (day == null) {
      return null;
    }

    final List<OpeningTimeDisplayModel> times = ListUtils.mapAll(
        day.getOpeningTimes(),
        OpeningTimeDisplayModel::fromWeb
    );

    return create(
        day.getDays(),
        day.getExtra(),
        times
    );
  }

  /**
   * Package-private on purpose. OpeningDayDisplayModel$$Parcelable.read calls it directly with the
   * values it read from the parcel.
   */
  @ParcelFactory
  static OpeningDayDisplayModel create(
      String days,
      boolean extra,
      List<OpeningTimeDisplayModel> openingTimes
  ) {
    return new AutoValue_OpeningDayDisplayModel.Builder()
        .days(days)
        .extra(extra)
        .openingTimes(openingTimes)
        .build();
  }

  public Parcelable toParcelable() {
    // Uses OpeningDayDisplayModel.class explicitly, so Parceler uses the wrapper registered for
    // this abstract type, not one for the concrete class.
    return Parcels.wrap(OpeningDayDisplayModel.class, this);
  }

  @AutoValue.Builder
  abstract static class Builder {
    abstract Builder days(String days);

    abstract Builder extra(boolean extra);

    abstract Builder openingTimes(List<OpeningTimeDisplayModel> openingTimes);

    abstract OpeningDayDisplayModel build();
  }
}
