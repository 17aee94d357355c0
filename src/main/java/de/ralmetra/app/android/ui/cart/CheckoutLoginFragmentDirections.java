/*
 * Defines the one navigation action from checkout login to checkout. It carries an optional
 * tracking path argument that falls back to a fixed checkout address when no caller value is set.
 * toCheckout creates the action with an empty map, and the navigation controller reads its action
 * id and Bundle.
 */
package de.ralmetra.app.android.ui.cart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;

import java.util.HashMap;

public class CheckoutLoginFragmentDirections {
    public static class ToCheckout implements NavDirections {
        public final HashMap arguments = new HashMap();

        @Override
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            // The default is applied only in the Bundle; the getter below still returns null for a
            // fresh instance.
            if (this.arguments.containsKey("tracking_nav_arg_bloomreach_path")) {
                __result.putString("tracking_nav_arg_bloomreach_path", (String) this.arguments.get("tracking_nav_arg_bloomreach_path"));
            } else {
                __result.putString("tracking_nav_arg_bloomreach_path", "https://shop.example/checkout");
            }

            return __result;
        }

        @Override
        public final int getActionId() {
            return R.id.toCheckout;
        }

        @Nullable
        public final String getTrackingNavArgBloomreachPath() {
            return (String) this.arguments.get("tracking_nav_arg_bloomreach_path");
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                CheckoutLoginFragmentDirections.ToCheckout that = (CheckoutLoginFragmentDirections.ToCheckout) object;
                // Key presence must match before values are compared, so an explicit null entry is
                // not equal to a missing entry.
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

                    return true;
                }
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            int __result = 1;
            // For a fresh instance the path is null, which gives 31 * (31 * 1 + 0) = 961 plus the
            // action id.
            __result = 31 * __result + (this.getTrackingNavArgBloomreachPath() != null ? this.getTrackingNavArgBloomreachPath().hashCode() : 0);
            __result = 31 * __result + R.id.toCheckout;
            return __result;
        }

        @Override
        public final String toString() {
            return "ToCheckout(actionId=" + R.id.toCheckout + "){" + "trackingNavArgBloomreachPath=" + this.getTrackingNavArgBloomreachPath() + "}";
        }
    }

  /**
   * Returns a new action with no entries, so the destination receives the default path.
   */
  public static ToCheckout toCheckout() {
    return new ToCheckout();
  }
}
