/*
 * Reads the result screen's navigation arguments from a Bundle into a map and exposes them through
 * typed getters. fromBundle always stores both keys, resultDisplayModel and tiersInfo, putting
 * null when a key is absent, so the map holds an entry for each key after it. equals first
 * compares key presence and then value equality for each key. hashCode combines the same two
 * values with the 31 multiplier, so arguments that are equal also hash equally.
 */
package de.ralmetra.app.android.ui.dorrilia.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel;

import java.io.Serializable;
import java.util.HashMap;

public class DorriLiaClaimResultFragmentArgs implements NavArgs {
	/**
	 * Raw map keyed by argument name; the getters cast its values back to Parcelable and
	 * DorriLiaTiersInfoModel.
	 */
	public final HashMap arguments = new HashMap();

	@NonNull
	public static DorriLiaClaimResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
		DorriLiaClaimResultFragmentArgs __result = new DorriLiaClaimResultFragmentArgs();
		// The value is kept as a plain Parcelable, not cast to DorriLiaClaimResultDisplayModel.
		if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, DorriLiaClaimResultFragmentArgs.class, "resultDisplayModel")) {
			Parcelable resultDisplayModel;
			if (Parcelable.class.isAssignableFrom(Parcelable.class) || Serializable.class.isAssignableFrom(Parcelable.class)) {
				resultDisplayModel = (Parcelable) bundle.get("resultDisplayModel");
			} else {
				throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			__result.arguments.put("resultDisplayModel", resultDisplayModel);
		} else {
			// An absent key still gets an entry, so the containsKey checks in equals are true on
			// both sides for arguments built by fromBundle.
			__result.arguments.put("resultDisplayModel", null);
		}
		// tiersInfo is cast to DorriLiaTiersInfoModel. A Bundle value of any other type throws
		// ClassCastException here.
		if (bundle.containsKey("tiersInfo")) {
			DorriLiaTiersInfoModel tiersInfo;
			if (Parcelable.class.isAssignableFrom(DorriLiaTiersInfoModel.class) || Serializable.class.isAssignableFrom(DorriLiaTiersInfoModel.class)) {
				tiersInfo = (DorriLiaTiersInfoModel) bundle.get("tiersInfo");
			} else {
				throw new UnsupportedOperationException(DorriLiaTiersInfoModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			__result.arguments.put("tiersInfo", tiersInfo);
		} else {
			__result.arguments.put("tiersInfo", null);
		}
		return __result;
	}

	/**
	 * Returns null both when the bundle lacked the key and when it mapped the key to null; the
	 * result is whatever Parcelable the bundle held.
	 */
	@SuppressWarnings("unchecked")
	public Parcelable getResultDisplayModel() {
		return (Parcelable) arguments.get("resultDisplayModel");
	}

	@SuppressWarnings("unchecked")
	public DorriLiaTiersInfoModel getTiersInfo() {
		return (DorriLiaTiersInfoModel) arguments.get("tiersInfo");
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		DorriLiaClaimResultFragmentArgs that = (DorriLiaClaimResultFragmentArgs) object;
		if (arguments.containsKey("resultDisplayModel") != that.arguments.containsKey("resultDisplayModel")) {
			return false;
		}
		// Null-safe comparison: two nulls match, while a null and a non-null do not.
		if (getResultDisplayModel() != null ? !getResultDisplayModel().equals(that.getResultDisplayModel()) : that.getResultDisplayModel() != null) {
			return false;
		}
		if (arguments.containsKey("tiersInfo") != that.arguments.containsKey("tiersInfo")) {
			return false;
		}
		if (getTiersInfo() != null ? !getTiersInfo().equals(that.getTiersInfo()) : that.getTiersInfo() != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// Example: with both values null, result goes 1, then 31*1+0 = 31, then 31*31+0 = 961.
		result = 31 * result + (getResultDisplayModel() != null ? getResultDisplayModel().hashCode() : 0);
		result = 31 * result + (getTiersInfo() != null ? getTiersInfo().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "DorriLiaClaimResultFragmentArgs{"
				+ "resultDisplayModel=" + getResultDisplayModel()
				+ ", tiersInfo=" + getTiersInfo()
				+ "}";
	}

	/**
	 * Declares no members or setters.
	 */
	public static final class Builder {
	}
}
