/*
 * Builds the navigation actions that leave the map-with-stores slider screen: two action classes
 * that carry arguments, and three static factory methods, one of which returns a plain
 * ActionOnlyNavDirections with no arguments. Each action class keeps its arguments in a raw
 * HashMap, which its constructor or fluent setters fill. It turns that map into a Bundle only when
 * the navigation library calls getArguments. getActionId supplies the action id from R.id, and
 * equals, hashCode and toString read the same map through typed getters, so setters must run
 * before the action is handed over or compared.
 */
package de.ralmetra.app.android.ui.stores;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.models.legals.Policy;
import de.ralmetra.app.android.ui.account.legalnotes.LoadStrategy;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class MapWithStoresSliderFragmentDirections {

    /**
     * Action to the ambiguous store search screen. Title and places are fixed at construction; dan
     * is optional and is added afterwards through setDan.
     */
    @SuppressWarnings("all")
    public static class ToAmbiguousStoreSearchFragment implements NavDirections {

        /**
         * Holds each argument under its Bundle key. Whether a key is present matters as well as
         * its value, because getArguments and equals both test containsKey. The map is public and
         * raw, so a wrong type written under a key surfaces as a ClassCastException in the
         * matching getter.
         */
        public final HashMap arguments = new HashMap();

        /**
         * Title is stored even when null, while a null places array is rejected with
         * IllegalArgumentException. Title is put first, so the map already holds it when the
         * exception is thrown, but the half-built object is never returned.
         */
        public ToAmbiguousStoreSearchFragment(String title, PlaceModel[] places) {
            this.arguments.put("title", title);
            if (places == null) {
                throw new IllegalArgumentException("Argument \"places\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("places", places);
        }

        /**
         * Returns this so calls can be chained on the result of toAmbiguousStoreSearchFragment.
         * Passing null stores the key with a null value, which getArguments writes the same way as
         * an unset dan.
         */
        public ToAmbiguousStoreSearchFragment setDan(String dan) {
            this.arguments.put("dan", dan);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Builds a fresh Bundle on every call, so setter calls made later show up in the next
            // Bundle but not in one already returned.
            Bundle __result = new Bundle();
            // Title and places are written only when their keys exist. The constructor always
            // stores both, so both reach the Bundle, title possibly as null.
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __result.putString("title", title);
            }
            if (arguments.containsKey("places")) {
                PlaceModel[] places = (PlaceModel[]) arguments.get("places");
                __result.putParcelableArray("places", places);
            }
            // Dan is always written, as null when setDan was never called, so the key exists in
            // every Bundle this action produces.
            if (arguments.containsKey("dan")) {
                String dan = (String) arguments.get("dan");
                __result.putString("dan", dan);
            } else {
                __result.putString("dan", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.to_ambiguousStoreSearchFragment;
        }

        @SuppressWarnings("unchecked")
        public String getTitle() {
            return (String) arguments.get("title");
        }

        @SuppressWarnings("unchecked")
        public PlaceModel[] getPlaces() {
            return (PlaceModel[]) arguments.get("places");
        }

        @SuppressWarnings("unchecked")
        public String getDan() {
            return (String) arguments.get("dan");
        }

        /**
         * Two actions are equal when the same keys are present with equal values and the action
         * ids match. A key holding null and a missing key differ, because presence is compared
         * before value.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToAmbiguousStoreSearchFragment that = (ToAmbiguousStoreSearchFragment) object;
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (arguments.containsKey("places") != that.arguments.containsKey("places")) {
                return false;
            }
            if (getPlaces() != null ? !getPlaces().equals(that.getPlaces()) : that.getPlaces() != null) {
                return false;
            }
            if (arguments.containsKey("dan") != that.arguments.containsKey("dan")) {
                return false;
            }
            if (getDan() != null ? !getDan().equals(that.getDan()) : that.getDan() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        /**
         * Mixes the three argument hashes and the action id with multiplier 31, starting from 1.
         * With title null, an empty places array and dan null, the steps give 31, then 31*31+1 =
         * 962 (Arrays.hashCode of an empty array is 1), then 962*31 = 29822, and finally 29822*31
         * plus the action id, with int overflow wrapping silently.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + Arrays.hashCode(getPlaces());
            result = 31 * result + (getDan() != null ? getDan().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToAmbiguousStoreSearchFragment(actionId=" + getActionId() + "){"
                    + "title=" + getTitle()
                    + ", places=" + getPlaces()
                    + ", dan=" + getDan()
                    + "}";
        }
    }

    /**
     * Action to the legal note screen. It takes no constructor arguments and every argument is
     * optional; getArguments fills in the defaults.
     */
    @SuppressWarnings("all")
    public static class ToLegalNoteFragment implements NavDirections {

        public final HashMap arguments = new HashMap();

        public ToLegalNoteFragment setCampaignId(String campaignId) {
            this.arguments.put("campaignId", campaignId);
            return this;
        }

        public ToLegalNoteFragment setPolicyType(String policyType) {
            this.arguments.put("policyType", policyType);
            return this;
        }

        /**
         * Unlike the two string setters, this one rejects null with IllegalArgumentException, so a
         * loadStrategy stored through it is never null.
         */
        public ToLegalNoteFragment setLoadStrategy(LoadStrategy loadStrategy) {
            if (loadStrategy == null) {
                throw new IllegalArgumentException("Argument \"loadStrategy\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loadStrategy", loadStrategy);
            return this;
        }

        /**
         * Always writes all four keys, so the receiving screen finds each one even when no setter
         * ran. The strings and policy default to null, and loadStrategy defaults to
         * LoadStrategy.RAW.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("campaignId")) {
                String campaignId = (String) arguments.get("campaignId");
                __result.putString("campaignId", campaignId);
            } else {
                __result.putString("campaignId", null);
            }
            if (arguments.containsKey("policyType")) {
                String policyType = (String) arguments.get("policyType");
                __result.putString("policyType", policyType);
            } else {
                __result.putString("policyType", null);
            }
            // The branch depends on the declared Policy type, not the runtime value. A Parcelable
            // Policy uses putParcelable, and otherwise a Serializable one uses putSerializable. A
            // null value always takes the Parcelable branch, and a type that is neither throws
            // UnsupportedOperationException when this method runs.
            if (arguments.containsKey("policy")) {
                Policy policy = (Policy) arguments.get("policy");
                if (Parcelable.class.isAssignableFrom(Policy.class) || policy == null) {
                    __result.putParcelable("policy", Parcelable.class.cast(policy));
                } else if (Serializable.class.isAssignableFrom(Policy.class)) {
                    __result.putSerializable("policy", Serializable.class.cast(policy));
                } else {
                    throw new UnsupportedOperationException(Policy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("policy", null);
            }
            if (arguments.containsKey("loadStrategy")) {
                LoadStrategy loadStrategy = (LoadStrategy) arguments.get("loadStrategy");
                if (Parcelable.class.isAssignableFrom(LoadStrategy.class) || loadStrategy == null) {
                    __result.putParcelable("loadStrategy", Parcelable.class.cast(loadStrategy));
                } else if (Serializable.class.isAssignableFrom(LoadStrategy.class)) {
                    __result.putSerializable("loadStrategy", Serializable.class.cast(loadStrategy));
                } else {
                    throw new UnsupportedOperationException(LoadStrategy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With setLoadStrategy never called, the receiver gets RAW rather than null.
                __result.putSerializable("loadStrategy", LoadStrategy.RAW);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.to_legalNoteFragment;
        }

        @SuppressWarnings("unchecked")
        public String getCampaignId() {
            return (String) arguments.get("campaignId");
        }

        @SuppressWarnings("unchecked")
        public String getPolicyType() {
            return (String) arguments.get("policyType");
        }

        @SuppressWarnings("unchecked")
        public Policy getPolicy() {
            return (Policy) arguments.get("policy");
        }

        @SuppressWarnings("unchecked")
        public LoadStrategy getLoadStrategy() {
            return (LoadStrategy) arguments.get("loadStrategy");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToLegalNoteFragment that = (ToLegalNoteFragment) object;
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
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getCampaignId() != null ? getCampaignId().hashCode() : 0);
            result = 31 * result + (getPolicyType() != null ? getPolicyType().hashCode() : 0);
            result = 31 * result + (getPolicy() != null ? getPolicy().hashCode() : 0);
            result = 31 * result + (getLoadStrategy() != null ? getLoadStrategy().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToLegalNoteFragment(actionId=" + getActionId() + "){"
                    + "campaignId=" + getCampaignId()
                    + ", policyType=" + getPolicyType()
                    + ", policy=" + getPolicy()
                    + ", loadStrategy=" + getLoadStrategy()
                    + "}";
        }
    }

  /**
   * Forwards both arguments to the constructor, so a null places throws from this call.
   */
  public static ToAmbiguousStoreSearchFragment toAmbiguousStoreSearchFragment(String title, PlaceModel[] places) {
    return new ToAmbiguousStoreSearchFragment(title, places);
  }

  /**
   * The empty store selection screen takes no arguments, so a bare ActionOnlyNavDirections holding
   * the action id is enough.
   */
  @NonNull
  public static NavDirections toStoreSelectionEmptyFragment() {
    return new ActionOnlyNavDirections(R.id.to_storeSelectionEmptyFragment);
  }

  /**
   * Returns a fresh action with an empty map. Chain the setters on the result before navigating.
   */
  public static ToLegalNoteFragment toLegalNoteFragment() {
    return new ToLegalNoteFragment();
  }
}
