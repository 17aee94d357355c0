/*
 * Reads and holds the navigation arguments of the order details screen: a required non-null
 * orderId string and an optional scrollTo value that falls back to ScrollTo.NONE. fromBundle and
 * fromSavedStateHandle both fill the same arguments map under the keys "orderId" and "scrollTo".
 * As a result, the getters, equals, hashCode and toString behave the same whichever source built
 * the instance. A missing or null orderId, or a scrollTo that is present but null, stops
 * construction with IllegalArgumentException.
 */
package de.ralmetra.app.android.ui.orderhistory;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.oss.licenses.v2.MiscUtils;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class OrderHistoryDetailsFragmentArgs implements NavArgs {

    /**
     * Raw map from argument key to value; the factory methods write it and the getters cast values
     * back to String and ScrollTo.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static OrderHistoryDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OrderHistoryDetailsFragmentArgs __args = new OrderHistoryDetailsFragmentArgs();
        // A missing key and a key mapped to null give different messages: absence fails here,
        // while a stored null fails at the next check.
        if (!savedStateHandle.contains("orderId")) {
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        String orderId = (String) savedStateHandle.get("orderId");
        if (orderId == null) {
            throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
        }
        __args.arguments.put("orderId", orderId);
        // scrollTo is optional; when absent the default NONE is stored, so instances from these
        // factories carry a non-null scrollTo.
        if (savedStateHandle.contains("scrollTo")) {
            ScrollTo scrollTo = (ScrollTo) savedStateHandle.get("scrollTo");
            if (scrollTo == null) {
                throw new IllegalArgumentException("Argument \"scrollTo\" is marked as non-null but was passed a null value.");
            }
            __args.arguments.put("scrollTo", scrollTo);
        } else {
            __args.arguments.put("scrollTo", ScrollTo.NONE);
        }
        return __args;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static OrderHistoryDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OrderHistoryDetailsFragmentArgs __args = new OrderHistoryDetailsFragmentArgs();
        // orderId is read only when MiscUtils.bundleContainsKey returns true; a false result is
        // reported as a missing required argument.
        if (MiscUtils.bundleContainsKey(bundle, OrderHistoryDetailsFragmentArgs.class, "orderId")) {
            String orderId;
            orderId = bundle.getString("orderId");
            if (orderId == null) {
                throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
            }
            __args.arguments.put("orderId", orderId);
        } else {
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("scrollTo")) {
            // Checked before reading: a ScrollTo class that is neither Parcelable nor Serializable
            // raises UnsupportedOperationException, while any Java enum passes because enums are
            // Serializable.
            if (!Parcelable.class.isAssignableFrom(ScrollTo.class) && !Serializable.class.isAssignableFrom(ScrollTo.class)) {
                throw new UnsupportedOperationException(ScrollTo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            ScrollTo scrollTo;
            scrollTo = (ScrollTo) bundle.get("scrollTo");
            if (scrollTo == null) {
                throw new IllegalArgumentException("Argument \"scrollTo\" is marked as non-null but was passed a null value.");
            }
            __args.arguments.put("scrollTo", scrollTo);
        } else {
            __args.arguments.put("scrollTo", ScrollTo.NONE);
        }
        return __args;
    }

    public final String getOrderId() {
        return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    public final ScrollTo getScrollTo() {
        return (ScrollTo) arguments.get("scrollTo");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OrderHistoryDetailsFragmentArgs that = (OrderHistoryDetailsFragmentArgs) object;
        // Key presence is compared before values, so an instance holding orderId mapped to null
        // differs from one without the key.
        if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
            return false;
        }
        if (arguments.containsKey("scrollTo") != that.arguments.containsKey("scrollTo")) {
            return false;
        }
        if (getScrollTo() != null ? !getScrollTo().equals(that.getScrollTo()) : that.getScrollTo() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: with both values null the result is 31 * (31 * 1 + 0) + 0 = 961; each non-null
        // value adds its own hash at its step.
        result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
        result = 31 * result + (getScrollTo() != null ? getScrollTo().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "OrderHistoryDetailsFragmentArgs{"
                + "orderId=" + getOrderId()
                + ", scrollTo=" + getScrollTo()
                + "}";
    }

    public static final class Builder {
    }
}
