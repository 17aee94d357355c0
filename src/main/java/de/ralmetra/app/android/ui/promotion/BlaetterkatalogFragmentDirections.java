/*
 * Describes the single navigation action from the catalog screen to the product group dialog.
 * toProductGroupDialog wraps a required array of product EANs in a ToProductGroupDialog, and
 * setCatalogUrl optionally adds a URL. The navigation library reads getActionId and getArguments.
 * Values stay in a map until getArguments copies them into a new Bundle, writing defaults for keys
 * that were never set.
 */
package de.ralmetra.app.android.ui.promotion;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import java.util.Arrays;
import java.util.HashMap;

public class BlaetterkatalogFragmentDirections {

  /**
   * NavDirections for the to_productGroupDialog action; setCatalogUrl changes it in place and
   * returns this for chaining.
   */
  public static class ToProductGroupDialog implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToProductGroupDialog(@NonNull String[] productEanList) {
      // A null array fails at once, so every constructed instance holds the EAN list key.
      if (productEanList == null) {
        throw new IllegalArgumentException("Argument \"productEanList\" is marked as non-null but was passed a null value.");
      }
      // The map keeps the caller's array reference, so later changes to that array also show up in
      // the Bundle.
      this.arguments.put("productEanList", productEanList);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToProductGroupDialog setCatalogUrl(@Nullable String catalogUrl) {
      // A null URL still marks the key present, and equals tells that apart from never calling
      // this method.
      this.arguments.put("catalogUrl", catalogUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      // A new Bundle on each call, so changing it does not touch this object's map.
      Bundle __result = new Bundle();
      // Always true after the constructor; the check keeps this copy in the same form as the other
      // keys.
      if (arguments.containsKey("productEanList")) {
        String[] productEanList = (String[]) arguments.get("productEanList");
        __result.putStringArray("productEanList", productEanList);
      }
      // Nothing puts the tracking flag, so the Bundle always carries false for it; the catalog URL
      // is null unless setCatalogUrl gave one.
      if (arguments.containsKey("isBlaetterkatalogTrackingEnabled")) {
        boolean isBlaetterkatalogTrackingEnabled = (boolean) arguments.get("isBlaetterkatalogTrackingEnabled");
        __result.putBoolean("isBlaetterkatalogTrackingEnabled", isBlaetterkatalogTrackingEnabled);
      } else {
        __result.putBoolean("isBlaetterkatalogTrackingEnabled", false);
      }
      if (arguments.containsKey("catalogUrl")) {
        String catalogUrl = (String) arguments.get("catalogUrl");
        __result.putString("catalogUrl", catalogUrl);
      } else {
        __result.putString("catalogUrl", null);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    @IdRes
    public final int getActionId() {
      return R.id.to_productGroupDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String[] getProductEanList() {
      // Non-null for any instance built through the constructor, which rejects a null list.
      return (String[]) arguments.get("productEanList");
    }

    @SuppressWarnings("unchecked")
    public final boolean isBlaetterkatalogTrackingEnabled() {
      // A missing key reads as false, the same default that getArguments writes.
      return arguments.containsKey("isBlaetterkatalogTrackingEnabled") && (boolean) arguments.get("isBlaetterkatalogTrackingEnabled");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getCatalogUrl() {
      return (String) arguments.get("catalogUrl");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToProductGroupDialog that = (ToProductGroupDialog) object;
      // As in the other checks, key presence is compared before the value for each of the three
      // keys.
      if (arguments.containsKey("productEanList") != that.arguments.containsKey("productEanList")) {
        return false;
      }
      if (getProductEanList() != null ? !getProductEanList().equals(that.getProductEanList()) : that.getProductEanList() != null) {
        return false;
      }
      if (arguments.containsKey("isBlaetterkatalogTrackingEnabled") != that.arguments.containsKey("isBlaetterkatalogTrackingEnabled")) {
        return false;
      }
      if (isBlaetterkatalogTrackingEnabled() != that.isBlaetterkatalogTrackingEnabled()) {
        return false;
      }
      if (arguments.containsKey("catalogUrl") != that.arguments.containsKey("catalogUrl")) {
        return false;
      }
      if (getCatalogUrl() != null ? !getCatalogUrl().equals(that.getCatalogUrl()) : that.getCatalogUrl() != null) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      int result = 1;
      result = 31 * result + Arrays.hashCode(getProductEanList());
      result = 31 * result + (isBlaetterkatalogTrackingEnabled() ? 1 : 0);
      // Mixes in the action id after the three fields, in wrapping int arithmetic; with the flag
      // false and no URL the result is 31³·(31 + h) + actionId, where h is Arrays.hashCode of the
      // EANs.
      return (31 * result + (getCatalogUrl() != null ? getCatalogUrl().hashCode() : 0)) * 31 + getActionId();
    }

    @Override
    public final String toString() {
      // The array goes through its default toString, so the output shows its type and identity
      // hash, not the EANs.
      return "ToProductGroupDialog(actionId=" + getActionId() + "){"
          + "productEanList=" + getProductEanList()
          + ", isBlaetterkatalogTrackingEnabled=" + isBlaetterkatalogTrackingEnabled()
          + ", catalogUrl=" + getCatalogUrl()
          + "}";
    }
  }

  /**
   * Static shortcut for the constructor; a null list throws the same IllegalArgumentException.
   */
  public static ToProductGroupDialog toProductGroupDialog(@NonNull String[] productEanList) {
    return new ToProductGroupDialog(productEanList);
  }
}
