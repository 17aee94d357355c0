/*
 * Reads the purchases screen's single boolean argument, isStoreReceiptsSelected, from a Bundle
 * into a map and returns it through getStoreReceiptsSelected. When the key is absent the value
 * defaults to true, so a screen opened without arguments starts with store receipts selected.
 */
package de.ralmetra.app.android.ui.purchases;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.google.android.gms.oss.licenses.v2.MiscUtils;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class PurchasesFragmentArgs implements NavArgs {
  public final HashMap values = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static PurchasesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PurchasesFragmentArgs __result = new PurchasesFragmentArgs();
    // Example: a bundle holding false gives false, and an empty bundle takes the else branch and
    // gives true.
    if (MiscUtils.bundleContainsKey(bundle, PurchasesFragmentArgs.class, "isStoreReceiptsSelected")) {
      boolean isStoreReceiptsSelected = bundle.getBoolean("isStoreReceiptsSelected");
      __result.values.put("isStoreReceiptsSelected", isStoreReceiptsSelected);
    } else {
      __result.values.put("isStoreReceiptsSelected", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final boolean getStoreReceiptsSelected() {
    // Unboxes the stored Boolean, which fromBundle always sets.
    return (boolean) values.get("isStoreReceiptsSelected");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PurchasesFragmentArgs that = (PurchasesFragmentArgs) object;
    if (values.containsKey("isStoreReceiptsSelected") != that.values.containsKey("isStoreReceiptsSelected")) {
      return false;
    }
    if (getStoreReceiptsSelected() != that.getStoreReceiptsSelected()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Example: true gives 31*1+1 = 32, and false gives 31.
    result = 31 * result + (getStoreReceiptsSelected() ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "PurchasesFragmentArgs{"
        + "isStoreReceiptsSelected=" + getStoreReceiptsSelected()
        + "}";
  }

  public static final class Builder {
  }
}
