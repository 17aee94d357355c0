/*
 * Describes the navigation action from the claim screen to its result screen, carrying an optional
 * Parcelable display model. toLotteryClaimResult creates the action without a model, and
 * setResultDisplayModel adds one in chainable form. getArguments turns the map into the Bundle
 * that the navigation component passes to the destination.
 */
package de.ralmetra.app.android.ui.lottery.claim;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class LotteryClaimFragmentDirections {

    public static class ToLotteryClaimResult implements NavDirections {
        /**
         * Keyed by argument name; an argument counts as set as soon as its key is present, even
         * with a null value.
         */
        public final HashMap arguments = new HashMap();

        @NonNull
        public final ToLotteryClaimResult setResultDisplayModel(@Nullable Parcelable resultDisplayModel) {
            // Returns this so the call can be chained onto toLotteryClaimResult().
            this.arguments.put("resultDisplayModel", resultDisplayModel);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final Bundle getArguments() {
            Bundle argumentsBundle = new Bundle();
            // A model set through the setter, including null, is written with putParcelable.
            if (this.arguments.containsKey("resultDisplayModel")) {
                Parcelable resultDisplayModel = (Parcelable) this.arguments.get("resultDisplayModel");
                if (Parcelable.class.isAssignableFrom(Parcelable.class) || resultDisplayModel == null) {
                    argumentsBundle.putParcelable("resultDisplayModel", Parcelable.class.cast(resultDisplayModel));
                } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
                    argumentsBundle.putSerializable("resultDisplayModel", Serializable.class.cast(resultDisplayModel));
                } else {
                    throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Without a setter call the key is still written, holding null, so the destination
                // always finds it.
                argumentsBundle.putSerializable("resultDisplayModel", null);
            }
            return argumentsBundle;
        }

        
        @Override
        @SuppressWarnings("unchecked")
        public final int getActionId() {
            return R.id.toLotteryClaimResult;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public final Parcelable getResultDisplayModel() {
            return (Parcelable) this.arguments.get("resultDisplayModel");
        }

        
        @Override
        @SuppressWarnings("unchecked")
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToLotteryClaimResult that = (ToLotteryClaimResult) object;
            // The action id is not compared; two actions are equal when both or neither have the
            // model key and their models are equal or both null.
            return this.arguments.containsKey("resultDisplayModel") == that.arguments.containsKey("resultDisplayModel") && (getResultDisplayModel() != null ? getResultDisplayModel().equals(that.getResultDisplayModel()) : that.getResultDisplayModel() == null);
        }

        
        /**
         * With no model this gives (31 + 0) * 31 plus the action id, that is 961 plus the id.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final int hashCode() {
            // combines the argument hash with the action id
            return (31 + (getResultDisplayModel() != null ? getResultDisplayModel().hashCode() : 0)) * 31 + R.id.toLotteryClaimResult;
        }

        
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public final String toString() {
            return "ToLotteryClaimResult(actionId=" + R.id.toLotteryClaimResult + "){" +
                    "resultDisplayModel=" + getResultDisplayModel() +
                    "}";
        }
    }

    @NonNull
    public static ToLotteryClaimResult toLotteryClaimResult() {
        // Starts with an empty map, so getResultDisplayModel returns null until the setter runs.
        return new ToLotteryClaimResult();
    }
}
