/*
 * Builds navigation requests for the Jetpack Navigation library. Each request pairs a fixed action
 * id with the arguments that travel to the target screen. The static factories at the top create
 * these request objects, passing required values to constructors. Most nested request classes keep
 * their arguments in a public HashMap keyed by the bundle argument name. Chained setters add
 * optional values to that map. When navigation runs, getArguments copies the map into a fresh
 * Bundle and writes a default for each unset optional argument. The equals, hashCode and toString
 * methods are built from the same getters plus the action id.
 */
package de.ralmetra.app.android;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.models.coupon.CouponSearchSettings;
import de.ralmetra.app.android.models.legals.Policy;
import de.ralmetra.app.android.models.product.VariantModel;
import de.ralmetra.app.android.ui.account.legalnotes.LoadStrategy;
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel;
import de.ralmetra.app.android.ui.product.TextTagRef;
import de.ralmetra.app.android.ui.promotion.zoom.FullscreenGalleryFragment;
import de.ralmetra.app.android.ui.search.Tab;
import de.ralmetra.app.android.ui.shared.OptionalOpenScreenReminder;
import de.ralmetra.tracking.models.TrackingContextArgs;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Static factories exist here for most nested request classes. ToMore, ToCouponDetails,
 * ToFullscreenGallery, ToLotteryClaim, ToSearch and ToLandingPage have no factory in this class,
 * so their public constructors are the only way to create them.
 */
public class MainNavDirections {
    /**
     * Uses the library's ActionOnlyNavDirections, which carries only an action id and an empty
     * argument bundle, because the home action needs no arguments.
     */
    @NonNull
    public static ActionOnlyNavDirections toHome() {
        return new ActionOnlyNavDirections(R.id.to_home);
    }

    /**
     * The page name is required. The ToPage constructor throws IllegalArgumentException for null
     * and also presets the preview flag and preview token, so every ToPage starts with three keys
     * present.
     */
    @NonNull
    public static ToPage toPage(@NonNull String page) {
        return new ToPage(page);
    }

    /**
     * Starts with an empty map. The destination still receives a dorriLiaId key, because
     * getArguments fills it in.
     */
    @NonNull
    public static ToDorrilia toDorrilia() {
        return new ToDorrilia();
    }

    /**
     * The tracking args are stored as given under their key. The constructor has no null check for
     * them, unlike the string-taking constructors in this class.
     */
    @NonNull
    public static ToDorriliaParticipation toDorriliaParticipation(@NonNull TrackingContextArgs dorriliaTrackingContextArgs) {
        return new ToDorriliaParticipation(dorriliaTrackingContextArgs);
    }

    @NonNull
    public static ToDorriliaClaim toDorriliaClaim() {
        return new ToDorriliaClaim();
    }

    @NonNull
    public static ToLotteryParticipation toLotteryParticipation(@NonNull TrackingContextArgs lotteryTrackingContextArgs) {
        return new ToLotteryParticipation(lotteryTrackingContextArgs);
    }

    @NonNull
    public static ToLotteryStatus toLotteryStatus() {
        return new ToLotteryStatus();
    }

    @NonNull
    public static ToProfile toProfile() {
        return new ToProfile();
    }

    @NonNull
    public static ToBlaetterkatalog toBlaetterkatalog() {
        return new ToBlaetterkatalog();
    }

    @NonNull
    public static ToShopping toShopping() {
        return new ToShopping();
    }

    /**
     * Only ean and bloomreachPath are null-checked, by throwing IllegalArgumentException in the
     * ToProductDetails constructor. trackingToken may be null, and scrollToCoupons is boxed into
     * the map as a Boolean.
     */
    @NonNull
    public static ToProductDetails toProductDetails(@NonNull String ean,
                                                    @NonNull String bloomreachPath,
                                                    @Nullable String trackingToken,
                                                    boolean scrollToCoupons) {
        return new ToProductDetails(ean, bloomreachPath, trackingToken, scrollToCoupons);
    }

    /**
     * The primitive id is boxed to a Long when it is put into the map. ToCampaignDetails unboxes
     * it again in its getter and in getArguments.
     */
    @NonNull
    public static ToCampaignDetails toCampaignDetails(long loyaltyCampaignId) {
        return new ToCampaignDetails(loyaltyCampaignId);
    }

    /**
     * The ean must be non-null. ToFreeCouponSheet throws IllegalArgumentException otherwise and
     * stores no other key.
     */
    @NonNull
    public static ToFreeCouponSheet toFreeCouponSheet(@NonNull String ean) {
        return new ToFreeCouponSheet(ean);
    }

    @NonNull
    public static ToLegalNote toLegalNote() {
        return new ToLegalNote();
    }

    @NonNull
    public static ToCart toCart() {
        return new ToCart();
    }

    @NonNull
    public static ToCheckout toCheckout() {
        return new ToCheckout();
    }

    @NonNull
    public static ToCoupons toCoupons() {
        return new ToCoupons();
    }

    @NonNull
    public static ToShoppingList toShoppingList() {
        return new ToShoppingList();
    }

    @NonNull
    public static ToPurchases toPurchases() {
        return new ToPurchases();
    }

    /**
     * The variants array is stored by reference, so the caller's array and the one later written
     * into the bundle are the same object. selectedVariant may be null, and its key is still
     * stored.
     */
    @NonNull
    public static ToProductVariantSelection toProductVariantSelection(@NonNull VariantModel[] variants, @Nullable VariantModel selectedVariant) {
        return new ToProductVariantSelection(variants, selectedVariant);
    }

    public static class ToProfile implements NavDirections {
        /**
         * Argument map keyed by bundle argument name. The presence of a key matters, not just its
         * value: getArguments writes a default only when a key is absent, and equals compares key
         * presence before values.
         */
        public final HashMap arguments = new HashMap();

        public boolean getStartBabyweltRegistration() {
            // Reads false when the key is absent. This class has no setter for the flag, so it is
            // false unless someone writes the public map directly.
            return arguments.containsKey("startBabyweltRegistration") && (boolean) arguments.get("startBabyweltRegistration");
        }

