/*
 * Builds the navigation actions that leave the store search screen: three action classes that
 * carry arguments, and four static factory methods, one of which yields an ActionOnlyNavDirections
 * for the no-stores-found screen. The action classes share one pattern. The constructor and
 * setters write a raw HashMap keyed by Bundle key, getArguments converts that map to a fresh
 * Bundle when the navigation library asks, and equals, hashCode and toString read the same map.
 * ToLegalNoteFragment and ToAmbiguousStoreSearchFragment use the same argument keys and action ids
 * as the classes of the same names for the map slider screen.
 */
package de.ralmetra.app.android.ui.stores;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.google.android.gms.maps.model.LatLng;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.models.legals.Policy;
import de.ralmetra.app.android.ui.account.legalnotes.LoadStrategy;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class SearchForStoreFragmentDirections {

    /**
     * Action to the map-with-stores screen. It carries a starting position and an optional dan.
     */
    @SuppressWarnings("all")
    public static class ToMapWithStoresFragment implements NavDirections {

        public final HashMap arguments = new HashMap();

        /**
         * A null initialLatLng is accepted and stored, so the key is present with a null value.
         */
        public ToMapWithStoresFragment(LatLng initialLatLng) {
            this.arguments.put("initialLatLng", initialLatLng);
        }

        /**
         * Chainable. Storing null gives the same Bundle as never calling this method, but equals
         * still tells the two apart, because the key is then present.
         */
        public ToMapWithStoresFragment setDan(String dan) {
            this.arguments.put("dan", dan);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Returns a new Bundle per call. initialLatLng is written only when its key exists,
            // which the constructor always ensures.
            Bundle __result = new Bundle();
            if (arguments.containsKey("initialLatLng")) {
                LatLng initialLatLng = (LatLng) arguments.get("initialLatLng");
                // LatLng from the Maps library implements Parcelable, so this first branch is
                // taken for every value, null included. The Serializable and exception branches
                // matter only if the declared type were different.
                if (Parcelable.class.isAssignableFrom(LatLng.class) || initialLatLng == null) {
                    __result.putParcelable("initialLatLng", (Parcelable) Parcelable.class.cast(initialLatLng));
                } else if (Serializable.class.isAssignableFrom(LatLng.class)) {
                    __result.putSerializable("initialLatLng", (Serializable) Serializable.class.cast(initialLatLng));
                } else {
                    throw new UnsupportedOperationException(LatLng.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Dan is always written, as null when unset, so the key exists in every Bundle this
            // action produces.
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
            return R.id.to_mapWithStoresFragment;
        }

        @SuppressWarnings("unchecked")
        public LatLng getInitialLatLng() {
            return (LatLng) arguments.get("initialLatLng");
        }

        @SuppressWarnings("unchecked")
        public String getDan() {
            return (String) arguments.get("dan");
        }

        /**
         * Compares initialLatLng with LatLng.equals, so two actions with the same coordinates and
         * the same dan are equal even when built from distinct LatLng objects.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToMapWithStoresFragment that = (ToMapWithStoresFragment) object;
            if (arguments.containsKey("initialLatLng") != that.arguments.containsKey("initialLatLng")) {
                return false;
            }
            if (getInitialLatLng() != null ? !getInitialLatLng().equals(that.getInitialLatLng()) : that.getInitialLatLng() != null) {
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
         * Combines the arguments and the action id with multiplier 31, starting from 1. With both
         * arguments null: 31*1+0 = 31, then 31*31+0 = 961, then 961*31 = 29791 plus the action id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getInitialLatLng() != null ? getInitialLatLng().hashCode() : 0);
            result = 31 * result + (getDan() != null ? getDan().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToMapWithStoresFragment(actionId=" + getActionId() + "){"
                    + "initialLatLng=" + getInitialLatLng()
                    + ", dan=" + getDan()
                    + "}";
        }
    }

    /**
     * Action to the legal note screen, with optional campaignId, policyType and loadStrategy;
     * getArguments fills in the defaults. The explicit (Parcelable) and (Serializable) casts
     * around Class.cast change nothing at run time, since Class.cast already returns the target
     * type.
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
         * Only this setter rejects null, so a loadStrategy stored through it is never null. The
         * string setters store null as a present key.
         */
        public ToLegalNoteFragment setLoadStrategy(LoadStrategy loadStrategy) {
            if (loadStrategy == null) {
                throw new IllegalArgumentException("Argument \"loadStrategy\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loadStrategy", loadStrategy);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Writes all four keys on every call. Missing strings and policy become null, and a
            // missing loadStrategy becomes LoadStrategy.RAW.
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
            if (arguments.containsKey("policy")) {
                Policy policy = (Policy) arguments.get("policy");
                // The branch is fixed by the declared Policy type. A null policy always goes
                // through putParcelable, and a Policy type that is neither Parcelable nor
                // Serializable throws UnsupportedOperationException here, not at construction.
                if (Parcelable.class.isAssignableFrom(Policy.class) || policy == null) {
                    __result.putParcelable("policy", (Parcelable) Parcelable.class.cast(policy));
                } else if (Serializable.class.isAssignableFrom(Policy.class)) {
                    __result.putSerializable("policy", (Serializable) Serializable.class.cast(policy));
                } else {
                    throw new UnsupportedOperationException(Policy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With no policy stored, the key is still written, holding null.
                __result.putSerializable("policy", null);
            }
            if (arguments.containsKey("loadStrategy")) {
                LoadStrategy loadStrategy = (LoadStrategy) arguments.get("loadStrategy");
                if (Parcelable.class.isAssignableFrom(LoadStrategy.class) || loadStrategy == null) {
                    __result.putParcelable("loadStrategy", (Parcelable) Parcelable.class.cast(loadStrategy));
                } else if (Serializable.class.isAssignableFrom(LoadStrategy.class)) {
                    __result.putSerializable("loadStrategy", (Serializable) Serializable.class.cast(loadStrategy));
                } else {
                    throw new UnsupportedOperationException(LoadStrategy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Leaving setLoadStrategy uncalled hands the receiver RAW rather than null.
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
            // Policy takes part in equality like the other arguments. The absence of its key on
            // both sides counts as a match.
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
     * Action to the ambiguous store search screen. Unlike the map slider screen's class of the
     * same name, this constructor also rejects a null title.
     */
    @SuppressWarnings("all")
    public static class ToAmbiguousStoreSearchFragment implements NavDirections {

        public final HashMap arguments = new HashMap();

        /**
         * Title is checked before anything is stored, and places is checked after title is stored.
         * Either null throws IllegalArgumentException, and the instance is never returned.
         */
        public ToAmbiguousStoreSearchFragment(String title, PlaceModel[] places) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            if (places == null) {
                throw new IllegalArgumentException("Argument \"places\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("places", places);
        }

        /**
         * Null is allowed here. It is stored as a present key and written to the Bundle as null.
         */
        @NonNull
        public ToAmbiguousStoreSearchFragment setDan(@Nullable String dan) {
            this.arguments.put("dan", dan);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Both guards always pass for an instance built by the constructor, since it stores
            // title and places and neither can be null.
            Bundle __result = new Bundle();
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __result.putString("title", title);
            }
            if (arguments.containsKey("places")) {
                PlaceModel[] places = (PlaceModel[]) arguments.get("places");
                // PlaceModel[] must be a Parcelable[] for putParcelableArray to accept it.
                __result.putParcelableArray("places", places);
            }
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
            // Dan's key is absent until setDan runs, so an action that never called setDan differs
            // from one that called setDan(null).
            if (arguments.containsKey("dan") != that.arguments.containsKey("dan")) {
                return false;
            }
            if (getDan() != null ? !getDan().equals(that.getDan()) : that.getDan() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        /**
         * Places contributes Arrays.hashCode, so element order and contents both count. For
         * example, [a, b] gives 31*(31*1+hash(a))+hash(b), with null elements counting 0, and an
         * empty array gives 1.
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
   * initialLatLng is passed through unchecked, so null is allowed.
   */
  public static ToMapWithStoresFragment toMapWithStoresFragment(LatLng initialLatLng) {
    return new ToMapWithStoresFragment(initialLatLng);
  }

  /**
   * Returns an action with no arguments set; getArguments supplies the defaults.
   */
  public static ToLegalNoteFragment toLegalNoteFragment() {
    return new ToLegalNoteFragment();
  }

  /**
   * The no-stores-found screen takes no arguments, so only the action id is carried.
   */
  @NonNull
  public static NavDirections toNoStoresFoundFragment() {
    return new ActionOnlyNavDirections(R.id.to_noStoresFoundFragment);
  }

  /**
   * Both arguments are checked in the constructor, so a null title or null places throws from this
   * call.
   */
  public static ToAmbiguousStoreSearchFragment toAmbiguousStoreSearchFragment(String title, PlaceModel[] places) {
    return new ToAmbiguousStoreSearchFragment(title, places);
  }
}
