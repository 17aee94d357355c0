/*
 * Describes the navigation action from the coupons screen to the coupons filter. toCouponsFilter
 * builds a ToCouponsFilter that holds a CouponSearchSettings and a SearchContext, both non-null,
 * in a HashMap. getArguments converts them into a Bundle, and getActionId identifies the action as
 * R.id.toCouponsFilter. equals and hashCode cover both arguments, and hashCode also mixes in the
 * action id.
 */
package de.ralmetra.app.android.ui.coupon;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.models.coupon.CouponSearchSettings;
import de.ralmetra.tracking.models.SearchContext;

import java.io.Serializable;
import java.util.HashMap;

public class CouponsFragmentDirections {
  public static ToCouponsFilter toCouponsFilter(CouponSearchSettings searchSettings,
      SearchContext trackingSearchContext) {
    return new ToCouponsFilter(searchSettings, trackingSearchContext);
  }

  public static class ToCouponsFilter implements NavDirections {
    /**
     * Maps argument names to values. Because the map is public, entries can be changed or removed
     * after construction, which is why the readers below check for each key.
     */
    public final HashMap arguments = new HashMap();

    public ToCouponsFilter(CouponSearchSettings searchSettings,
        SearchContext trackingSearchContext) {
      // Null arguments are rejected at construction. searchSettings is checked and stored before
      // trackingSearchContext is checked, so a failed second check leaves a half-filled map in an
      // object that is never returned.
      if (searchSettings == null) {
        throw new IllegalArgumentException("Argument \"searchSettings\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("searchSettings", searchSettings);
      if (trackingSearchContext == null) {
        throw new IllegalArgumentException("Argument \"trackingSearchContext\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackingSearchContext", trackingSearchContext);
    }

    @Override
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // A key removed from the map after construction is simply left out of the Bundle.
      if (arguments.containsKey("searchSettings")) {
        CouponSearchSettings searchSettings = (CouponSearchSettings) arguments.get("searchSettings");
        // Parcelable is preferred over Serializable. Since the test is on the class, the branch is
        // fixed for a given type, and a null value also goes through putParcelable.
        if (Parcelable.class.isAssignableFrom(CouponSearchSettings.class) || searchSettings == null) {
          __result.putParcelable("searchSettings", (Parcelable) Parcelable.class.cast(searchSettings));
        } else if (Serializable.class.isAssignableFrom(CouponSearchSettings.class)) {
          __result.putSerializable("searchSettings", (Serializable) Serializable.class.cast(searchSettings));
        } else {
          // Reached only when the type implements neither interface and the value is non-null.
          throw new UnsupportedOperationException(CouponSearchSettings.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("trackingSearchContext")) {
        SearchContext trackingSearchContext = (SearchContext) arguments.get("trackingSearchContext");
        if (Parcelable.class.isAssignableFrom(SearchContext.class) || trackingSearchContext == null) {
          __result.putParcelable("trackingSearchContext", (Parcelable) Parcelable.class.cast(trackingSearchContext));
        } else if (Serializable.class.isAssignableFrom(SearchContext.class)) {
          __result.putSerializable("trackingSearchContext", (Serializable) Serializable.class.cast(trackingSearchContext));
        } else {
          throw new UnsupportedOperationException(SearchContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      // This id must match the action defined in the navigation graph; a navigate call with an
      // unknown id fails at run time.
      return R.id.toCouponsFilter;
    }

    public final CouponSearchSettings getSearchSettings() {
      return (CouponSearchSettings) arguments.get("searchSettings");
    }

    public final SearchContext getTrackingSearchContext() {
      return (SearchContext) arguments.get("trackingSearchContext");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToCouponsFilter that = (ToCouponsFilter) object;
      // Presence of a key is compared before its value, so a map that lacks the key is not equal
      // to one that maps it to null.
      if (arguments.containsKey("searchSettings") != that.arguments.containsKey("searchSettings")) {
        return false;
      }
      if (getSearchSettings() != null ? !getSearchSettings().equals(that.getSearchSettings()) : that.getSearchSettings() != null) {
        return false;
      }
      if (arguments.containsKey("trackingSearchContext") != that.arguments.containsKey("trackingSearchContext")) {
        return false;
      }
      if (getTrackingSearchContext() != null ? !getTrackingSearchContext().equals(that.getTrackingSearchContext()) : that.getTrackingSearchContext() != null) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      // With setting hash a, context hash b and action id c, the result is 31 * (31 * (31 + a) +
      // b) + c, computed in int arithmetic that wraps on overflow.
      int result = 1;
      result = 31 * result + (getSearchSettings() != null ? getSearchSettings().hashCode() : 0);
      result = 31 * result + (getTrackingSearchContext() != null ? getTrackingSearchContext().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      // The text is assembled from the getters, so any value changed in the map shows up here.
      return "ToCouponsFilter(actionId=" + getActionId() + "){"
          + "searchSettings=" + getSearchSettings()
          + ", trackingSearchContext=" + getTrackingSearchContext()
          + "}";
    }
  }
}
