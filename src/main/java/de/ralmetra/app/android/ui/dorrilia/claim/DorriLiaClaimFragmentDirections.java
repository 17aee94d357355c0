package de.ralmetra.app.android.ui.dorrilia.claim;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel;

import java.io.Serializable;
import java.util.HashMap;

public class DorriLiaClaimFragmentDirections {
    public static class ToDorriliaClaimResult implements NavDirections {
        /**
         * Starts empty; a key exists only after its setter has been called, even when called with
         * null.
         */
        public final HashMap values = new HashMap();

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && this.getClass() == object.getClass()) {
                ToDorriliaClaimResult toDorriliaClaimResult = (ToDorriliaClaimResult) object;
                // An action whose setter was called with null differs from one whose setter was
                // never called, though both getters return null.
                if (this.values.containsKey("resultDisplayModel") != toDorriliaClaimResult.values.containsKey("resultDisplayModel")) {
                    return false;
                }
                if (this.getResultDisplayModel() != null ? !this.getResultDisplayModel().equals(toDorriliaClaimResult.getResultDisplayModel()) : toDorriliaClaimResult.getResultDisplayModel() != null) {
                    return false;
                }
                if (this.values.containsKey("tiersInfo") != toDorriliaClaimResult.values.containsKey("tiersInfo")) {
                    return false;
                }
                if (this.getTiersInfo() != null ? this.getTiersInfo().equals(toDorriliaClaimResult.getTiersInfo()) : toDorriliaClaimResult.getTiersInfo() == null) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public final int getActionId() {
            return R.id.toDorriliaClaimResult;
        }

        @Override
        @NonNull
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.values.containsKey("resultDisplayModel")) {
                Parcelable parcelable = (Parcelable) this.values.get("resultDisplayModel");
                // The declared type is Parcelable itself, so this test always passes and the
                // value, null included, is stored with putParcelable.
                if (Parcelable.class.isAssignableFrom(Parcelable.class) || parcelable == null) {
                    bundle.putParcelable("resultDisplayModel", Parcelable.class.cast(parcelable));
                } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
                    bundle.putSerializable("resultDisplayModel", Serializable.class.cast(parcelable));
                } else {
                    throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putSerializable("resultDisplayModel", null);
            }
            if (this.values.containsKey("tiersInfo")) {
                DorriLiaTiersInfoModel dorriLiaTiersInfoModel = (DorriLiaTiersInfoModel) this.values.get("tiersInfo");
                // Picks the writer from the model type: putParcelable when it implements
                // Parcelable or the value is null, otherwise putSerializable when it is
                // Serializable, and otherwise UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(DorriLiaTiersInfoModel.class) || dorriLiaTiersInfoModel == null) {
                    bundle.putParcelable("tiersInfo", Parcelable.class.cast(dorriLiaTiersInfoModel));
                } else if (Serializable.class.isAssignableFrom(DorriLiaTiersInfoModel.class)) {
                    bundle.putSerializable("tiersInfo", Serializable.class.cast(dorriLiaTiersInfoModel));
                } else {
                    throw new UnsupportedOperationException(DorriLiaTiersInfoModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putSerializable("tiersInfo", null);
            }
            return bundle;
        }

        @Nullable
        public final Parcelable getResultDisplayModel() {
            return (Parcelable) this.values.get("resultDisplayModel");
        }

        @Nullable
        public final DorriLiaTiersInfoModel getTiersInfo() {
            return (DorriLiaTiersInfoModel) this.values.get("tiersInfo");
        }

        @NonNull
        public final ToDorriliaClaimResult setResultDisplayModel(@Nullable Parcelable resultDisplayModel) {
            this.values.put("resultDisplayModel", resultDisplayModel);
            return this;
        }

        @NonNull
        public final ToDorriliaClaimResult setTiersInfo(@Nullable DorriLiaTiersInfoModel tiersInfo) {
            this.values.put("tiersInfo", tiersInfo);
            return this;
        }

        @Override
        public final int hashCode() {
            // Unlike DorriLiaClaimFragmentArgs, the action id is folded in too. Example: with both
            // values null and action id A, 0 + 31 is 31, times 31 is 961, times 31 is 29791,
            // giving 29791 + A.
            return ((((this.getResultDisplayModel() != null ? this.getResultDisplayModel().hashCode() : 0) + 31) * 31)
                    + (this.getTiersInfo() != null ? this.getTiersInfo().hashCode() : 0)) * 31 + this.getActionId();
        }

        public final String toString() {
            return "ToDorriliaClaimResult(actionId=" + this.getActionId() + "){resultDisplayModel=" + this.getResultDisplayModel() + ", tiersInfo=" + this.getTiersInfo() + "}";
        }
    }

    @NonNull
    public static ToDorriliaClaimResult toDorriliaClaimResult() {
        return new ToDorriliaClaimResult();
    }
}
