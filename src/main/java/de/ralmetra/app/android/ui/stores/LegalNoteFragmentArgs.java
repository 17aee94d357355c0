/*
 * Turns the Bundle given to the legal note screen into four typed arguments held in a string-keyed
 * map. campaignId, policyType and policy are optional and stored as null when missing.
 * loadStrategy defaults to LoadStrategy.RAW when absent but throws IllegalArgumentException when
 * present with a null value. policy and loadStrategy are read with Bundle.get and cast after
 * checking that their declared class is Parcelable or Serializable. equals compares key presence
 * and value for each argument, and hashCode mixes the four values in the same order.
 */
package de.ralmetra.app.android.ui.stores;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import de.ralmetra.app.android.models.legals.Policy;
import de.ralmetra.app.android.ui.account.legalnotes.LoadStrategy;

import java.io.Serializable;
import java.util.HashMap;

public class LegalNoteFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; typed getters cast on read, so a wrongly typed value fails
   * only when its getter is called.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static LegalNoteFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LegalNoteFragmentArgs __result = new LegalNoteFragmentArgs();
    if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, LegalNoteFragmentArgs.class, "campaignId")) {
      String campaignId;
      campaignId = bundle.getString("campaignId");
      __result.arguments.put("campaignId", campaignId);
    } else {
      // Missing keys are stored as null rather than left out, so every instance from fromBundle
      // holds all four keys and the containsKey checks in equals agree.
      __result.arguments.put("campaignId", null);
    }
    if (bundle.containsKey("policyType")) {
      String policyType;
      policyType = bundle.getString("policyType");
      __result.arguments.put("policyType", policyType);
    } else {
      __result.arguments.put("policyType", null);
    }
    if (bundle.containsKey("policy")) {
      Policy policy;
      // Tests the declared class, not the stored value, so it gives the same answer for every
      // bundle; a stored object of another type fails at the cast with ClassCastException.
      if (Parcelable.class.isAssignableFrom(Policy.class) || Serializable.class.isAssignableFrom(Policy.class)) {
        policy = (Policy) bundle.get("policy");
      } else {
        throw new UnsupportedOperationException(Policy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("policy", policy);
    } else {
      __result.arguments.put("policy", null);
    }
    if (bundle.containsKey("loadStrategy")) {
      LoadStrategy loadStrategy;
      if (Parcelable.class.isAssignableFrom(LoadStrategy.class) || Serializable.class.isAssignableFrom(LoadStrategy.class)) {
        loadStrategy = (LoadStrategy) bundle.get("loadStrategy");
      } else {
        throw new UnsupportedOperationException(LoadStrategy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key present with null throws, whereas a missing key takes the RAW default below; the
      // other three arguments accept null.
      if (loadStrategy == null) {
        throw new IllegalArgumentException("Argument \"loadStrategy\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("loadStrategy", loadStrategy);
    } else {
      __result.arguments.put("loadStrategy", LoadStrategy.RAW);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getCampaignId() {
    return (String) arguments.get("campaignId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getPolicyType() {
    return (String) arguments.get("policyType");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final Policy getPolicy() {
    return (Policy) arguments.get("policy");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final LoadStrategy getLoadStrategy() {
    // Non-null for any instance built by fromBundle, since that key always receives RAW or a value
    // already checked against null.
    return (LoadStrategy) arguments.get("loadStrategy");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LegalNoteFragmentArgs that = (LegalNoteFragmentArgs) object;
    if (arguments.containsKey("campaignId") != that.arguments.containsKey("campaignId")) {
      return false;
    }
    if (getCampaignId() != null ? !getCampaignId().equals(that.getCampaignId()) : that.getCampaignId() != null) {
      return false;
    }
    if (arguments.containsKey("policyType") != that.arguments.containsKey("policyType")) {
      return false;
    }
    if (getPolicyType() != null ? !getPolicyType().equals(that.getPolicyType()) : that.getPolicyType() != null) {
      return false;
    }
    if (arguments.containsKey("policy") != that.arguments.containsKey("policy")) {
      return false;
    }
    if (getPolicy() != null ? !getPolicy().equals(that.getPolicy()) : that.getPolicy() != null) {
      return false;
    }
    if (arguments.containsKey("loadStrategy") != that.arguments.containsKey("loadStrategy")) {
      return false;
    }
    if (getLoadStrategy() != null ? !getLoadStrategy().equals(that.getLoadStrategy()) : that.getLoadStrategy() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Each step multiplies by 31 before adding; with all four values null the result is 31^4 =
    // 923521.
    result = 31 * result + (getCampaignId() != null ? getCampaignId().hashCode() : 0);
    result = 31 * result + (getPolicyType() != null ? getPolicyType().hashCode() : 0);
    result = 31 * result + (getPolicy() != null ? getPolicy().hashCode() : 0);
    result = 31 * result + (getLoadStrategy() != null ? getLoadStrategy().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "LegalNoteFragmentArgs{"
        + "campaignId=" + getCampaignId()
        + ", policyType=" + getPolicyType()
        + ", policy=" + getPolicy()
        + ", loadStrategy=" + getLoadStrategy()
        + "}";
  }

  public static final class Builder {
  }
}
