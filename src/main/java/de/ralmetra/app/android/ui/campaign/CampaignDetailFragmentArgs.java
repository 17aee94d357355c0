/*
 * Holds the campaign detail screen's navigation arguments in a map with a single key,
 * "loyaltyCampaignId". The map is filled either from a Bundle or from a SavedStateHandle. Both
 * factory methods throw IllegalArgumentException when the key is absent, and the SavedStateHandle
 * path also rejects a null value, so any instance they return carries a long id. The getter,
 * equals, hashCode and toString all read that one entry.
 */
package de.ralmetra.app.android.ui.campaign;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.oss.licenses.v2.MiscUtils;

import java.util.HashMap;

public class CampaignDetailFragmentArgs implements NavArgs {
   /**
    * Values are boxed Long and are unboxed by getLoyaltyCampaignId. Only the two factory methods
    * put an entry here, so an instance made with the public constructor has no id, and reading it
    * would fail on unboxing null.
    */
   public final HashMap values;

   public CampaignDetailFragmentArgs() {
      this.values = new HashMap<>();
   }

   @NonNull
   public static CampaignDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
      CampaignDetailFragmentArgs args = new CampaignDetailFragmentArgs();
      // The presence check is what makes the argument required: Bundle.getLong alone returns 0 for
      // a missing key and would hide the absence.
      if (MiscUtils.bundleContainsKey(bundle, CampaignDetailFragmentArgs.class, "loyaltyCampaignId")) {
         long loyaltyCampaignId = bundle.getLong("loyaltyCampaignId");
         args.values.put("loyaltyCampaignId", loyaltyCampaignId);
         return args;
      } else {
         throw new IllegalArgumentException("Required argument \"loyaltyCampaignId\" is missing and does not have an android:defaultValue");
      }
   }

   @NonNull
   public static CampaignDetailFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
      CampaignDetailFragmentArgs args = new CampaignDetailFragmentArgs();
      if (savedStateHandle.contains("loyaltyCampaignId")) {
         // get returns a boxed Long, so a key stored with a null value gets through contains() and
         // must be rejected separately before it reaches the long-typed getter.
         Long loyaltyCampaignId = savedStateHandle.get("loyaltyCampaignId");
         if (loyaltyCampaignId == null) {
            throw new IllegalArgumentException("Argument \"loyaltyCampaignId\" of type long does not support null values");
         }
         args.values.put("loyaltyCampaignId", loyaltyCampaignId);
         return args;
      } else {
         throw new IllegalArgumentException("Required argument \"loyaltyCampaignId\" is missing and does not have an android:defaultValue");
      }
   }

   public long getLoyaltyCampaignId() {
      return (Long)this.values.get("loyaltyCampaignId");
   }

   @Override
   public boolean equals(Object o) {
      boolean equal = true;
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         CampaignDetailFragmentArgs other = (CampaignDetailFragmentArgs)o;
         if (this.values.containsKey("loyaltyCampaignId") != other.values.containsKey("loyaltyCampaignId")) {
            return false;
         } else {
            return this.getLoyaltyCampaignId() == other.getLoyaltyCampaignId() ? equal : false;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Mixes the high and low 32 bits like Long.hashCode. For id 5 the high word is 0, so the
      // result is 31 + 5 = 36.
      return 31 + (int)(this.getLoyaltyCampaignId() ^ this.getLoyaltyCampaignId() >>> 32);
   }

   @Override
   public String toString() {
      return "CampaignDetailFragmentArgs{loyaltyCampaignId=" + this.getLoyaltyCampaignId() + "}";
   }

   public static final class Builder {
   }
}
