/*
 * Builds the two navigation actions that leave checkout. One opens a URL in a sheet. The other
 * closes checkout and returns to the cart. Each action keeps its arguments in a raw map, turns
 * them into a fresh Bundle in getArguments and reports a fixed action id, which the navigation
 * controller reads when the action is passed to navigate. The static factory methods at the bottom
 * create the actions, and value-based equals and hashCode make two actions with the same arguments
 * compare and hash alike.
 */
package de.ralmetra.app.android.ui.cart;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class CheckoutFragmentDirections {
    /**
     * Action carrying one required Uri, which the constructor puts into the map; no other member
     * of this class writes to it.
     */
    public static class ToUrlInSheet implements NavDirections {
        /**
         * Maps each argument name to its value. It is public and mutable, so getArguments, equals,
         * hashCode and toString see whatever it holds when they are called.
         */
        public final HashMap arguments = new HashMap();

        public ToUrlInSheet(@NonNull Uri url) {
            // The @NonNull annotation is not enforced at runtime, so a null is rejected here with
            // IllegalArgumentException as soon as the action is built.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("url", url);
        }

        @Override
        @NonNull
        public final Bundle getArguments() {
            // A new Bundle is made on every call, so changing the returned Bundle does not touch
            // this action's map.
            Bundle __result = new Bundle();
            // The url is written only when the map holds the key; without it the Bundle stays
            // empty, because this argument has no default.
            if (this.arguments.containsKey("url")) {
                Uri url = (Uri) this.arguments.get("url");
                // Uri implements Parcelable, so the url is stored with putParcelable. The null
                // test keeps a null value on this branch as well.
                if (Parcelable.class.isAssignableFrom(Uri.class) || url == null) {
                    __result.putParcelable("url", (Parcelable) Parcelable.class.cast(url));
                } else {
                    // Branch for argument types that are only Serializable; a type that is neither
                    // cannot be put into a Bundle and fails with UnsupportedOperationException.
                    if (!Serializable.class.isAssignableFrom(Uri.class)) {
                        throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("url", (Serializable) Serializable.class.cast(url));
                }
            }

            return __result;
        }

        @Override
        public final int getActionId() {
            // Navigation action id this object triggers; the same constant is mixed into hashCode
            // and printed by toString.
            return R.id.toUrlInSheet;
        }

        @NonNull
        public final Uri getUrl() {
            return (Uri) this.arguments.get("url");
        }

        @Override
        public final boolean equals(Object object) {
            // Two actions are equal when they are the same object, or the same class with matching
            // url presence and equal url values, where two nulls count as equal.
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                CheckoutFragmentDirections.ToUrlInSheet that = (CheckoutFragmentDirections.ToUrlInSheet) object;
                // Key presence is compared before values, so a map holding url mapped to null is
                // not equal to a map with no url key, even though getUrl returns null for both.
                if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
                    return false;
                } else {
                    if (this.getUrl() != null) {
                        if (!this.getUrl().equals(that.getUrl())) {
                            return false;
                        }
                    } else if (that.getUrl() != null) {
                        return false;
                    }

                    return true;
                }
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            int __result = 1;
            // Uses the usual 31 multiplier; with a null url the result is 31 * (31 * 1 + 0) +
            // action id, that is 961 plus the id.
            __result = 31 * __result + (this.getUrl() != null ? this.getUrl().hashCode() : 0);
            __result = 31 * __result + R.id.toUrlInSheet;
            return __result;
        }

        @Override
        public final String toString() {
            return "ToUrlInSheet(actionId=" + R.id.toUrlInSheet + "){" + "url=" + this.getUrl() + "}";
        }
    }

    /**
     * Action with five optional String arguments and no constructor parameters. Entries get into
     * its map only if a caller puts them into the public map directly.
     */
    public static class CloseAndGoToCart implements NavDirections {
        public final HashMap arguments = new HashMap();

        @Override
        @NonNull
        public final Bundle getArguments() {
            // Unlike ToUrlInSheet, every key is written on each call, so the destination always
            // receives all five entries whether or not they were set.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("productEan")) {
                __result.putString("productEan", (String) this.arguments.get("productEan"));
            } else {
                // A missing product value is passed on as an explicit null, and the same holds for
                // the error message and the custom event below.
                __result.putString("productEan", (String) null);
            }

            if (this.arguments.containsKey("errorMessage")) {
                __result.putString("errorMessage", (String) this.arguments.get("errorMessage"));
            } else {
                __result.putString("errorMessage", (String) null);
            }

            if (this.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                __result.putString("tracking_nav_arg_bloomreach_path", (String) this.arguments.get("tracking_nav_arg_bloomreach_path"));
            } else {
                // Without a caller value the tracking path falls back to a fixed cart address, and
                // the screen name further down falls back to cart.
                __result.putString("tracking_nav_arg_bloomreach_path", "https://shop.example/cart");
            }

            if (this.arguments.containsKey("tracking_nav_arg_custom_event")) {
                __result.putString("tracking_nav_arg_custom_event", (String) this.arguments.get("tracking_nav_arg_custom_event"));
            } else {
                __result.putString("tracking_nav_arg_custom_event", (String) null);
            }

            if (this.arguments.containsKey("tracking_nav_arg_screen_name")) {
                __result.putString("tracking_nav_arg_screen_name", (String) this.arguments.get("tracking_nav_arg_screen_name"));
            } else {
                __result.putString("tracking_nav_arg_screen_name", "cart");
            }

            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.closeAndGoToCart;
        }

        @Nullable
        public final String getProductEan() {
            // The getters read only the map and do not apply the defaults used in getArguments. On
            // a fresh instance getTrackingNavArgScreenName returns null while the Bundle holds
            // cart.
            return (String) this.arguments.get("productEan");
        }

        @Nullable
        public final String getErrorMessage() {
            return (String) this.arguments.get("errorMessage");
        }

        @Nullable
        public final String getTrackingNavArgBloomreachPath() {
            return (String) this.arguments.get("tracking_nav_arg_bloomreach_path");
        }

        @Nullable
        public final String getTrackingNavArgCustomEvent() {
            return (String) this.arguments.get("tracking_nav_arg_custom_event");
        }

        @Nullable
        public final String getTrackingNavArgScreenName() {
            return (String) this.arguments.get("tracking_nav_arg_screen_name");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                CheckoutFragmentDirections.CloseAndGoToCart that = (CheckoutFragmentDirections.CloseAndGoToCart) object;
                // Compares the five arguments one after another, starting with the tracking path.
                // For each one both sides must agree on key presence and then on value, with two
                // nulls counting as equal, and the first mismatch returns false.
                if (this.arguments.containsKey("tracking_nav_arg_bloomreach_path") != that.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                    return false;
                } else {
                    if (this.getTrackingNavArgBloomreachPath() != null) {
                        if (!this.getTrackingNavArgBloomreachPath().equals(that.getTrackingNavArgBloomreachPath())) {
                            return false;
                        }
                    } else if (that.getTrackingNavArgBloomreachPath() != null) {
                        return false;
                    }

                    if (this.arguments.containsKey("productEan") != that.arguments.containsKey("productEan")) {
                        return false;
                    } else {
                        if (this.getProductEan() != null) {
                            if (!this.getProductEan().equals(that.getProductEan())) {
                                return false;
                            }
                        } else if (that.getProductEan() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("errorMessage") != that.arguments.containsKey("errorMessage")) {
                            return false;
                        } else {
                            if (this.getErrorMessage() != null) {
                                if (!this.getErrorMessage().equals(that.getErrorMessage())) {
                                    return false;
                                }
                            } else if (that.getErrorMessage() != null) {
                                return false;
                            }

                            if (this.arguments.containsKey("tracking_nav_arg_custom_event") != that.arguments.containsKey("tracking_nav_arg_custom_event")) {
                                return false;
                            } else {
                                if (this.getTrackingNavArgCustomEvent() != null) {
                                    if (!this.getTrackingNavArgCustomEvent().equals(that.getTrackingNavArgCustomEvent())) {
                                        return false;
                                    }
                                } else if (that.getTrackingNavArgCustomEvent() != null) {
                                    return false;
                                }

                                if (this.arguments.containsKey("tracking_nav_arg_screen_name") != that.arguments.containsKey("tracking_nav_arg_screen_name")) {
                                    return false;
                                } else {
                                    if (this.getTrackingNavArgScreenName() != null) {
                                        if (!this.getTrackingNavArgScreenName().equals(that.getTrackingNavArgScreenName())) {
                                            return false;
                                        }
                                    } else if (that.getTrackingNavArgScreenName() != null) {
                                        return false;
                                    }

                                    // Reached only when all five arguments matched in both
                                    // presence and value.
                                    return true;
                                }
                            }
                        }
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            int __result = 1;
            // Folds the fields in the same order as equals with the 31 multiplier. On a fresh
            // instance every getter returns null, so the value before the action id is added is
            // 31^6 = 887503681, and adding the id can wrap around in int arithmetic.
            __result = 31 * __result + (this.getTrackingNavArgBloomreachPath() != null ? this.getTrackingNavArgBloomreachPath().hashCode() : 0);
            __result = 31 * __result + (this.getProductEan() != null ? this.getProductEan().hashCode() : 0);
            __result = 31 * __result + (this.getErrorMessage() != null ? this.getErrorMessage().hashCode() : 0);
            __result = 31 * __result + (this.getTrackingNavArgCustomEvent() != null ? this.getTrackingNavArgCustomEvent().hashCode() : 0);
            __result = 31 * __result + (this.getTrackingNavArgScreenName() != null ? this.getTrackingNavArgScreenName().hashCode() : 0);
            __result = 31 * __result + R.id.closeAndGoToCart;
            return __result;
        }

        @Override
        public final String toString() {
            // Debug text that lists the action id and all five argument values, with null for
            // those not in the map.
            return "CloseAndGoToCart(actionId=" + R.id.closeAndGoToCart + "){" + "trackingNavArgBloomreachPath=" + this.getTrackingNavArgBloomreachPath() + ", " + "productEan=" + this.getProductEan() + ", " + "errorMessage=" + this.getErrorMessage() + ", " + "trackingNavArgCustomEvent=" + this.getTrackingNavArgCustomEvent() + ", " + "trackingNavArgScreenName=" + this.getTrackingNavArgScreenName() + "}";
        }
    }

  /**
   * Entry point for opening a URL in a sheet; the constructor rejects a null Uri.
   */
  public static ToUrlInSheet toUrlInSheet(@NonNull Uri url) {
    return new ToUrlInSheet(url);
  }

  /**
   * Entry point for returning to the cart. The action starts with an empty map, so only the
   * defaults from getArguments reach the destination.
   */
  public static CloseAndGoToCart closeAndGoToCart() {
    return new CloseAndGoToCart();
  }
}
