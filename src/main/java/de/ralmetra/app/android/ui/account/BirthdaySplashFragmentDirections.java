/*
 * Builds the navigation action toCouponDetails together with its arguments. The static
 * toCouponDetails method hands out a fresh ToCouponDetails, and callers chain setEan and setCoupon
 * on it. Through the NavDirections interface, the navigation component then reads getActionId and
 * getArguments. Each instance keeps its arguments in one HashMap. getArguments turns that map into
 * a Bundle and fills a default for every key nobody set, while the typed getters, equals, hashCode
 * and toString read the same map.
 */
package de.ralmetra.app.android.ui.account;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class BirthdaySplashFragmentDirections {
  /**
   * Each call returns a new, empty instance, so setter calls on one action never show up in
   * another.
   */
  public static ToCouponDetails toCouponDetails() {
    return new ToCouponDetails();
  }

  /**
   * Private so that the outer class only serves as a holder for the static factory.
   */
  private BirthdaySplashFragmentDirections() {
  }

  /**
   * Arguments for the toCouponDetails action. Only ean and coupon have setters here, so the other
   * keys always keep their defaults.
   */
  public static class ToCouponDetails implements NavDirections {
    /**
     * A raw map keyed by argument name. A key is present only after its setter ran, which is how
     * getArguments and equals tell an unset value from one set to null.
     */
    private final HashMap arguments = new HashMap();

    private ToCouponDetails() {
    }

    @NonNull
    public ToCouponDetails setEan(@Nullable String ean) {
      // Storing null still adds the key, so setEan(null) and never calling setEan differ in
      // equals, although both put a null ean into the bundle.
      this.arguments.put("ean", ean);
      // Returns this so calls can be chained, as in
      // toCouponDetails().setEan(code).setCoupon(coupon).
      return this;
    }

    @NonNull
    public ToCouponDetails setCoupon(@Nullable Parcelable coupon) {
      this.arguments.put("coupon", coupon);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a setter called later shows up in the next result
      // but not in a bundle already handed out.
      Bundle __result = new Bundle();
      // Every key is written whether it was set or not, so the receiving side always finds all six
      // entries; unset ones get the defaults in the else branches.
      if (arguments.containsKey("@string/nav_arg_tracking_screen_name")) {
        __result.putString("@string/nav_arg_tracking_screen_name", (String) arguments.get("@string/nav_arg_tracking_screen_name"));
      }
      else {
        __result.putString("@string/nav_arg_tracking_screen_name", "cds");
      }
      if (arguments.containsKey("id")) {
        __result.putString("id", (String) arguments.get("id"));
      }
      else {
        __result.putString("id", null);
      }
      if (arguments.containsKey("ean")) {
        __result.putString("ean", (String) arguments.get("ean"));
      }
      else {
        __result.putString("ean", null);
      }
      if (arguments.containsKey("altLabel")) {
        __result.putString("altLabel", (String) arguments.get("altLabel"));
      }
      else {
        __result.putString("altLabel", null);
      }
      if (arguments.containsKey("showButton")) {
        __result.putBoolean("showButton", (boolean) arguments.get("showButton"));
      }
      else {
        // showButton defaults to true, the same value getShowButton reports when the key is
        // absent.
        __result.putBoolean("showButton", true);
      }
      if (arguments.containsKey("coupon")) {
        // A stored coupon, whether null or not, is written with putParcelable under the key
        // coupon.
        Parcelable coupon = (Parcelable) arguments.get("coupon");
        if (Parcelable.class.isAssignableFrom(Parcelable.class) || coupon == null) {
          __result.putParcelable("coupon", (Parcelable) Parcelable.class.cast(coupon));
        }
        else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
          __result.putSerializable("coupon", (Serializable) Serializable.class.cast(coupon));
        }
        else {
          throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      else {
        // When no coupon was set, the key is still written and holds null.
        __result.putSerializable("coupon", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies the navigation action to run; the same id also feeds hashCode and toString.
      return R.id.toCouponDetails;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTrackingScreenName() {
      return (String) arguments.get("@string/nav_arg_tracking_screen_name");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getId() {
      // Reads only the map, so it returns null both when id was never set and when it was set to
      // null; bundle defaults are applied only in getArguments.
      return (String) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEan() {
      return (String) arguments.get("ean");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAltLabel() {
      return (String) arguments.get("altLabel");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowButton() {
      // An absent key reads as true, matching the default in getArguments; otherwise the stored
      // Boolean is unboxed.
      return !arguments.containsKey("showButton") || (boolean) arguments.get("showButton");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Parcelable getCoupon() {
      // Returns the stored reference itself, not a copy.
      return (Parcelable) arguments.get("coupon");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCouponDetails that = (ToCouponDetails) object;
      // Each argument is compared twice: first whether both maps hold the key, then the value
      // through its getter. As a result, a key set to null and an absent key count as different.
      if (arguments.containsKey("@string/nav_arg_tracking_screen_name") != that.arguments.containsKey("@string/nav_arg_tracking_screen_name")) {
        return false;
      }
      if (getTrackingScreenName() != null ? !getTrackingScreenName().equals(that.getTrackingScreenName()) : that.getTrackingScreenName() != null) {
        return false;
      }
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
        return false;
      }
      if (arguments.containsKey("ean") != that.arguments.containsKey("ean")) {
        return false;
      }
      if (getEan() != null ? !getEan().equals(that.getEan()) : that.getEan() != null) {
        return false;
      }
      if (arguments.containsKey("altLabel") != that.arguments.containsKey("altLabel")) {
        return false;
      }
      if (getAltLabel() != null ? !getAltLabel().equals(that.getAltLabel()) : that.getAltLabel() != null) {
        return false;
      }
      if (arguments.containsKey("showButton") != that.arguments.containsKey("showButton")) {
        return false;
      }
      // The getters make an absent showButton read as true, so only the presence check above
      // separates an absent key from an explicit true.
      if (getShowButton() != that.getShowButton()) {
        return false;
      }
      if (arguments.containsKey("coupon") != that.arguments.containsKey("coupon")) {
        return false;
      }
      if (getCoupon() != null ? !getCoupon().equals(that.getCoupon()) : that.getCoupon() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds each getter value into a running total that is multiplied by 31 at each step, with
      // null counted as 0, and key presence left out. With no argument set, the first four steps
      // give 31, 961, 29791 and 923521, and the default showButton then adds 1 after the next
      // multiplication.
      result = 31 * result + (getTrackingScreenName() != null ? getTrackingScreenName().hashCode() : 0);
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + (getEan() != null ? getEan().hashCode() : 0);
      result = 31 * result + (getAltLabel() != null ? getAltLabel().hashCode() : 0);
      result = 31 * result + (getShowButton() ? 1 : 0);
      result = 31 * result + (getCoupon() != null ? getCoupon().hashCode() : 0);
      result = 31 * result + R.id.toCouponDetails;
      return result;
    }

    @Override
    public String toString() {
      // The tracking key is printed under the label StringNavArgTrackingScreenName. Getter values
      // are used, so unset entries show as null and an unset showButton shows as true.
      return "ToCouponDetails(actionId=" + R.id.toCouponDetails + "){"
          + "StringNavArgTrackingScreenName=" + getTrackingScreenName()
          + ", id=" + getId()
          + ", ean=" + getEan()
          + ", altLabel=" + getAltLabel()
          + ", showButton=" + getShowButton()
          + ", coupon=" + getCoupon()
          + "}";
    }
  }
}
