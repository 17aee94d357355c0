/*
 * Describes the navigation action from the content overview to a single content item.
 * ToBabyweltContent keeps the display model in a map, reports the action id and turns the model
 * into a Bundle under the key displayModel, the same key BabyweltContentFragmentArgs.fromBundle
 * reads on the other side.
 */
package de.ralmetra.app.android.ui.babywelt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class BabyweltContentOverviewFragmentDirections {
    public static class ToBabyweltContent implements NavDirections {
        public final HashMap values = new HashMap();

        public ToBabyweltContent(@NonNull BabyweltContentListItem displayModel) {
            // Null is rejected here, so an action built through this constructor starts with a
            // display model for getArguments to write.
            if (displayModel == null) {
                throw new IllegalArgumentException("Argument \"displayModel\" is marked as non-null but was passed a null value.");
            }
            this.values.put("displayModel", displayModel);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public final BabyweltContentListItem getDisplayModel() {
            return (BabyweltContentListItem) this.values.get("displayModel");
        }

        @Override
        @IdRes
        public final int getActionId() {
            return R.id.action_to_babyworld_content_list;
        }

        @Override
        @NonNull
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.values.containsKey("displayModel")) {
                // Parcelable is preferred; the null test lets a null value still go through
                // putParcelable instead of failing the type checks.
                if (Parcelable.class.isAssignableFrom(BabyweltContentListItem.class) || (BabyweltContentListItem) this.values.get("displayModel") == null) {
                    __result.putParcelable("displayModel", Parcelable.class.cast(this.values.get("displayModel")));
                } else {
                    // Serializable is the second choice; a type that is neither throws
                    // UnsupportedOperationException when the Bundle is built.
                    if (Serializable.class.isAssignableFrom(BabyweltContentListItem.class)) {
                        __result.putSerializable("displayModel", Serializable.class.cast(this.values.get("displayModel")));
                    } else {
                        throw new UnsupportedOperationException(BabyweltContentListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
            }
            // An action whose map lacks the key yields an empty Bundle.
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
            ToBabyweltContent that = (ToBabyweltContent) object;
            // Equality ignores the action id, which is the same for every instance of this class.
            if (this.values.containsKey("displayModel") != that.values.containsKey("displayModel")) {
                return false;
            }
            if (getDisplayModel() != null ? !getDisplayModel().equals(that.getDisplayModel()) : that.getDisplayModel() != null) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 1;
            result = 31 * result + (getDisplayModel() != null ? getDisplayModel().hashCode() : 0);
            // The action id joins the hash: with a model hash of 2, the result is 31 * (31 * 1 +
            // 2) + id = 1023 + id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public final String toString() {
            return "ToBabyweltContent(actionId=" + getActionId() + "){"
                    + "displayModel=" + getDisplayModel()
                    + "}";
        }
    }
}
