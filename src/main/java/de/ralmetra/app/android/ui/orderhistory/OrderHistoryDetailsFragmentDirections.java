/*
 * Builds the navigation action from the order details screen to the parcels screen. toParcels
 * wraps a non-null orderId in a ToParcels, which reports R.id.to_parcels as its action id.
 * ToParcels turns the stored orderId into a Bundle entry under "orderId".
 */
package de.ralmetra.app.android.ui.orderhistory;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;

import java.util.HashMap;

public class OrderHistoryDetailsFragmentDirections {

  public static class ToParcels implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToParcels(@NonNull String orderId) {
      // Rejects null eagerly so a bad action fails where it is created rather than on the
      // receiving screen.
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor stores this key, so a bundle from a freshly built action carries orderId
      // as a string.
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __result.putString("orderId", orderId);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.to_parcels;
    }

    @SuppressWarnings("unchecked")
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
      ToParcels that = (ToParcels) object;
      // Equality looks only at orderId; the action id is fixed for this class.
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
      // Example: for an orderId whose hash is 1 the result is (31 + 1) * 31 + getActionId(), that
      // is 992 plus the action id.
      return ((31 + (getOrderId() != null ? getOrderId().hashCode() : 0)) * 31 + getActionId());
    }

    @Override
    public final String toString() {
      return "ToParcels(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + "}";
    }
  }

  @NonNull
  public static ToParcels toParcels(@NonNull String orderId) {
    return new ToParcels(orderId);
  }
}
