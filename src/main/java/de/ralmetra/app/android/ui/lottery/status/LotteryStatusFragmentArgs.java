/*
 * Holds the navigation arguments of the status screen in a raw map with one optional string,
 * lotteryId, which fromBundle reads from a Bundle. equals, hashCode and toString all go through
 * getLotteryId, so two instances built by fromBundle are equal when their ids match, with null
 * matching null.
 */
package de.ralmetra.app.android.ui.lottery.status;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LotteryStatusFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static LotteryStatusFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LotteryStatusFragmentArgs __result = new LotteryStatusFragmentArgs();
    // A missing key still stores an entry with null, so after fromBundle the map always contains
    // lotteryId and getLotteryId returns null instead of failing.
    if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, LotteryStatusFragmentArgs.class, "lotteryId")) {
      __result.arguments.put("lotteryId", bundle.getString("lotteryId"));
    } else {
      __result.arguments.put("lotteryId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final String getLotteryId() {
    return (String) arguments.get("lotteryId");
  }

  @SuppressLint("RestrictedApi")
  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    LotteryStatusFragmentArgs that = (LotteryStatusFragmentArgs) object;
    // Key presence is compared first: an instance with an empty map differs from one built by
    // fromBundle even when both ids are null.
    if (arguments.containsKey("lotteryId") != that.arguments.containsKey("lotteryId")) {
      return false;
    }
    if (getLotteryId() != null ? !getLotteryId().equals(that.getLotteryId()) : that.getLotteryId() != null) {
      return false;
    }
    return true;
  }

  @SuppressLint("RestrictedApi")
  @Override
  public final int hashCode() {
    int result = 1;
    // Only lotteryId feeds the hash; with a null id the result is 31 * 1 + 0 = 31.
    result = 31 * result + (getLotteryId() != null ? getLotteryId().hashCode() : 0);
    return result;
  }

  @SuppressLint("RestrictedApi")
  @Override
  public final String toString() {
    return "LotteryStatusFragmentArgs{"
        + "lotteryId=" + getLotteryId()
        + "}";
  }

  public static final class Builder {
    public Builder() {
    }
  }
}
