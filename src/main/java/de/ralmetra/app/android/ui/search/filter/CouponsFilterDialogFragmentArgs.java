/*
 * Reads the coupons filter dialog's two required arguments, a CouponSearchSettings under
 * "searchSettings" and a SearchContext under "trackingSearchContext", from a Bundle into a map and
 * returns them through typed getters. Instances built through fromBundle always hold both values,
 * and equals, hashCode and toString read them back through the getters.
 */
package de.ralmetra.app.android.ui.search.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import de.ralmetra.app.android.models.coupon.CouponSearchSettings;
import de.ralmetra.tracking.models.SearchContext;

import java.io.Serializable;
import java.util.HashMap;

public class CouponsFilterDialogFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names "searchSettings" and "trackingSearchContext". fromBundle puts
     * both into the map before it returns.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Fails rather than returning partial arguments: a missing key or a null value throws
     * IllegalArgumentException. searchSettings is checked first, so a bundle lacking both reports
     * searchSettings.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static CouponsFilterDialogFragmentArgs fromBundle(
            @NonNull Bundle bundle) {
        CouponsFilterDialogFragmentArgs __result = new CouponsFilterDialogFragmentArgs();
        // Bundle needs the app's class loader to rebuild CouponSearchSettings and SearchContext
        // when it unparcels them; without it, reading the values can fail to find those classes.
        bundle.setClassLoader(CouponsFilterDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("searchSettings")) {
            // Both operands are fixed by the class declarations, so every call takes the same
            // branch. The UnsupportedOperationException branch is reached only if the type is
            // neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(CouponSearchSettings.class) || Serializable.class.isAssignableFrom(CouponSearchSettings.class)) {
                // A value of another type stored under this key raises ClassCastException here,
                // not IllegalArgumentException.
                CouponSearchSettings searchSettings = (CouponSearchSettings) bundle.get("searchSettings");
                if (searchSettings == null) {
                    throw new IllegalArgumentException("Argument \"searchSettings\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("searchSettings", searchSettings);
            } else {
                throw new UnsupportedOperationException(CouponSearchSettings.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"searchSettings\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("trackingSearchContext")) {
            if (Parcelable.class.isAssignableFrom(SearchContext.class) || Serializable.class.isAssignableFrom(SearchContext.class)) {
                SearchContext trackingSearchContext = (SearchContext) bundle.get("trackingSearchContext");
                if (trackingSearchContext == null) {
                    throw new IllegalArgumentException("Argument \"trackingSearchContext\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("trackingSearchContext", trackingSearchContext);
            } else {
                throw new UnsupportedOperationException(SearchContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"trackingSearchContext\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final CouponSearchSettings getSearchSettings() {
        return (CouponSearchSettings) arguments.get("searchSettings");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final SearchContext getTrackingSearchContext() {
        return (SearchContext) arguments.get("trackingSearchContext");
    }

    /**
     * Two instances are equal when each argument is present in both or absent in both, and the
     * values are equal by their own equals.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CouponsFilterDialogFragmentArgs that = (CouponsFilterDialogFragmentArgs) object;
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
        int result = 1;
        // Example: with both getters returning null, result is 31 * 1 + 0 = 31, then 31 * 31 + 0 =
        // 961. Nulls count as 0, which matches the null handling in equals.
        result = 31 * result + (getSearchSettings() != null ? getSearchSettings().hashCode() : 0);
        result = 31 * result + (getTrackingSearchContext() != null ? getTrackingSearchContext().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "CouponsFilterDialogFragmentArgs{"
            + "searchSettings=" + getSearchSettings()
            + ", trackingSearchContext=" + getTrackingSearchContext()
            + "}";
    }

    public static final class Builder {
        public Builder() {
        }
    }
}
