/*
 * Reads and holds the single required navigation argument of the parcels screen, a non-null
 * orderId string, from either a Bundle or a SavedStateHandle. Both factories store it under
 * "orderId" in the same map, so getOrderId, equals, hashCode and toString treat either source
 * alike. A missing key or a null value stops construction with IllegalArgumentException.
 */
package de.ralmetra.app.android.ui.orderhistory;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.oss.licenses.v2.MiscUtils;

import java.util.HashMap;

@SuppressWarnings("unused")
public class OrderHistoryParcelsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static OrderHistoryParcelsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OrderHistoryParcelsFragmentArgs __args = new OrderHistoryParcelsFragmentArgs();
        // The string is read only when MiscUtils.bundleContainsKey returns true; false is reported
        // as a missing required argument.
        if (MiscUtils.bundleContainsKey(bundle, OrderHistoryParcelsFragmentArgs.class, "orderId")) {
            String orderId;
            orderId = bundle.getString("orderId");
            if (orderId == null) {
                throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
            }
            __args.arguments.put("orderId", orderId);
        } else {
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        return __args;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static OrderHistoryParcelsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        OrderHistoryParcelsFragmentArgs __args = new OrderHistoryParcelsFragmentArgs();
        // Presence and value are checked separately: a key stored with null passes this check and
        // then fails on the null test below.
        if (savedStateHandle.contains("orderId")) {
            String orderId;
            orderId = savedStateHandle.get("orderId");
            if (orderId == null) {
                throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
            }
            __args.arguments.put("orderId", orderId);
        } else {
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        return __args;
    }

    public final String getOrderId() {
        return (String) arguments.get("orderId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OrderHistoryParcelsFragmentArgs that = (OrderHistoryParcelsFragmentArgs) object;
        // Key presence is compared first, so an instance lacking orderId never equals one that has
        // it, even if that value is null.
        if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: a null orderId gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the
        // string's hash, wrapping on overflow as int arithmetic does.
        result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "OrderHistoryParcelsFragmentArgs{"
                + "orderId=" + getOrderId()
                + "}";
    }

    public static final class Builder {
    }
}
