package de.ralmetra.app.android.ui.dorrilia.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel;

import java.io.Serializable;
import java.util.HashMap;

public class DorriLiaClaimResultFragmentDirections {

	@SuppressWarnings("unchecked")
	public static ToDorriliaPopup toDorriliaPopup(DorriLiaTiersInfoModel tiersInfo, int newPoints) {
		ToDorriliaPopup action = new ToDorriliaPopup();
		action.arguments.put("tiersInfo", tiersInfo);
		action.arguments.put("newPoints", newPoints);
		return action;
	}

	/**
	 * Arguments for the to_dorriliaPopup action. The map starts empty, and getArguments fills in
	 * defaults for missing keys.
	 */
	public static class ToDorriliaPopup implements NavDirections {
		public final HashMap arguments = new HashMap();

		@Override
		@SuppressWarnings("unchecked")
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			if (arguments.containsKey("tiersInfo")) {
				DorriLiaTiersInfoModel tiersInfo = (DorriLiaTiersInfoModel) arguments.get("tiersInfo");
				// A null tiersInfo also takes this branch, so the key is present in the bundle
				// with a null value.
				if (Parcelable.class.isAssignableFrom(DorriLiaTiersInfoModel.class) || tiersInfo == null) {
					__result.putParcelable("tiersInfo", Parcelable.class.cast(tiersInfo));
				} else if (Serializable.class.isAssignableFrom(DorriLiaTiersInfoModel.class)) {
					__result.putSerializable("tiersInfo", Serializable.class.cast(tiersInfo));
				} else {
					throw new UnsupportedOperationException(DorriLiaTiersInfoModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				}
			} else {
				// A null entry still makes the key present for whoever reads the bundle.
				__result.putSerializable("tiersInfo", null);
			}
			if (arguments.containsKey("newPoints")) {
				// Unboxes the stored Integer, so a newPoints entry explicitly set to null would
				// throw NullPointerException here.
				__result.putInt("newPoints", (Integer) arguments.get("newPoints"));
			} else {
				__result.putInt("newPoints", 0);
			}
			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.to_dorriliaPopup;
		}

		@SuppressWarnings("unchecked")
		public DorriLiaTiersInfoModel getTiersInfo() {
			return (DorriLiaTiersInfoModel) arguments.get("tiersInfo");
		}

		@SuppressWarnings("unchecked")
		public int getNewPoints() {
			// The map returns null for a missing key, and unboxing that throws
			// NullPointerException, so newPoints must have been put first.
			return (Integer) arguments.get("newPoints");
		}

		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ToDorriliaPopup that = (ToDorriliaPopup) object;
			if (arguments.containsKey("tiersInfo") != that.arguments.containsKey("tiersInfo")) {
				return false;
			}
			if (getTiersInfo() != null ? !getTiersInfo().equals(that.getTiersInfo()) : that.getTiersInfo() != null) {
				return false;
			}
			if (arguments.containsKey("newPoints") != that.arguments.containsKey("newPoints")) {
				return false;
			}
			// This compares primitives, so both actions must hold newPoints or getNewPoints throws
			// before the comparison.
			if (getNewPoints() != that.getNewPoints()) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 1;
			result = 31 * result + (getTiersInfo() != null ? getTiersInfo().hashCode() : 0);
			result = 31 * result + getNewPoints();
			// The action id is included although equals does not compare it; it is the same
			// constant for every instance of this class, so equal actions still hash equally.
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			return "ToDorriliaPopup(actionId=" + getActionId() + "){"
					+ "tiersInfo=" + getTiersInfo()
					+ ", newPoints=" + getNewPoints()
					+ "}";
		}
	}
}
