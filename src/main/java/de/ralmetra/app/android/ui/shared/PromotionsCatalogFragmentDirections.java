/*
 * Navigation action for content_to_blaetterkatalog. toBlaetterkatalog stores the catalog id and a
 * page id of "0" in an argument map. getArguments copies them into a Bundle and always adds a
 * tracking screen name, defaulting it to "catalog". equals and hashCode use these three values.
 */
package de.ralmetra.app.android.ui.shared;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;

import java.util.HashMap;

public class PromotionsCatalogFragmentDirections {

    private PromotionsCatalogFragmentDirections() {
    }

    public static ToBlaetterkatalog toBlaetterkatalog(long catalog_id) {
        return new ToBlaetterkatalog(catalog_id);
    }

    public static class ToBlaetterkatalog implements NavDirections {

        /**
         * The constructor always puts catalog_id and page_id, so their getters never meet a
         * missing key.
         */
        public final HashMap arguments = new HashMap();

        public ToBlaetterkatalog(long catalog_id) {
            arguments.put("catalog_id", catalog_id);
            // The page id is fixed to the string "0"; nothing in this class changes it.
            arguments.put("page_id", "0");
        }

        @Override
        public final int getActionId() {
            return R.id.content_to_blaetterkatalog;
        }

        public final long getCatalogId() {
            return (long) arguments.get("catalog_id");
        }

        public final String getPageId() {
            return (String) arguments.get("page_id");
        }

        public final String getTrackingScreenName() {
            // Nothing in this class puts this key, so this returns null unless the map is changed
            // from outside.
            return (String) arguments.get("@string/nav_arg_tracking_screen_name");
        }

        @SuppressWarnings("unchecked")
        @Override
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // The tracking key is always written, using the stored value or "catalog". For
            // example, catalog id 42 yields {tracking name "catalog", catalog_id 42, page_id "0"}.
            if (this.arguments.containsKey("@string/nav_arg_tracking_screen_name")) {
                String tracking_screen_name = (String) this.arguments.get("@string/nav_arg_tracking_screen_name");
                __result.putString("@string/nav_arg_tracking_screen_name", tracking_screen_name);
            } else {
                String tracking_screen_name = "catalog";
                __result.putString("@string/nav_arg_tracking_screen_name", tracking_screen_name);
            }
            if (this.arguments.containsKey("catalog_id")) {
                long catalog_id = (long) this.arguments.get("catalog_id");
                __result.putLong("catalog_id", catalog_id);
            }
            if (this.arguments.containsKey("page_id")) {
                String page_id = (String) this.arguments.get("page_id");
                __result.putString("page_id", page_id);
            }
            return __result;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToBlaetterkatalog that = (ToBlaetterkatalog) object;

            // For each key, presence is compared before value, so an absent key and a key mapped
            // to null are not equal.
            if (this.arguments.containsKey("@string/nav_arg_tracking_screen_name") != that.arguments.containsKey("@string/nav_arg_tracking_screen_name")) {
                return false;
            }
            if (getTrackingScreenName() != null ? !getTrackingScreenName().equals(that.getTrackingScreenName()) : that.getTrackingScreenName() != null) {
                return false;
            }
            if (this.arguments.containsKey("catalog_id") != that.arguments.containsKey("catalog_id")) {
                return false;
            }
            if (getCatalogId() != that.getCatalogId()) {
                return false;
            }
            if (this.arguments.containsKey("page_id") != that.arguments.containsKey("page_id")) {
                return false;
            }
            if (getPageId() != null ? !getPageId().equals(that.getPageId()) : that.getPageId() != null) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            result = 31 * result + (getTrackingScreenName() != null ? getTrackingScreenName().hashCode() : 0);
            // Folds the 64-bit id into 32 bits by XORing its halves. With tracking null, id 42 and
            // page "0", the result reaches 31141 before the action id step.
            result = 31 * result + (int) (getCatalogId() ^ (getCatalogId() >>> 32));
            result = 31 * result + (getPageId() != null ? getPageId().hashCode() : 0);
            // Mixes in the action id, which is the same constant for every instance, so equal
            // objects still hash alike.
            result = 31 * result + R.id.content_to_blaetterkatalog;
            return result;
        }

        @Override
        public final String toString() {
            return "ToBlaetterkatalog(actionId=" + R.id.content_to_blaetterkatalog + "){"
                    + "StringNavArgTrackingScreenName=" + getTrackingScreenName()
                    + ", catalogId=" + getCatalogId()
                    + ", pageId=" + getPageId()
                    + "}";
        }
    }

}
