/*
 * Builds the two navigation actions that leave the purchases screen: one to an order's history
 * details and one to a receipt PDF. Each action keeps its arguments in a map, rejects a null
 * required string in its constructor, and copies the map into a Bundle in getArguments.
 * getActionId names the navigation action that the Bundle belongs to. The static
 * toOrderHistoryDetails and toPdf methods create the actions. setScrollTo is the only optional
 * argument and is chained onto the order action before the action is handed to navigation.
 */
package de.ralmetra.app.android.ui.purchases;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.orderhistory.ScrollTo;

import java.io.Serializable;
import java.util.HashMap;

public class PurchasesFragmentDirections {
  public static class ToOrderHistoryDetails implements NavDirections {
    @SuppressWarnings("unchecked")
    public final HashMap values = new HashMap();

    public ToOrderHistoryDetails(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.values.put("orderId", orderId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("orderId")) {
        String orderId = (String) values.get("orderId");
        __result.putString("orderId", orderId);
      }
      if (values.containsKey("scrollTo")) {
        ScrollTo scrollTo = (ScrollTo) values.get("scrollTo");
        // The branch is chosen by ScrollTo's type. A Parcelable type is stored with putParcelable,
        // a Serializable type such as an enum with putSerializable, and any other type fails when
        // the Bundle is built. A null value would also take the parcelable branch, although
        // setScrollTo never stores null.
        if (Parcelable.class.isAssignableFrom(ScrollTo.class) || scrollTo == null) {
          __result.putParcelable("scrollTo", Parcelable.class.cast(scrollTo));
        } else if (Serializable.class.isAssignableFrom(ScrollTo.class)) {
          __result.putSerializable("scrollTo", Serializable.class.cast(scrollTo));
        } else {
          throw new UnsupportedOperationException(ScrollTo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When setScrollTo was never called, the Bundle still carries ScrollTo.NONE, so the
        // destination always receives a scrollTo value.
        __result.putSerializable("scrollTo", ScrollTo.NONE);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.to_order_history_details;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public final String getOrderId() {
      return (String) values.get("orderId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToOrderHistoryDetails setScrollTo(@NonNull ScrollTo scrollTo) {
      if (scrollTo == null) {
        throw new IllegalArgumentException("Argument \"scrollTo\" is marked as non-null but was passed a null value.");
      }
      this.values.put("scrollTo", scrollTo);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public final ScrollTo getScrollTo() {
      // Returns null until setScrollTo is called, even though getArguments sends ScrollTo.NONE in
      // that case.
      return (ScrollTo) values.get("scrollTo");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToOrderHistoryDetails that = (ToOrderHistoryDetails) object;
      if (values.containsKey("orderId") != that.values.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      // Key presence is compared before the value. An action without setScrollTo therefore differs
      // from one explicitly set, even when it is set to NONE.
      if (values.containsKey("scrollTo") != that.values.containsKey("scrollTo")) {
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
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + (getScrollTo() != null ? getScrollTo().hashCode() : 0);
      // Mixes in the action id, so equal arguments under different actions usually hash
      // differently.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ToOrderHistoryDetails(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", scrollTo=" + getScrollTo()
          + "}";
    }
  }

  public static class ToPdf implements NavDirections {
    @SuppressWarnings("unchecked")
    public final HashMap values = new HashMap();

    public ToPdf(@NonNull String receiptId) {
      if (receiptId == null) {
        throw new IllegalArgumentException("Argument \"receiptId\" is marked as non-null but was passed a null value.");
      }
      // receiptId is the only argument and is required, so getArguments always has a value to
      // copy.
      this.values.put("receiptId", receiptId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("receiptId")) {
        String receiptId = (String) values.get("receiptId");
        __result.putString("receiptId", receiptId);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.to_pdf;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public final String getReceiptId() {
      return (String) values.get("receiptId");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPdf that = (ToPdf) object;
      if (values.containsKey("receiptId") != that.values.containsKey("receiptId")) {
        return false;
      }
      if (getReceiptId() != null ? !getReceiptId().equals(that.getReceiptId()) : that.getReceiptId() != null) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      int result = 1;
      result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ToPdf(actionId=" + getActionId() + "){"
          + "receiptId=" + getReceiptId()
          + "}";
    }
  }

  /**
   * Creates the order details action; a null orderId throws IllegalArgumentException.
   */
  public static ToOrderHistoryDetails toOrderHistoryDetails(@NonNull String orderId) {
    return new ToOrderHistoryDetails(orderId);
  }

  /**
   * Creates the PDF action; a null receiptId throws IllegalArgumentException.
   */
  public static ToPdf toPdf(@NonNull String receiptId) {
    return new ToPdf(receiptId);
  }
}