        @SuppressLint("RestrictedApi")
        @Nullable
        public OptionalOpenScreenReminder getOptionalOpenScreenReminder() {
            // Returns null both when the key is absent and when
            // setOptionalOpenScreenReminder(null) stored an explicit null. The two states differ
            // only in containsKey.
            return (OptionalOpenScreenReminder) arguments.get("optionalOpenScreenReminder");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_profile;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call from the current map contents. The map itself is
            // never changed here, so the method can be called repeatedly with the same result.
            Bundle __result = new Bundle();
            if (arguments.containsKey("startBabyweltRegistration")) {
                boolean startBabyweltRegistration = (boolean) arguments.get("startBabyweltRegistration");
                __result.putBoolean("startBabyweltRegistration", startBabyweltRegistration);
            } else {
                // Writing false for an unset flag means the destination always finds the key,
                // instead of relying on its own default.
                __result.putBoolean("startBabyweltRegistration", false);
            }
            if (arguments.containsKey("optionalOpenScreenReminder")) {
                OptionalOpenScreenReminder optionalOpenScreenReminder = (OptionalOpenScreenReminder) arguments.get("optionalOpenScreenReminder");
                // The isAssignableFrom test checks the declared class, not the value, so its
                // outcome is the same for every call. A null value also takes the putParcelable
                // path, because Parcelable.class.cast(null) returns null for any type.
                if (Parcelable.class.isAssignableFrom(OptionalOpenScreenReminder.class) ||
                        optionalOpenScreenReminder == null) {
                    __result.putParcelable("optionalOpenScreenReminder", Parcelable.class.cast(optionalOpenScreenReminder));
                } else if (Serializable.class.isAssignableFrom(OptionalOpenScreenReminder.class)) {
                    __result.putSerializable("optionalOpenScreenReminder", Serializable.class.cast(optionalOpenScreenReminder));
                } else {
                    // Reached only for a non-null value whose declared type is neither Parcelable
                    // nor Serializable. The UnsupportedOperationException then ends navigation
                    // argument building.
                    throw new UnsupportedOperationException(OptionalOpenScreenReminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset reminder is still written as a present key holding null, so the
                // destination can read the key without a missing-argument case.
                __result.putSerializable("optionalOpenScreenReminder", null);
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Standard 31-multiplier hash over the getters, then the action id. For a fresh
            // ToProfile: 31*1+0 = 31, then 31*31+0 = 961, then 31*961 + actionId = 29791 +
            // actionId.
            result = 31 * result + (getStartBabyweltRegistration() ? 1 : 0);
            result = 31 * result + (getOptionalOpenScreenReminder() != null ? getOptionalOpenScreenReminder().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToProfile that = (ToProfile) object;
            // Key presence is compared before values. So a ToProfile after
            // setOptionalOpenScreenReminder(null) is not equal to a fresh one, even though both
            // have the same hash code and produce the same bundle.
            if (arguments.containsKey("startBabyweltRegistration") != that.arguments.containsKey("startBabyweltRegistration")) {
                return false;
            }
            if (getStartBabyweltRegistration() != that.getStartBabyweltRegistration()) {
                return false;
            }
            if (arguments.containsKey("optionalOpenScreenReminder") != that.arguments.containsKey("optionalOpenScreenReminder")) {
                return false;
            }
            if (getOptionalOpenScreenReminder() != null ? !getOptionalOpenScreenReminder().equals(that.getOptionalOpenScreenReminder()) : that.getOptionalOpenScreenReminder() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            // Uses the getters, so unset arguments print as null or false rather than the defaults
            // getArguments would write.
            return "ToProfile(actionId=" + getActionId() + "){"
                    + "startBabyweltRegistration=" + getStartBabyweltRegistration() + ", "
                    + "optionalOpenScreenReminder=" + getOptionalOpenScreenReminder()
                    + "}";
        }

        @SuppressLint("RestrictedApi")
        public ToProfile setOptionalOpenScreenReminder(@Nullable OptionalOpenScreenReminder optionalOpenScreenReminder) {
            // Stores the value even when it is null, which makes the key present. That changes
            // equals but not the bundle contents.
            this.arguments.put("optionalOpenScreenReminder", optionalOpenScreenReminder);
            return this;
        }
    }

    public static class ToMore implements NavDirections {
        /**
         * No constructor argument and no setter in this class. Both values come from the
         * getArguments defaults unless the public map is written directly.
         */
        public final HashMap arguments = new HashMap();

        @Nullable
        public String getScreenName() {
            // Returns null when unset, while the bundle receives "more" for the same key. Callers
            // that read this getter see a different value from the destination.
            return (String) arguments.get("tracking_nav_arg_screen_name");
        }

        public boolean getForcePurchaseDialog() {
            // The flag reads false when the key is absent. Only a true value stored under the key
            // turns it on.
            return arguments.containsKey("force_purchase_dialog") && (boolean) arguments.get("force_purchase_dialog");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_more;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("tracking_nav_arg_screen_name")) {
                __result.putString("tracking_nav_arg_screen_name", (String) arguments.get("tracking_nav_arg_screen_name"));
            } else {
                // Default screen name for tracking when none was put into the map.
                __result.putString("tracking_nav_arg_screen_name", "more");
            }
            if (arguments.containsKey("force_purchase_dialog")) {
                boolean forcePurchaseDialog = (boolean) arguments.get("force_purchase_dialog");
                __result.putBoolean("force_purchase_dialog", forcePurchaseDialog);
            } else {
                __result.putBoolean("force_purchase_dialog", false);
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getScreenName() != null ? getScreenName().hashCode() : 0);
            result = 31 * result + (getForcePurchaseDialog() ? 1 : 0);
            // A fresh ToMore hashes to 29791 + actionId by the same steps as a fresh ToProfile.
            // The getClass check in equals keeps such colliding instances of different classes
            // apart.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToMore that = (ToMore) object;
            if (arguments.containsKey("tracking_nav_arg_screen_name") != that.arguments.containsKey("tracking_nav_arg_screen_name")) {
                return false;
            }
            // Strings are compared by content. A null on one side is equal only to a null on the
            // other.
            if (getScreenName() != null ? !getScreenName().equals(that.getScreenName()) : that.getScreenName() != null) {
                return false;
            }
            if (arguments.containsKey("force_purchase_dialog") != that.arguments.containsKey("force_purchase_dialog")) {
                return false;
            }
            if (getForcePurchaseDialog() != that.getForcePurchaseDialog()) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToMore(actionId=" + getActionId() + "){"
                    + "trackingNavArgScreenName=" + getScreenName() + ", "
                    + "forcePurchaseDialog=" + getForcePurchaseDialog()
                    + "}";
        }
    }

    public static class ToShopping implements NavDirections {
        /**
         * Starts empty. Only categoryId has a setter; the screen name falls back to its default in
         * getArguments.
         */
        public final HashMap arguments = new HashMap();

        @Nullable
        public String getScreenName() {
            return (String) arguments.get("tracking_nav_arg_screen_name");
        }

        @Nullable
        public String getCategoryId() {
            // Returns null when no category was set, while the bundle carries the "NONE" default
            // for the same key.
            return (String) arguments.get("categoryId");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_shopping;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("tracking_nav_arg_screen_name")) {
                __result.putString("tracking_nav_arg_screen_name", (String) arguments.get("tracking_nav_arg_screen_name"));
            } else {
                // Default tracking screen name for this destination when the map has none.
                __result.putString("tracking_nav_arg_screen_name", "shopping");
            }
            if (arguments.containsKey("categoryId")) {
                __result.putString("categoryId", (String) arguments.get("categoryId"));
            } else {
                // An unset category is sent as the literal string "NONE" rather than as null, so
                // the destination receives a non-null category string in every case.
                __result.putString("categoryId", "NONE");
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getScreenName() != null ? getScreenName().hashCode() : 0);
            result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
            result = 31 * result + getActionId();
            // Both string arguments contribute 0 when unset, so a fresh ToShopping hashes to 29791
            // + actionId. Setting categoryId to "X" changes only the second term, by 31 times the
            // string's hash times 31.
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToShopping that = (ToShopping) object;
            if (arguments.containsKey("tracking_nav_arg_screen_name") != that.arguments.containsKey("tracking_nav_arg_screen_name")) {
                return false;
            }
            if (getScreenName() != null ? !getScreenName().equals(that.getScreenName()) : that.getScreenName() != null) {
                return false;
            }
            // A ToShopping with any category set is never equal to a fresh one, because the
            // presence check fails first.
            if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
                return false;
            }
            if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId()) : that.getCategoryId() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToShopping(actionId=" + getActionId() + "){"
                    + "trackingNavArgScreenName=" + getScreenName() + ", "
                    + "categoryId=" + getCategoryId()
                    + "}";
        }

        @SuppressLint("RestrictedApi")
        public ToShopping setCategoryId(@NonNull String categoryId) {
            // The @NonNull annotation is not enforced at run time, so this explicit check rejects
            // null before it can reach the map and later the bundle.
            if (categoryId == null) {
                throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categoryId", categoryId);
            return this;
        }
    }

    public static class ToBlaetterkatalog implements NavDirections {
        /**
         * Three optional string arguments. This class has a setter only for catalog_url; screen
         * name and page id come from defaults.
         */
        public final HashMap arguments = new HashMap();

        @Nullable
        public String getScreenName() {
            return (String) arguments.get("tracking_nav_arg_screen_name");
        }

        @Nullable
        public String getPageId() {
            return (String) arguments.get("page_id");
        }

        @Nullable
        public String getCatalogUrl() {
            return (String) arguments.get("catalog_url");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_blaetterkatalog;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("tracking_nav_arg_screen_name")) {
                __result.putString("tracking_nav_arg_screen_name", (String) arguments.get("tracking_nav_arg_screen_name"));
            } else {
                // Default tracking screen name used when none is in the map.
                __result.putString("tracking_nav_arg_screen_name", "catalog");
            }
            if (arguments.containsKey("page_id")) {
                __result.putString("page_id", (String) arguments.get("page_id"));
            } else {
                // An unset page id is written as a present key with a null value, not left out of
                // the bundle.
                __result.putString("page_id", null);
            }
            if (arguments.containsKey("catalog_url")) {
                __result.putString("catalog_url", (String) arguments.get("catalog_url"));
            } else {
                // An unset catalog URL is handled the same way: a present key holding null.
                __result.putString("catalog_url", null);
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getScreenName() != null ? getScreenName().hashCode() : 0);
            result = 31 * result + (getPageId() != null ? getPageId().hashCode() : 0);
            result = 31 * result + (getCatalogUrl() != null ? getCatalogUrl().hashCode() : 0);
            result = 31 * result + getActionId();
            // All three strings contribute 0 when null. A fresh instance gives 31, 961, 29791,
            // then 923521 + actionId.
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToBlaetterkatalog that = (ToBlaetterkatalog) object;
            if (arguments.containsKey("tracking_nav_arg_screen_name") != that.arguments.containsKey("tracking_nav_arg_screen_name")) {
                return false;
            }
            if (getScreenName() != null ? !getScreenName().equals(that.getScreenName()) : that.getScreenName() != null) {
                return false;
            }
            if (arguments.containsKey("page_id") != that.arguments.containsKey("page_id")) {
                return false;
            }
            if (getPageId() != null ? !getPageId().equals(that.getPageId()) : that.getPageId() != null) {
                return false;
            }
            // setCatalogUrl(null) makes the key present with a null value. The result is unequal
            // to a fresh instance here, although both bundles hold null under catalog_url.
            if (arguments.containsKey("catalog_url") != that.arguments.containsKey("catalog_url")) {
                return false;
            }
            if (getCatalogUrl() != null ? !getCatalogUrl().equals(that.getCatalogUrl()) : that.getCatalogUrl() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToBlaetterkatalog(actionId=" + getActionId() + "){"
                    + "trackingNavArgScreenName=" + getScreenName() + ", "
                    + "pageId=" + getPageId() + ", "
                    + "catalogUrl=" + getCatalogUrl()
                    + "}";
        }

        @SuppressLint("RestrictedApi")
        public ToBlaetterkatalog setCatalogUrl(@Nullable String catalogUrl) {
            // Stores null as well, and returns this so the call can be chained after the factory.
            this.arguments.put("catalog_url", catalogUrl);
            return this;
        }
    }

    public static class ToPage implements NavDirections {
        /**
         * Always holds page, isPreview and previewToken from construction. No setters exist here,
         * so the preview values stay false and null.
         */
        public final HashMap arguments = new HashMap();

        public ToPage(@NonNull String page) {
            // The null check comes before any put, so a rejected call leaves no partially filled
            // object behind.
            if (page == null) {
                throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("page", page);
            // Presetting these keys lets getIsPreview unbox the Boolean without a containsKey
            // check. Without the put, that cast would unbox null and throw.
            this.arguments.put("isPreview", false);
            this.arguments.put("previewToken", null);
        }

        @NonNull
        public String getPage() {
            return (String) arguments.get("page");
        }

        public boolean getIsPreview() {
            // Direct unboxing is correct only because the constructor always stores a Boolean
            // under this key.
            return (boolean) arguments.get("isPreview");
        }

        @Nullable
        public String getPreviewToken() {
            return (String) arguments.get("previewToken");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_page;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // For objects built by the constructor, all three presence checks succeed, so every
            // key is written. No defaults are needed here.
            if (arguments.containsKey("page")) {
                __result.putString("page", (String) arguments.get("page"));
            }
            if (arguments.containsKey("isPreview")) {
                boolean isPreview = (boolean) arguments.get("isPreview");
                __result.putBoolean("isPreview", isPreview);
            }
            if (arguments.containsKey("previewToken")) {
                // previewToken is present but null from construction, so the bundle carries a null
                // string under this key.
                __result.putString("previewToken", (String) arguments.get("previewToken"));
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
            // With page "home" and the preset values, the hash is
            // 31*(31*(31*(31+"home".hashCode())+0)+0)+actionId, with int wrap-around.
            result = 31 * result + (getIsPreview() ? 1 : 0);
            result = 31 * result + (getPreviewToken() != null ? getPreviewToken().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToPage that = (ToPage) object;
            if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
                return false;
            }
            if (getPage() != null ? !getPage().equals(that.getPage()) : that.getPage() != null) {
                return false;
            }
            if (arguments.containsKey("isPreview") != that.arguments.containsKey("isPreview")) {
                return false;
            }
            // Both sides always hold a Boolean here, so comparing the unboxed values cannot throw.
            if (getIsPreview() != that.getIsPreview()) {
                return false;
            }
            if (arguments.containsKey("previewToken") != that.arguments.containsKey("previewToken")) {
                return false;
            }
            if (getPreviewToken() != null ? !getPreviewToken().equals(that.getPreviewToken()) : that.getPreviewToken() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToPage(actionId=" + getActionId() + "){"
                    + "page=" + getPage() + ", "
                    + "isPreview=" + getIsPreview() + ", "
                    + "previewToken=" + getPreviewToken()
                    + "}";
        }
    }

    /**
     * A single optional argument. An unset dorriLiaId is sent as a present null key.
     */
    public static class ToDorrilia implements NavDirections {
        public final HashMap arguments = new HashMap();

        @Nullable
        public String getDorriLiaId() {
            // Returns null both when unset and when setDorriLiaId(null) was called.
            return (String) arguments.get("dorriLiaId");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_dorrilia;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("dorriLiaId")) {
                __result.putString("dorriLiaId", (String) arguments.get("dorriLiaId"));
            } else {
                __result.putString("dorriLiaId", null);
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // An unset and a null id both contribute 0, so a fresh instance hashes to 31*31 +
            // actionId = 961 + actionId.
            result = 31 * result + (getDorriLiaId() != null ? getDorriLiaId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToDorrilia that = (ToDorrilia) object;
            // As elsewhere, a key set to null differs from an absent key, so setDorriLiaId(null)
            // produces an object unequal to a fresh one.
            if (arguments.containsKey("dorriLiaId") != that.arguments.containsKey("dorriLiaId")) {
                return false;
            }
            if (getDorriLiaId() != null ? !getDorriLiaId().equals(that.getDorriLiaId()) : that.getDorriLiaId() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToDorrilia(actionId=" + getActionId() + "){"
                    + "dorriLiaId=" + getDorriLiaId()
                    + "}";
        }

        @SuppressLint("RestrictedApi")
        public ToDorrilia setDorriLiaId(@Nullable String dorriLiaId) {
            this.arguments.put("dorriLiaId", dorriLiaId);
            return this;
        }
    }

    public static class ToLotteryParticipation implements NavDirections {
        /**
         * The tracking args key is present from construction. The lottery id key appears only
         * after setLotteryId.
         */
        public final HashMap arguments = new HashMap();

        public ToLotteryParticipation(@NonNull TrackingContextArgs lotteryTrackingContextArgs) {
            // No null check. A null here is kept under a present key and later written as a null
            // parcelable.
            this.arguments.put("lotteryTrackingContextArgs", lotteryTrackingContextArgs);
        }

        @Nullable
        public String getLotteryId() {
            return (String) arguments.get("lotteryId");
        }

        @NonNull
        public TrackingContextArgs getLotteryTrackingContextArgs() {
            // The cast succeeds for null as well, so this returns whatever the constructor
            // received, despite the @NonNull annotation.
            return (TrackingContextArgs) arguments.get("lotteryTrackingContextArgs");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_lotteryParticipation;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("lotteryId")) {
                __result.putString("lotteryId", (String) arguments.get("lotteryId"));
            } else {
                // An unset lottery id goes into the bundle as a present null string.
                __result.putString("lotteryId", null);
            }
            // The constructor always puts this key, so the check succeeds for every instance. That
            // is why there is no else branch writing a default.
            if (arguments.containsKey("lotteryTrackingContextArgs")) {
                TrackingContextArgs lotteryTrackingContextArgs = (TrackingContextArgs) arguments.get("lotteryTrackingContextArgs");
                // The choice between putParcelable and putSerializable depends only on the
                // declared TrackingContextArgs class. It is made the same way on every call.
                if (Parcelable.class.isAssignableFrom(TrackingContextArgs.class) ||
                        lotteryTrackingContextArgs == null) {
                    __result.putParcelable("lotteryTrackingContextArgs", Parcelable.class.cast(lotteryTrackingContextArgs));
                } else if (Serializable.class.isAssignableFrom(TrackingContextArgs.class)) {
                    __result.putSerializable("lotteryTrackingContextArgs", Serializable.class.cast(lotteryTrackingContextArgs));
                } else {
                    throw new UnsupportedOperationException(TrackingContextArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The tracking args contribute their own hashCode, so two requests are hash-equal only
            // when those objects' hashCodes match and the lottery id matches.
            result = 31 * result + (getLotteryId() != null ? getLotteryId().hashCode() : 0);
            result = 31 * result + (getLotteryTrackingContextArgs() != null ? getLotteryTrackingContextArgs().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToLotteryParticipation that = (ToLotteryParticipation) object;
            if (arguments.containsKey("lotteryId") != that.arguments.containsKey("lotteryId")) {
                return false;
            }
            if (getLotteryId() != null ? !getLotteryId().equals(that.getLotteryId()) : that.getLotteryId() != null) {
                return false;
            }
            if (arguments.containsKey("lotteryTrackingContextArgs") != that.arguments.containsKey("lotteryTrackingContextArgs")) {
                return false;
            }
            // Tracking args are compared with their own equals, so equality of whole requests
            // depends on how TrackingContextArgs defines it.
            if (getLotteryTrackingContextArgs() != null ? !getLotteryTrackingContextArgs().equals(that.getLotteryTrackingContextArgs()) : that.getLotteryTrackingContextArgs() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToLotteryParticipation(actionId=" + getActionId() + "){"
                    + "lotteryId=" + getLotteryId() + ", "
                    + "lotteryTrackingContextArgs=" + getLotteryTrackingContextArgs()
                    + "}";
        }

        @SuppressLint("RestrictedApi")
        public ToLotteryParticipation setLotteryId(@Nullable String lotteryId) {
            // Stores null too, making the key present. Returns this for chaining after
            // toLotteryParticipation.
            this.arguments.put("lotteryId", lotteryId);
            return this;
        }
    }

    public static class ToDorriliaParticipation implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Stores the tracking args at construction, so their key is always present. dorriLiaId
         * stays unset until setDorriLiaId is called.
         */
        public ToDorriliaParticipation(@NonNull TrackingContextArgs dorriliaTrackingContextArgs) {
            this.arguments.put("dorriliaTrackingContextArgs", dorriliaTrackingContextArgs);
        }

        @Nullable
        public String getDorriLiaId() {
            // Null until setDorriLiaId is called, or after it is called with null.
            return (String) arguments.get("dorriLiaId");
        }

        @NonNull
        public TrackingContextArgs getDorriliaTrackingContextArgs() {
            // Returns the object given to the constructor, which may be null since the constructor
            // stores it unchecked.
            return (TrackingContextArgs) arguments.get("dorriliaTrackingContextArgs");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_dorriliaParticipation;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("dorriLiaId")) {
                __result.putString("dorriLiaId", (String) arguments.get("dorriLiaId"));
            } else {
                // An unset dorriLiaId is sent as a present null key.
                __result.putString("dorriLiaId", null);
            }
            // Always true for constructed instances, because the constructor stored the key. The
            // tracking args are therefore always part of the bundle.
            if (arguments.containsKey("dorriliaTrackingContextArgs")) {
                TrackingContextArgs dorriliaTrackingContextArgs = (TrackingContextArgs) arguments.get("dorriliaTrackingContextArgs");
                // The test depends only on the declared class, so one branch is taken for all
                // calls. A null value falls into the putParcelable branch.
                if (Parcelable.class.isAssignableFrom(TrackingContextArgs.class) ||
                        dorriliaTrackingContextArgs == null) {
                    __result.putParcelable("dorriliaTrackingContextArgs", Parcelable.class.cast(dorriliaTrackingContextArgs));
                } else if (Serializable.class.isAssignableFrom(TrackingContextArgs.class)) {
                    __result.putSerializable("dorriliaTrackingContextArgs", Serializable.class.cast(dorriliaTrackingContextArgs));
                } else {
                    throw new UnsupportedOperationException(TrackingContextArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getDorriLiaId() != null ? getDorriLiaId().hashCode() : 0);
            // Hash follows the same order as the fields in getArguments: id, tracking args, then
            // action id.
            result = 31 * result + (getDorriliaTrackingContextArgs() != null ? getDorriliaTrackingContextArgs().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToDorriliaParticipation that = (ToDorriliaParticipation) object;
            // Unset versus explicitly null ids make otherwise identical requests unequal.
            if (arguments.containsKey("dorriLiaId") != that.arguments.containsKey("dorriLiaId")) {
                return false;
            }
            if (getDorriLiaId() != null ? !getDorriLiaId().equals(that.getDorriLiaId()) : that.getDorriLiaId() != null) {
                return false;
            }
            if (arguments.containsKey("dorriliaTrackingContextArgs") != that.arguments.containsKey("dorriliaTrackingContextArgs")) {
                return false;
            }
            if (getDorriliaTrackingContextArgs() != null ? !getDorriliaTrackingContextArgs().equals(that.getDorriliaTrackingContextArgs()) : that.getDorriliaTrackingContextArgs() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToDorriliaParticipation(actionId=" + getActionId() + "){"
                    + "dorriLiaId=" + getDorriLiaId() + ", "
                    + "dorriliaTrackingContextArgs=" + getDorriliaTrackingContextArgs()
                    + "}";
        }

        @SuppressLint("RestrictedApi")
        public ToDorriliaParticipation setDorriLiaId(@Nullable String dorriLiaId) {
            this.arguments.put("dorriLiaId", dorriLiaId);
            return this;
        }
    }

    public static class ToDorriliaClaim implements NavDirections {
        /**
         * Starts empty. Both arguments are optional and have setters below.
         */
        public final HashMap arguments = new HashMap();

        @Nullable
        public String getLotteryId() {
            return (String) arguments.get("lotteryId");
        }

        /**
         * No nullability annotation. The getter returns null both when the key is absent and when
         * null was stored.
         */
        public DorriLiaTiersInfoModel getTiersInfo() {
            return (DorriLiaTiersInfoModel) arguments.get("tiersInfo");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_dorriliaClaim;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("lotteryId")) {
                __result.putString("lotteryId", (String) arguments.get("lotteryId"));
            } else {
                // An unset lottery id becomes a present null string in the bundle.
                __result.putString("lotteryId", null);
            }
            if (arguments.containsKey("tiersInfo")) {
                DorriLiaTiersInfoModel tiersInfo = (DorriLiaTiersInfoModel) arguments.get("tiersInfo");
                // Whether tiersInfo goes in as a parcelable or as a serializable depends only on
                // the declared DorriLiaTiersInfoModel class.
                if (Parcelable.class.isAssignableFrom(DorriLiaTiersInfoModel.class) ||
                        tiersInfo == null) {
                    __result.putParcelable("tiersInfo", Parcelable.class.cast(tiersInfo));
                } else if (Serializable.class.isAssignableFrom(DorriLiaTiersInfoModel.class)) {
                    __result.putSerializable("tiersInfo", Serializable.class.cast(tiersInfo));
                } else {
                    throw new UnsupportedOperationException(DorriLiaTiersInfoModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With no tiers info, a present null entry is written, so the destination sees the
                // key either way.
                __result.putSerializable("tiersInfo", null);
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLotteryId() != null ? getLotteryId().hashCode() : 0);
            // Tiers info contributes its own hashCode when set, or 0 when absent or null.
            result = 31 * result + (getTiersInfo() != null ? getTiersInfo().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToDorriliaClaim that = (ToDorriliaClaim) object;
            if (arguments.containsKey("lotteryId") != that.arguments.containsKey("lotteryId")) {
                return false;
            }
            if (getLotteryId() != null ? !getLotteryId().equals(that.getLotteryId()) : that.getLotteryId() != null) {
                return false;
            }
            // Presence of tiersInfo is compared before its value. Calling setTiersInfo(null)
            // therefore changes equality but not the bundle.
            if (arguments.containsKey("tiersInfo") != that.arguments.containsKey("tiersInfo")) {
                return false;
            }
            if (getTiersInfo() != null ? !getTiersInfo().equals(that.getTiersInfo()) : that.getTiersInfo() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToDorriliaClaim(actionId=" + getActionId() + "){"
                    + "lotteryId=" + getLotteryId() + ", "
                    + "tiersInfo=" + getTiersInfo()
                    + "}";
        }

        @SuppressLint("RestrictedApi")
        public ToDorriliaClaim setLotteryId(@Nullable String lotteryId) {
            // Returns this so both setters can be chained in either order.
            this.arguments.put("lotteryId", lotteryId);
            return this;
        }

        @SuppressLint("RestrictedApi")
        public ToDorriliaClaim setTiersInfo(DorriLiaTiersInfoModel tiersInfo) {
            // Takes any value including null and stores it under a present key.
            this.arguments.put("tiersInfo", tiersInfo);
            return this;
        }
    }

    public static class ToLotteryStatus implements NavDirections {
        /**
         * One optional argument, filled by the setter below or defaulted to a null string in
         * getArguments.
         */
        public final HashMap arguments = new HashMap();

        @Nullable
        public String getLotteryId() {
            return (String) arguments.get("lotteryId");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_lotteryStatus;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("lotteryId")) {
                __result.putString("lotteryId", (String) arguments.get("lotteryId"));
            } else {
                // An unset lottery id is written as a present null string.
                __result.putString("lotteryId", null);
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLotteryId() != null ? getLotteryId().hashCode() : 0);
            // A fresh instance hashes to 31*31 + actionId = 961 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToLotteryStatus that = (ToLotteryStatus) object;
            // Presence is checked first, so setLotteryId(null) makes the request unequal to a
            // fresh one.
            if (arguments.containsKey("lotteryId") != that.arguments.containsKey("lotteryId")) {
                return false;
            }
            if (getLotteryId() != null ? !getLotteryId().equals(that.getLotteryId()) : that.getLotteryId() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToLotteryStatus(actionId=" + getActionId() + "){"
                    + "lotteryId=" + getLotteryId()
                    + "}";
        }

        @SuppressLint("RestrictedApi")
        public ToLotteryStatus setLotteryId(@Nullable String lotteryId) {
            // Stores the value even when null and returns this for chaining after
            // toLotteryStatus().
            this.arguments.put("lotteryId", lotteryId);
            return this;
        }
    }

    public static class ToLotteryClaim implements NavDirections {
        /**
         * Same shape as ToLotteryStatus but with its own action id. Its only argument comes from
         * setLotteryId.
         */
        public final HashMap arguments = new HashMap();

        @NonNull
        public ToLotteryClaim setLotteryId(@Nullable String lotteryId) {
            this.arguments.put("lotteryId", lotteryId);
            return this;
        }

        @Nullable
        public String getLotteryId() {
            return (String) arguments.get("lotteryId");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_lotteryClaim;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("lotteryId")) {
                __result.putString("lotteryId", (String) arguments.get("lotteryId"));
            } else {
                // Unset lottery id becomes a present null string in the bundle.
                __result.putString("lotteryId", null);
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLotteryId() != null ? getLotteryId().hashCode() : 0);
            // A fresh instance gives 961 + actionId. The getClass check in equals keeps it apart
            // from a fresh ToLotteryStatus that may hash alike.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToLotteryClaim that = (ToLotteryClaim) object;
            // Key presence before value, as in the other request classes.
            if (arguments.containsKey("lotteryId") != that.arguments.containsKey("lotteryId")) {
                return false;
            }
            if (getLotteryId() != null ? !getLotteryId().equals(that.getLotteryId()) : that.getLotteryId() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToLotteryClaim(actionId=" + getActionId() + "){"
                    + "lotteryId=" + getLotteryId()
                    + "}";
        }
    }

    public static class ToProductDetails implements NavDirections {
        /**
         * Four keys are always present from construction. scrollToTextTag is the only optional one
         * and is added by its setter.
         */
        public final HashMap arguments = new HashMap();

        public ToProductDetails(@NonNull String ean, @NonNull String bloomreachPath, @Nullable String trackingToken, boolean scrollToCoupons) {
            // The ean check runs before anything is stored. The path check runs after ean is
            // stored, but a thrown exception discards the whole object, so no partial request
            // escapes.
            if (ean == null) {
                throw new IllegalArgumentException("Argument \"ean\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ean", ean);
            if (bloomreachPath == null) {
                // The message names the bundle key rather than the Java parameter name, because
                // the map and the bundle use the key.
                throw new IllegalArgumentException("Argument \"tracking_nav_arg_bloomreach_path\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tracking_nav_arg_bloomreach_path", bloomreachPath);
            // Stored as a boxed Boolean so getScrollToCoupons can unbox it without a presence
            // check.
            this.arguments.put("scrollToCoupons", scrollToCoupons);
            // Stored even when null, so the key is present and getArguments writes it on every
            // call.
            this.arguments.put("trackingToken", trackingToken);
        }

        @NonNull
        public String getEan() {
            return (String) arguments.get("ean");
        }

        @NonNull
        public String getBloomreachPath() {
            return (String) arguments.get("tracking_nav_arg_bloomreach_path");
        }

        public boolean getScrollToCoupons() {
            // Unboxing is correct only because the constructor always stores a Boolean here.
            return (boolean) arguments.get("scrollToCoupons");
        }

        @Nullable
        public TextTagRef getScrollToTextTag() {
            // Returns null both when the tag was never set and when it was set to null.
            return (TextTagRef) arguments.get("scrollToTextTag");
        }

        @Nullable
        public String getTrackingToken() {
            return (String) arguments.get("trackingToken");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_product_details;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor stores ean, path, flag and token on every instance. Their presence
            // checks therefore always pass, and these keys need no defaults.
            if (arguments.containsKey("ean")) {
                __result.putString("ean", (String) arguments.get("ean"));
            }
            if (arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                __result.putString("tracking_nav_arg_bloomreach_path", (String) arguments.get("tracking_nav_arg_bloomreach_path"));
            }
            if (arguments.containsKey("scrollToCoupons")) {
                boolean scrollToCoupons = (boolean) arguments.get("scrollToCoupons");
                __result.putBoolean("scrollToCoupons", scrollToCoupons);
            }
            if (arguments.containsKey("scrollToTextTag")) {
                TextTagRef scrollToTextTag = (TextTagRef) arguments.get("scrollToTextTag");
                // The declared TextTagRef class decides putParcelable versus putSerializable for
                // every call. A null tag goes through putParcelable.
                if (Parcelable.class.isAssignableFrom(TextTagRef.class) ||
                        scrollToTextTag == null) {
                    __result.putParcelable("scrollToTextTag", Parcelable.class.cast(scrollToTextTag));
                } else if (Serializable.class.isAssignableFrom(TextTagRef.class)) {
                    __result.putSerializable("scrollToTextTag", Serializable.class.cast(scrollToTextTag));
                } else {
                    throw new UnsupportedOperationException(TextTagRef.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With no text tag set, a present null entry keeps the key visible to the
                // destination.
                __result.putSerializable("scrollToTextTag", null);
            }
            if (arguments.containsKey("trackingToken")) {
                // Always true for constructed instances, so a possibly null token string is always
                // written.
                __result.putString("trackingToken", (String) arguments.get("trackingToken"));
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getEan() != null ? getEan().hashCode() : 0);
            result = 31 * result + (getBloomreachPath() != null ? getBloomreachPath().hashCode() : 0);
            // The scroll flag adds 1 or 0. Two requests that differ only in that flag have hash
            // codes that differ by 31^3 = 29791 times one, before int wrap-around.
            result = 31 * result + (getScrollToCoupons() ? 1 : 0);
            result = 31 * result + (getScrollToTextTag() != null ? getScrollToTextTag().hashCode() : 0);
            result = 31 * result + (getTrackingToken() != null ? getTrackingToken().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToProductDetails that = (ToProductDetails) object;
            if (arguments.containsKey("ean") != that.arguments.containsKey("ean")) {
                return false;
            }
            if (getEan() != null ? !getEan().equals(that.getEan()) : that.getEan() != null) {
                return false;
            }
            if (arguments.containsKey("tracking_nav_arg_bloomreach_path") != that.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                return false;
            }
            if (getBloomreachPath() != null ? !getBloomreachPath().equals(that.getBloomreachPath()) : that.getBloomreachPath() != null) {
                return false;
            }
            if (arguments.containsKey("scrollToCoupons") != that.arguments.containsKey("scrollToCoupons")) {
                return false;
            }
            if (getScrollToCoupons() != that.getScrollToCoupons()) {
                return false;
            }
            // scrollToTextTag is the only key whose presence can differ between instances, since
            // the constructor sets the others.
            if (arguments.containsKey("scrollToTextTag") != that.arguments.containsKey("scrollToTextTag")) {
                return false;
            }
            if (getScrollToTextTag() != null ? !getScrollToTextTag().equals(that.getScrollToTextTag()) : that.getScrollToTextTag() != null) {
                return false;
            }
            if (arguments.containsKey("trackingToken") != that.arguments.containsKey("trackingToken")) {
                return false;
            }
            if (getTrackingToken() != null ? !getTrackingToken().equals(that.getTrackingToken()) : that.getTrackingToken() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToProductDetails(actionId=" + getActionId() + "){"
                    + "ean=" + getEan() + ", "
                    + "trackingNavArgBloomreachPath=" + getBloomreachPath() + ", "
                    + "scrollToCoupons=" + getScrollToCoupons() + ", "
                    + "scrollToTextTag=" + getScrollToTextTag() + ", "
                    + "trackingToken=" + getTrackingToken()
                    + "}";
        }

        @SuppressLint("RestrictedApi")
        public ToProductDetails setScrollToTextTag(@Nullable TextTagRef scrollToTextTag) {
            // Stores null as well, making the key present. Returns this for chaining after
            // toProductDetails(...).
            this.arguments.put("scrollToTextTag", scrollToTextTag);
            return this;
        }
    }

    public static class ToCouponDetails implements NavDirections {
        /**
         * Seven optional arguments. Only id and ean have setters here, so the others fall back to
         * the getArguments defaults unless the public map is written directly.
         */
        public final HashMap arguments = new HashMap();

        @Nullable
        public String getScreenName() {
            // Returns null when unset, while the bundle receives "cds".
            return (String) arguments.get("tracking_nav_arg_screen_name");
        }

        @Nullable
        public String getId() {
            return (String) arguments.get("id");
        }

        @Nullable
        public String getEan() {
            return (String) arguments.get("ean");
        }

        @Nullable
        public String getAltLabel() {
            return (String) arguments.get("altLabel");
        }

        public boolean getShowButton() {
            // Reads true when the key is absent, which matches the true default getArguments
            // writes. Both views agree for unset instances.
            return !arguments.containsKey("showButton") || (boolean) arguments.get("showButton");
        }

        public boolean getNewBadgeEnabled() {
            // Same true-by-default rule as the button flag, consistent with the bundle default
            // below.
            return !arguments.containsKey("newBadgeEnabled") || (boolean) arguments.get("newBadgeEnabled");
        }

        @Nullable
        public Parcelable getCoupon() {
            return (Parcelable) arguments.get("coupon");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_couponDetails;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("tracking_nav_arg_screen_name")) {
                __result.putString("tracking_nav_arg_screen_name", (String) arguments.get("tracking_nav_arg_screen_name"));
            } else {
                // Default tracking screen name used when the map has none.
                __result.putString("tracking_nav_arg_screen_name", "cds");
            }
            if (arguments.containsKey("id")) {
                __result.putString("id", (String) arguments.get("id"));
            } else {
                __result.putString("id", null);
            }
            if (arguments.containsKey("ean")) {
                __result.putString("ean", (String) arguments.get("ean"));
            } else {
                __result.putString("ean", null);
            }
            if (arguments.containsKey("altLabel")) {
                __result.putString("altLabel", (String) arguments.get("altLabel"));
            } else {
                __result.putString("altLabel", null);
            }
            if (arguments.containsKey("showButton")) {
                boolean showButton = (boolean) arguments.get("showButton");
                __result.putBoolean("showButton", showButton);
            } else {
                // An unset button flag is sent as true.
                __result.putBoolean("showButton", true);
            }
            if (arguments.containsKey("newBadgeEnabled")) {
                boolean newBadgeEnabled = (boolean) arguments.get("newBadgeEnabled");
                __result.putBoolean("newBadgeEnabled", newBadgeEnabled);
            } else {
                // An unset badge flag is also sent as true.
                __result.putBoolean("newBadgeEnabled", true);
            }
            if (arguments.containsKey("coupon")) {
                Parcelable coupon = (Parcelable) arguments.get("coupon");
                // The declared type is Parcelable itself, so this test is always true. Every
                // coupon value, including null, goes through putParcelable.
                if (Parcelable.class.isAssignableFrom(Parcelable.class) ||
                        coupon == null) {
                    __result.putParcelable("coupon", Parcelable.class.cast(coupon));
                } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
                    __result.putSerializable("coupon", Serializable.class.cast(coupon));
                } else {
                    throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With no coupon set, a present null entry is written.
                __result.putSerializable("coupon", null);
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getScreenName() != null ? getScreenName().hashCode() : 0);
            result = 31 * result + (getId() != null ? getId().hashCode() : 0);
            result = 31 * result + (getEan() != null ? getEan().hashCode() : 0);
            result = 31 * result + (getAltLabel() != null ? getAltLabel().hashCode() : 0);
            result = 31 * result + (getShowButton() ? 1 : 0);
            result = 31 * result + (getNewBadgeEnabled() ? 1 : 0);
            result = 31 * result + (getCoupon() != null ? getCoupon().hashCode() : 0);
            result = 31 * result + getActionId();
            // Worked example for a fresh instance, with int wrap-around: 31, 961, 29791, 923521,
            // then 28629152 and 887503713 for the two true flags. Next comes 1742811327 after
            // overflow, and finally -1807423711 + actionId.
            return result;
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
            if (arguments.containsKey("tracking_nav_arg_screen_name") != that.arguments.containsKey("tracking_nav_arg_screen_name")) {
                return false;
            }
            if (getScreenName() != null ? !getScreenName().equals(that.getScreenName()) : that.getScreenName() != null) {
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
            // getShowButton yields true both when unset and when true was stored, but the presence
            // check above already separates those two cases.
            if (getShowButton() != that.getShowButton()) {
                return false;
            }
            if (arguments.containsKey("newBadgeEnabled") != that.arguments.containsKey("newBadgeEnabled")) {
                return false;
            }
            if (getNewBadgeEnabled() != that.getNewBadgeEnabled()) {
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
        public String toString() {
            return "ToCouponDetails(actionId=" + getActionId() + "){"
                    + "trackingNavArgScreenName=" + getScreenName() + ", "
                    + "id=" + getId() + ", "
                    + "ean=" + getEan() + ", "
                    + "altLabel=" + getAltLabel() + ", "
                    + "showButton=" + getShowButton() + ", "
                    + "newBadgeEnabled=" + getNewBadgeEnabled() + ", "
                    + "coupon=" + getCoupon()
                    + "}";
        }

        @SuppressLint("RestrictedApi")
        public ToCouponDetails setId(@Nullable String id) {
            // Stores null too and returns this so setEan can follow in the same chain.
            this.arguments.put("id", id);
            return this;
        }

        @SuppressLint("RestrictedApi")
        public ToCouponDetails setEan(@Nullable String ean) {
            // Stores null as well, making the key present, and returns this for chaining.
            this.arguments.put("ean", ean);
            return this;
        }
    }

    public static class ToFullscreenGallery implements NavDirections {
        /**
         * Images are required and stored at construction. initialIndex is optional and set through
         * its setter.
         */
        public final HashMap arguments = new HashMap();

        public ToFullscreenGallery(@NonNull FullscreenGalleryFragment.Image[] images) {
            // Rejects a null array before it reaches the map, because getArguments writes the
            // array without a null check.
            if (images == null) {
                throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
            }
            // The map holds the caller's array itself, so later element changes show up in the
            // bundle and in hashCode.
            this.arguments.put("images", images);
        }

        @NonNull
        public FullscreenGalleryFragment.Image[] getImages() {
            return (FullscreenGalleryFragment.Image[]) arguments.get("images");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ToFullscreenGallery setInitialIndex(int initialIndex) {
            // Boxed to an Integer in the map. There is no range check against the images length
            // here.
            this.arguments.put("initialIndex", initialIndex);
            return this;
        }

        public int getInitialIndex() {
            return (int) arguments.get("initialIndex");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_fullscreenGallery;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("images")) {
                FullscreenGalleryFragment.Image[] images = (FullscreenGalleryFragment.Image[]) arguments.get("images");
                // putParcelableArray accepts this array only because the image type is Parcelable.
                // The array is written without a Parcelable or Serializable branch.
                __result.putParcelableArray("images", images);
            }
            if (arguments.containsKey("initialIndex")) {
                int initialIndex = (int) arguments.get("initialIndex");
                __result.putInt("initialIndex", initialIndex);
            } else {
                // Unset index becomes 0 in the bundle, the first image.
                __result.putInt("initialIndex", 0);
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Arrays.hashCode uses element hashes, so arrays with equal contents give equal values
            // here. An empty array contributes 1.
            result = 31 * result + Arrays.hashCode(getImages());
            result = 31 * result + getInitialIndex();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToFullscreenGallery that = (ToFullscreenGallery) object;
            if (arguments.containsKey("images") != that.arguments.containsKey("images")) {
                return false;
            }
            // Arrays inherit Object.equals, so this compares array identity. Two requests built
            // from different arrays with the same images are unequal, although their hash codes
            // match.
            if (getImages() != null ? !getImages().equals(that.getImages()) : that.getImages() != null) {
                return false;
            }
            if (arguments.containsKey("initialIndex") != that.arguments.containsKey("initialIndex")) {
                return false;
            }
            if (getInitialIndex() != that.getInitialIndex()) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            // An array prints in the default type-and-hash form, not element by element.
            return "ToFullscreenGallery(actionId=" + getActionId() + "){"
                    + "images=" + getImages() + ", "
                    + "initialIndex=" + getInitialIndex()
                    + "}";
        }
    }

    public static class ToCampaignDetails implements NavDirections {
        /**
         * One required argument, set only by the constructor, so its key is always present.
         */
        public final HashMap arguments = new HashMap();

        public ToCampaignDetails(long loyaltyCampaignId) {
            this.arguments.put("loyaltyCampaignId", loyaltyCampaignId);
        }

        public long getLoyaltyCampaignId() {
            // Unboxing is correct because the constructor always stores a Long.
            return (long) arguments.get("loyaltyCampaignId");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_campaignDetails;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("loyaltyCampaignId")) {
                long loyaltyCampaignId = (long) arguments.get("loyaltyCampaignId");
                // Always reached for constructed instances, so the id is always in the bundle as a
                // long.
                __result.putLong("loyaltyCampaignId", loyaltyCampaignId);
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the 64-bit id into an int by XOR of its high and low halves. Id 5 gives 5. Id
            // 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts to 0, so the hash is 31*31
            // + actionId.
            result = 31 * result + (int) (getLoyaltyCampaignId() ^ (getLoyaltyCampaignId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToCampaignDetails that = (ToCampaignDetails) object;
            if (arguments.containsKey("loyaltyCampaignId") != that.arguments.containsKey("loyaltyCampaignId")) {
                return false;
            }
            // Ids are compared as primitive longs, after the presence check, which always passes
            // for constructed instances.
            if (getLoyaltyCampaignId() != that.getLoyaltyCampaignId()) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToCampaignDetails(actionId=" + getActionId() + "){"
                    + "loyaltyCampaignId=" + getLoyaltyCampaignId()
                    + "}";
        }
    }

    public static class ToLegalNote implements NavDirections {
        /**
         * Four optional arguments, each with a setter. Only setLoadStrategy refuses null.
         */
        public final HashMap arguments = new HashMap();

        @Nullable
        public String getCampaignId() {
            return (String) arguments.get("campaignId");
        }

        @Nullable
        public String getPolicyType() {
            return (String) arguments.get("policyType");
        }

        @Nullable
        public Policy getPolicy() {
            return (Policy) arguments.get("policy");
        }

        @Nullable
        public LoadStrategy getLoadStrategy() {
            // Returns null when unset, while the bundle carries LoadStrategy.RAW for the same key.
            return (LoadStrategy) arguments.get("loadStrategy");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_legalNote;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("campaignId")) {
                __result.putString("campaignId", (String) arguments.get("campaignId"));
            } else {
                // An unset campaign id is sent as a present null string.
                __result.putString("campaignId", null);
            }
            if (arguments.containsKey("policyType")) {
                __result.putString("policyType", (String) arguments.get("policyType"));
            } else {
                // An unset policy type is also sent as a present null string.
                __result.putString("policyType", null);
            }
            if (arguments.containsKey("policy")) {
                Policy policy = (Policy) arguments.get("policy");
                // The declared Policy class decides the bundle method. A null policy goes through
                // putParcelable.
                if (Parcelable.class.isAssignableFrom(Policy.class) ||
                        policy == null) {
                    __result.putParcelable("policy", Parcelable.class.cast(policy));
                } else if (Serializable.class.isAssignableFrom(Policy.class)) {
                    __result.putSerializable("policy", Serializable.class.cast(policy));
                } else {
                    throw new UnsupportedOperationException(Policy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With no policy set, a present null entry is written.
                __result.putSerializable("policy", null);
            }
            if (arguments.containsKey("loadStrategy")) {
                LoadStrategy loadStrategy = (LoadStrategy) arguments.get("loadStrategy");
                // The declared LoadStrategy class decides the bundle method for a stored strategy.
                // A null value can only come from writing the public map directly.
                if (Parcelable.class.isAssignableFrom(LoadStrategy.class) ||
                        loadStrategy == null) {
                    __result.putParcelable("loadStrategy", Parcelable.class.cast(loadStrategy));
                } else if (Serializable.class.isAssignableFrom(LoadStrategy.class)) {
                    __result.putSerializable("loadStrategy", Serializable.class.cast(loadStrategy));
                } else {
                    throw new UnsupportedOperationException(LoadStrategy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The default strategy goes in through putSerializable, which compiles only
                // because LoadStrategy is Serializable.
                __result.putSerializable("loadStrategy", LoadStrategy.RAW);
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getCampaignId() != null ? getCampaignId().hashCode() : 0);
            result = 31 * result + (getPolicyType() != null ? getPolicyType().hashCode() : 0);
            result = 31 * result + (getPolicy() != null ? getPolicy().hashCode() : 0);
            // An unset strategy contributes 0 here, even though the bundle would hold RAW. Fresh
            // and RAW-set instances hash differently.
            result = 31 * result + (getLoadStrategy() != null ? getLoadStrategy().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToLegalNote that = (ToLegalNote) object;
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
            // Presence is compared first, so setLoadStrategy(LoadStrategy.RAW) yields a request
            // unequal to a fresh one, although both bundles hold RAW.
            if (arguments.containsKey("loadStrategy") != that.arguments.containsKey("loadStrategy")) {
                return false;
            }
            if (getLoadStrategy() != null ? !getLoadStrategy().equals(that.getLoadStrategy()) : that.getLoadStrategy() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToLegalNote(actionId=" + getActionId() + "){"
                    + "campaignId=" + getCampaignId() + ", "
                    + "policyType=" + getPolicyType() + ", "
                    + "policy=" + getPolicy() + ", "
                    + "loadStrategy=" + getLoadStrategy()
                    + "}";
        }

        @SuppressLint("RestrictedApi")
        public ToLegalNote setCampaignId(@Nullable String campaignId) {
            // Stores null too, making the key present. Returns this so the legal-note setters can
            // be chained.
            this.arguments.put("campaignId", campaignId);
            return this;
        }

        @SuppressLint("RestrictedApi")
        public ToLegalNote setPolicyType(@Nullable String policyType) {
            // Same chaining and null handling as setCampaignId.
            this.arguments.put("policyType", policyType);
            return this;
        }

        @SuppressLint("RestrictedApi")
        public ToLegalNote setPolicy(@Nullable Policy policy) {
            // Accepts null and stores it under a present key.
            this.arguments.put("policy", policy);
            return this;
        }

        @SuppressLint("RestrictedApi")
        public ToLegalNote setLoadStrategy(@NonNull LoadStrategy loadStrategy) {
            // This argument refuses null, so once set the key always holds a real strategy.
            if (loadStrategy == null) {
                throw new IllegalArgumentException("Argument \"loadStrategy\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loadStrategy", loadStrategy);
            return this;
        }
    }

    // Stripped action: every member except the action id fails.
    public static class ToLandingPage implements NavDirections {
        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.rating_layout;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            new Bundle();
            throw null;
        }

        @Override
        public int hashCode() {
            throw null;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToLandingPage that = (ToLandingPage) object;
            throw null;
        }

        @Override
        public String toString() {
            throw null;
        }
    }

    public static class ToCart implements NavDirections {
        /**
         * Five optional string arguments. Only the custom event has a setter here.
         */
        public final HashMap arguments = new HashMap();

        @Nullable
        public String getBloomreachPath() {
            // Returns null when unset, while the bundle carries a fixed default path string.
            return (String) arguments.get("tracking_nav_arg_bloomreach_path");
        }

        @Nullable
        public String getProductEan() {
            return (String) arguments.get("productEan");
        }

        @Nullable
        public String getErrorMessage() {
            return (String) arguments.get("errorMessage");
        }

        @Nullable
        public String getCustomEvent() {
            return (String) arguments.get("tracking_nav_arg_custom_event");
        }

        @Nullable
        public String getScreenName() {
            return (String) arguments.get("tracking_nav_arg_screen_name");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_cart;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                __result.putString("tracking_nav_arg_bloomreach_path", (String) arguments.get("tracking_nav_arg_bloomreach_path"));
            } else {
                // Unset path falls back to a fixed default string constant for this destination.
                __result.putString("tracking_nav_arg_bloomreach_path", "https://shop.example/cart");
            }
            if (arguments.containsKey("productEan")) {
                __result.putString("productEan", (String) arguments.get("productEan"));
            } else {
                // Unset product ean is sent as a present null string.
                __result.putString("productEan", null);
            }
            if (arguments.containsKey("errorMessage")) {
                __result.putString("errorMessage", (String) arguments.get("errorMessage"));
            } else {
                // Unset error message is sent as a present null string.
                __result.putString("errorMessage", null);
            }
            if (arguments.containsKey("tracking_nav_arg_custom_event")) {
                __result.putString("tracking_nav_arg_custom_event", (String) arguments.get("tracking_nav_arg_custom_event"));
            } else {
                // Unset custom event is sent as a present null string.
                __result.putString("tracking_nav_arg_custom_event", null);
            }
            if (arguments.containsKey("tracking_nav_arg_screen_name")) {
                __result.putString("tracking_nav_arg_screen_name", (String) arguments.get("tracking_nav_arg_screen_name"));
            } else {
                // Unset screen name defaults to "cart".
                __result.putString("tracking_nav_arg_screen_name", "cart");
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getBloomreachPath() != null ? getBloomreachPath().hashCode() : 0);
            result = 31 * result + (getProductEan() != null ? getProductEan().hashCode() : 0);
            result = 31 * result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
            result = 31 * result + (getCustomEvent() != null ? getCustomEvent().hashCode() : 0);
            result = 31 * result + (getScreenName() != null ? getScreenName().hashCode() : 0);
            result = 31 * result + getActionId();
            // Five null-safe string terms then the action id. A fresh cart request gives 31, 961,
            // 29791, 923521, 28629151, then 887503681 + actionId.
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Compares the five keys in bundle order, first by presence, then by content.
            ToCart that = (ToCart) object;
            if (arguments.containsKey("tracking_nav_arg_bloomreach_path") != that.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                return false;
            }
            if (getBloomreachPath() != null ? !getBloomreachPath().equals(that.getBloomreachPath()) : that.getBloomreachPath() != null) {
                return false;
            }
            if (arguments.containsKey("productEan") != that.arguments.containsKey("productEan")) {
                return false;
            }
            if (getProductEan() != null ? !getProductEan().equals(that.getProductEan()) : that.getProductEan() != null) {
                return false;
            }
            if (arguments.containsKey("errorMessage") != that.arguments.containsKey("errorMessage")) {
                return false;
            }
            if (getErrorMessage() != null ? !getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() != null) {
                return false;
            }
            if (arguments.containsKey("tracking_nav_arg_custom_event") != that.arguments.containsKey("tracking_nav_arg_custom_event")) {
                return false;
            }
            if (getCustomEvent() != null ? !getCustomEvent().equals(that.getCustomEvent()) : that.getCustomEvent() != null) {
                return false;
            }
            if (arguments.containsKey("tracking_nav_arg_screen_name") != that.arguments.containsKey("tracking_nav_arg_screen_name")) {
                return false;
            }
            if (getScreenName() != null ? !getScreenName().equals(that.getScreenName()) : that.getScreenName() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToCart(actionId=" + getActionId() + "){"
                    + "trackingNavArgBloomreachPath=" + getBloomreachPath() + ", "
                    + "productEan=" + getProductEan() + ", "
                    + "errorMessage=" + getErrorMessage() + ", "
                    + "trackingNavArgCustomEvent=" + getCustomEvent() + ", "
                    + "trackingNavArgScreenName=" + getScreenName()
                    + "}";
        }

        @SuppressLint("RestrictedApi")
        public ToCart setTrackingNavArgCustomEvent(@Nullable String trackingNavArgCustomEvent) {
            // Stores null too, making the key present. Returns this for chaining after toCart().
            this.arguments.put("tracking_nav_arg_custom_event", trackingNavArgCustomEvent);
            return this;
        }
    }

    public static class ToCheckout implements NavDirections {
        /**
         * One optional argument with no setter here. The default below applies unless the public
         * map is written directly.
         */
        public final HashMap arguments = new HashMap();

        @Nullable
        public String getBloomreachPath() {
            return (String) arguments.get("tracking_nav_arg_bloomreach_path");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_checkout;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                __result.putString("tracking_nav_arg_bloomreach_path", (String) arguments.get("tracking_nav_arg_bloomreach_path"));
            } else {
                // Unset path falls back to a fixed default string constant for this destination.
                __result.putString("tracking_nav_arg_bloomreach_path", "https://shop.example/checkout");
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getBloomreachPath() != null ? getBloomreachPath().hashCode() : 0);
            // A fresh instance hashes to 961 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToCheckout that = (ToCheckout) object;
            if (arguments.containsKey("tracking_nav_arg_bloomreach_path") != that.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                return false;
            }
            if (getBloomreachPath() != null ? !getBloomreachPath().equals(that.getBloomreachPath()) : that.getBloomreachPath() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToCheckout(actionId=" + getActionId() + "){"
                    + "trackingNavArgBloomreachPath=" + getBloomreachPath()
                    + "}";
        }
    }

    public static class ToCoupons implements NavDirections {
        /**
         * Two optional arguments and no setters in this class.
         */
        public final HashMap arguments = new HashMap();

        @Nullable
        public String getScreenName() {
            return (String) arguments.get("tracking_nav_arg_screen_name");
        }

        @Nullable
        public CouponSearchSettings getCouponSearchSettings() {
            // Returns null when unset, matching the present null entry written to the bundle.
            return (CouponSearchSettings) arguments.get("coupon_search_settings");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_coupons;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("tracking_nav_arg_screen_name")) {
                __result.putString("tracking_nav_arg_screen_name", (String) arguments.get("tracking_nav_arg_screen_name"));
            } else {
                // Unset screen name defaults to "coupons".
                __result.putString("tracking_nav_arg_screen_name", "coupons");
            }
            if (arguments.containsKey("coupon_search_settings")) {
                CouponSearchSettings couponSearchSettings = (CouponSearchSettings) arguments.get("coupon_search_settings");
                // The declared CouponSearchSettings class decides putParcelable versus
                // putSerializable. A null value uses putParcelable.
                if (Parcelable.class.isAssignableFrom(CouponSearchSettings.class) ||
                        couponSearchSettings == null) {
                    __result.putParcelable("coupon_search_settings", Parcelable.class.cast(couponSearchSettings));
                } else if (Serializable.class.isAssignableFrom(CouponSearchSettings.class)) {
                    __result.putSerializable("coupon_search_settings", Serializable.class.cast(couponSearchSettings));
                } else {
                    throw new UnsupportedOperationException(CouponSearchSettings.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // With no settings, a present null entry is written.
                __result.putSerializable("coupon_search_settings", null);
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getScreenName() != null ? getScreenName().hashCode() : 0);
            // Settings contribute their own hashCode when set, or 0 otherwise.
            result = 31 * result + (getCouponSearchSettings() != null ? getCouponSearchSettings().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToCoupons that = (ToCoupons) object;
            if (arguments.containsKey("tracking_nav_arg_screen_name") != that.arguments.containsKey("tracking_nav_arg_screen_name")) {
                return false;
            }
            if (getScreenName() != null ? !getScreenName().equals(that.getScreenName()) : that.getScreenName() != null) {
                return false;
            }
            if (arguments.containsKey("coupon_search_settings") != that.arguments.containsKey("coupon_search_settings")) {
                return false;
            }
            if (getCouponSearchSettings() != null ? !getCouponSearchSettings().equals(that.getCouponSearchSettings()) : that.getCouponSearchSettings() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToCoupons(actionId=" + getActionId() + "){"
                    + "trackingNavArgScreenName=" + getScreenName() + ", "
                    + "couponSearchSettings=" + getCouponSearchSettings()
                    + "}";
        }
    }

    public static class ToShoppingList implements NavDirections {
        /**
         * Two optional string arguments. Only the custom event has a setter.
         */
        public final HashMap arguments = new HashMap();

        @Nullable
        public String getScreenName() {
            return (String) arguments.get("tracking_nav_arg_screen_name");
        }

        @Nullable
        public String getCustomEvent() {
            return (String) arguments.get("tracking_nav_arg_custom_event");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_shopping_list;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("tracking_nav_arg_screen_name")) {
                __result.putString("tracking_nav_arg_screen_name", (String) arguments.get("tracking_nav_arg_screen_name"));
            } else {
                // Unset screen name defaults to "shoppingList".
                __result.putString("tracking_nav_arg_screen_name", "shoppingList");
            }
            if (arguments.containsKey("tracking_nav_arg_custom_event")) {
                __result.putString("tracking_nav_arg_custom_event", (String) arguments.get("tracking_nav_arg_custom_event"));
            } else {
                // Unset custom event is written as a present null string.
                __result.putString("tracking_nav_arg_custom_event", null);
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getScreenName() != null ? getScreenName().hashCode() : 0);
            result = 31 * result + (getCustomEvent() != null ? getCustomEvent().hashCode() : 0);
            // A fresh instance hashes to 29791 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToShoppingList that = (ToShoppingList) object;
            if (arguments.containsKey("tracking_nav_arg_screen_name") != that.arguments.containsKey("tracking_nav_arg_screen_name")) {
                return false;
            }
            if (getScreenName() != null ? !getScreenName().equals(that.getScreenName()) : that.getScreenName() != null) {
                return false;
            }
            if (arguments.containsKey("tracking_nav_arg_custom_event") != that.arguments.containsKey("tracking_nav_arg_custom_event")) {
                return false;
            }
            if (getCustomEvent() != null ? !getCustomEvent().equals(that.getCustomEvent()) : that.getCustomEvent() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToShoppingList(actionId=" + getActionId() + "){"
                    + "trackingNavArgScreenName=" + getScreenName() + ", "
                    + "trackingNavArgCustomEvent=" + getCustomEvent()
                    + "}";
        }

        @SuppressLint("RestrictedApi")
        public ToShoppingList setTrackingNavArgCustomEvent(@Nullable String trackingNavArgCustomEvent) {
            // Stores null as well and returns this for chaining after toShoppingList().
            this.arguments.put("tracking_nav_arg_custom_event", trackingNavArgCustomEvent);
            return this;
        }
    }

    public static class ToSearch implements NavDirections {
        /**
         * Four optional arguments. Setters exist for the selected tab and the custom event.
         */
        public final HashMap arguments = new HashMap();

        @Nullable
        public String getCustomEvent() {
            return (String) arguments.get("tracking_nav_arg_custom_event");
        }

        @Nullable
        public String getScreenName() {
            return (String) arguments.get("tracking_nav_arg_screen_name");
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public Tab getSelectedTab() {
            // Returns null when unset, while the bundle defaults to Tab.PRODUCTS.
            return (Tab) arguments.get("selectedTab");
        }

        @Nullable
        public String getQuery() {
            return (String) arguments.get("query");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_search;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("tracking_nav_arg_custom_event")) {
                __result.putString("tracking_nav_arg_custom_event", (String) arguments.get("tracking_nav_arg_custom_event"));
            } else {
                // Unset custom event is sent as a present null string.
                __result.putString("tracking_nav_arg_custom_event", null);
            }
            if (arguments.containsKey("tracking_nav_arg_screen_name")) {
                __result.putString("tracking_nav_arg_screen_name", (String) arguments.get("tracking_nav_arg_screen_name"));
            } else {
                // Unset screen name defaults to "search".
                __result.putString("tracking_nav_arg_screen_name", "search");
            }
            if (arguments.containsKey("selectedTab")) {
                Tab selectedTab = (Tab) arguments.get("selectedTab");
                // The declared Tab class decides the bundle method for a stored tab. Since
                // setSelectedTab rejects null, a null here can only come from direct map writes.
                if (Parcelable.class.isAssignableFrom(Tab.class) ||
                        selectedTab == null) {
                    __result.putParcelable("selectedTab", Parcelable.class.cast(selectedTab));
                } else if (Serializable.class.isAssignableFrom(Tab.class)) {
                    __result.putSerializable("selectedTab", Serializable.class.cast(selectedTab));
                } else {
                    throw new UnsupportedOperationException(Tab.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The default tab goes in through putSerializable, which compiles only because Tab
                // is Serializable.
                __result.putSerializable("selectedTab", Tab.PRODUCTS);
            }
            if (arguments.containsKey("query")) {
                __result.putString("query", (String) arguments.get("query"));
            } else {
                // Unset query is sent as a present null string.
                __result.putString("query", null);
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getCustomEvent() != null ? getCustomEvent().hashCode() : 0);
            result = 31 * result + (getScreenName() != null ? getScreenName().hashCode() : 0);
            // An unset tab contributes 0 here, although the bundle would hold PRODUCTS.
            result = 31 * result + (getSelectedTab() != null ? getSelectedTab().hashCode() : 0);
            result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSearch that = (ToSearch) object;
            if (arguments.containsKey("tracking_nav_arg_custom_event") != that.arguments.containsKey("tracking_nav_arg_custom_event")) {
                return false;
            }
            if (getCustomEvent() != null ? !getCustomEvent().equals(that.getCustomEvent()) : that.getCustomEvent() != null) {
                return false;
            }
            if (arguments.containsKey("tracking_nav_arg_screen_name") != that.arguments.containsKey("tracking_nav_arg_screen_name")) {
                return false;
            }
            if (getScreenName() != null ? !getScreenName().equals(that.getScreenName()) : that.getScreenName() != null) {
                return false;
            }
            // setSelectedTab(Tab.PRODUCTS) makes the key present, so that request is unequal to a
            // fresh one, even though their bundles match.
            if (arguments.containsKey("selectedTab") != that.arguments.containsKey("selectedTab")) {
                return false;
            }
            if (getSelectedTab() != null ? !getSelectedTab().equals(that.getSelectedTab()) : that.getSelectedTab() != null) {
                return false;
            }
            if (arguments.containsKey("query") != that.arguments.containsKey("query")) {
                return false;
            }
            if (getQuery() != null ? !getQuery().equals(that.getQuery()) : that.getQuery() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToSearch(actionId=" + getActionId() + "){"
                    + "trackingNavArgCustomEvent=" + getCustomEvent() + ", "
                    + "trackingNavArgScreenName=" + getScreenName() + ", "
                    + "selectedTab=" + getSelectedTab() + ", "
                    + "query=" + getQuery()
                    + "}";
        }

        @SuppressLint("RestrictedApi")
        public ToSearch setSelectedTab(@NonNull Tab selectedTab) {
            if (selectedTab == null) {
                // Rejects null so that a set tab is always a real Tab value.
                throw new IllegalArgumentException("Argument \"selectedTab\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedTab", selectedTab);
            return this;
        }

        @SuppressLint("RestrictedApi")
        public ToSearch setTrackingNavArgCustomEvent(@Nullable String trackingNavArgCustomEvent) {
            // Stores null too and returns this so it can be chained with setSelectedTab.
            this.arguments.put("tracking_nav_arg_custom_event", trackingNavArgCustomEvent);
            return this;
        }
    }

    public static class ToPurchases implements NavDirections {
        /**
         * One optional flag with no setter here. It stays true unless the public map is written
         * directly.
         */
        public final HashMap arguments = new HashMap();

        public boolean getIsStoreReceiptsSelected() {
            // Reads true when the key is absent, agreeing with the bundle default below.
            return !arguments.containsKey("isStoreReceiptsSelected") || (boolean) arguments.get("isStoreReceiptsSelected");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_purchases;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isStoreReceiptsSelected")) {
                boolean isStoreReceiptsSelected = (boolean) arguments.get("isStoreReceiptsSelected");
                __result.putBoolean("isStoreReceiptsSelected", isStoreReceiptsSelected);
            } else {
                // Unset flag is sent as true.
                __result.putBoolean("isStoreReceiptsSelected", true);
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsStoreReceiptsSelected() ? 1 : 0);
            // A fresh instance computes 31*1+1 = 32, then 31*32 + actionId = 992 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToPurchases that = (ToPurchases) object;
            // A request with true stored explicitly reads the same flag as a fresh one, but the
            // presence check makes them unequal.
            if (arguments.containsKey("isStoreReceiptsSelected") != that.arguments.containsKey("isStoreReceiptsSelected")) {
                return false;
            }
            if (getIsStoreReceiptsSelected() != that.getIsStoreReceiptsSelected()) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToPurchases(actionId=" + getActionId() + "){"
                    + "isStoreReceiptsSelected=" + getIsStoreReceiptsSelected()
                    + "}";
        }
    }

    public static class ToFreeCouponSheet implements NavDirections {
        /**
         * One required argument, set only by the constructor.
         */
        public final HashMap arguments = new HashMap();

        public ToFreeCouponSheet(@NonNull String ean) {
            // Rejects null before storing, so the ean key always holds a real string.
            if (ean == null) {
                throw new IllegalArgumentException("Argument \"ean\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ean", ean);
        }

        @NonNull
        public String getEan() {
            return (String) arguments.get("ean");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_freeCouponSheet;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("ean")) {
                // Always true for constructed instances, so the ean is always written.
                __result.putString("ean", (String) arguments.get("ean"));
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getEan() != null ? getEan().hashCode() : 0);
            // Hash is 31*(31 + ean.hashCode()) + actionId, with int wrap-around.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToFreeCouponSheet that = (ToFreeCouponSheet) object;
            if (arguments.containsKey("ean") != that.arguments.containsKey("ean")) {
                return false;
            }
            // Eans are compared by string content.
            if (getEan() != null ? !getEan().equals(that.getEan()) : that.getEan() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "ToFreeCouponSheet(actionId=" + getActionId() + "){"
                    + "ean=" + getEan()
                    + "}";
        }
    }

    public static class ToProductVariantSelection implements NavDirections {
        /**
         * Both keys are always present from construction. There are no setters.
         */
        public final HashMap arguments = new HashMap();

        public ToProductVariantSelection(@NonNull VariantModel[] variants, @Nullable VariantModel selectedVariant) {
            // Only the array is null-checked. selectedVariant may be null.
            if (variants == null) {
                throw new IllegalArgumentException("Argument \"variants\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("variants", variants);
            // Stored even when null, so the key is present and getArguments always writes it.
            this.arguments.put("selectedVariant", selectedVariant);
        }

        @NonNull
        public VariantModel[] getVariants() {
            return (VariantModel[]) arguments.get("variants");
        }

        @Nullable
        public VariantModel getSelectedVariant() {
            return (VariantModel) arguments.get("selectedVariant");
        }

        @Override
        @SuppressLint("RestrictedApi")
        public int getActionId() {
            return R.id.to_productVariantSelection;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("variants")) {
                VariantModel[] variants = (VariantModel[]) arguments.get("variants");
                // putParcelableArray accepts this array only because VariantModel is Parcelable.
                // The array itself is written with no branch.
                __result.putParcelableArray("variants", variants);
            }
            if (arguments.containsKey("selectedVariant")) {
                VariantModel selectedVariant = (VariantModel) arguments.get("selectedVariant");
                // Since VariantModel is Parcelable, this test is always true. The selected
                // variant, or null, always goes through putParcelable.
                if (Parcelable.class.isAssignableFrom(VariantModel.class) ||
                        selectedVariant == null) {
                    __result.putParcelable("selectedVariant", Parcelable.class.cast(selectedVariant));
                } else if (Serializable.class.isAssignableFrom(VariantModel.class)) {
                    __result.putSerializable("selectedVariant", Serializable.class.cast(selectedVariant));
                } else {
                    throw new UnsupportedOperationException(VariantModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Content-based hash over the variants, then the selected variant's hash or 0.
            result = 31 * result + Arrays.hashCode(getVariants());
            result = 31 * result + (getSelectedVariant() != null ? getSelectedVariant().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToProductVariantSelection that = (ToProductVariantSelection) object;
            if (arguments.containsKey("variants") != that.arguments.containsKey("variants")) {
                return false;
            }
            // The array is compared by identity through Object.equals. Only requests sharing the
            // same array instance can be equal.
            if (getVariants() != null ? !getVariants().equals(that.getVariants()) : that.getVariants() != null) {
                return false;
            }
            if (arguments.containsKey("selectedVariant") != that.arguments.containsKey("selectedVariant")) {
                return false;
            }
            if (getSelectedVariant() != null ? !getSelectedVariant().equals(that.getSelectedVariant()) : that.getSelectedVariant() != null) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            // The variants array prints in the default type-and-hash form, not element by element.
            return "ToProductVariantSelection(actionId=" + getActionId() + "){"
                    + "variants=" + getVariants() + ", "
                    + "selectedVariant=" + getSelectedVariant()
                    + "}";
        }
    }
}
