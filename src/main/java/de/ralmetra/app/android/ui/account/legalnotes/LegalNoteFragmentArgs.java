/*
 * Parses and holds the four navigation arguments of the legal note screen. fromBundle copies each
 * key from a Bundle into the arguments map and writes null for an absent key, except loadStrategy,
 * which defaults to RAW. The typed getters read the map back, and equals, hashCode and toString
 * compare, hash and print the same four values.
 */
package de.ralmetra.app.android.ui.account.legalnotes;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import de.ralmetra.app.android.models.legals.Policy;

import java.io.Serializable;
import java.util.HashMap;

public class LegalNoteFragmentArgs implements NavArgs {

    /**
     * Raw map keyed by argument name; fromBundle always writes all four keys, so each getter
     * returns a value or null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static LegalNoteFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LegalNoteFragmentArgs args = new LegalNoteFragmentArgs();
        if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, LegalNoteFragmentArgs.class, "campaignId")) {
            args.arguments.put("campaignId", bundle.getString("campaignId"));
        } else {
            args.arguments.put("campaignId", null);
        }
        if (bundle.containsKey("policyType")) {
            args.arguments.put("policyType", bundle.getString("policyType"));
        } else {
            args.arguments.put("policyType", null);
        }
        // A present policy key is cast without a null check, so an explicit null is stored as
        // null; UnsupportedOperationException is thrown only when the key is present and Policy is
        // neither Parcelable nor Serializable.
        if (bundle.containsKey("policy")) {
            if (Parcelable.class.isAssignableFrom(Policy.class) || Serializable.class.isAssignableFrom(Policy.class)) {
                args.arguments.put("policy", (Policy) bundle.get("policy"));
            } else {
                throw new UnsupportedOperationException(Policy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            args.arguments.put("policy", null);
        }
        // loadStrategy is the only argument rejected when null: a present key holding null throws
        // IllegalArgumentException, and an absent key yields RAW, so getLoadStrategy never returns
        // null for args built here.
        if (bundle.containsKey("loadStrategy")) {
            if (Parcelable.class.isAssignableFrom(LoadStrategy.class) || Serializable.class.isAssignableFrom(LoadStrategy.class)) {
                LoadStrategy loadStrategy = (LoadStrategy) bundle.get("loadStrategy");
                if (loadStrategy == null) {
                    throw new IllegalArgumentException("Argument \"loadStrategy\" is marked as non-null but was passed a null value.");
                }
                args.arguments.put("loadStrategy", loadStrategy);
            } else {
                throw new UnsupportedOperationException(LoadStrategy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            args.arguments.put("loadStrategy", LoadStrategy.RAW);
        }
        return args;
    }

    @SuppressWarnings("unchecked")
    public final String getCampaignId() {
        return (String) arguments.get("campaignId");
    }

    @SuppressWarnings("unchecked")
    public final LoadStrategy getLoadStrategy() {
        return (LoadStrategy) arguments.get("loadStrategy");
    }

    @SuppressWarnings("unchecked")
    public final Policy getPolicy() {
        return (Policy) arguments.get("policy");
    }

    @SuppressWarnings("unchecked")
    public final String getPolicyType() {
        return (String) arguments.get("policyType");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LegalNoteFragmentArgs that = (LegalNoteFragmentArgs) object;
        // Key presence is compared before values, so a key stored as null differs from a missing
        // key; between two results of fromBundle all four keys are present and only the values
        // decide.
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
        if (arguments.containsKey("loadStrategy") != that.arguments.containsKey("loadStrategy")) {
            return false;
        }
        return getLoadStrategy() != null ? getLoadStrategy().equals(that.getLoadStrategy()) : that.getLoadStrategy() == null;
    }

    @Override
    public final int hashCode() {
        // Hashes only the four values in fixed order, so equal args hash equally; with campaignId,
        // policyType and policy all null the result is 29791 * 31 plus the load strategy's hash.
        int result = 1;
        result = 31 * result + (getCampaignId() != null ? getCampaignId().hashCode() : 0);
        result = 31 * result + (getPolicyType() != null ? getPolicyType().hashCode() : 0);
        result = 31 * result + (getPolicy() != null ? getPolicy().hashCode() : 0);
        result = 31 * result + (getLoadStrategy() != null ? getLoadStrategy().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "LegalNoteFragmentArgs{"
                + "campaignId=" + getCampaignId()
                + ", policyType=" + getPolicyType()
                + ", policy=" + getPolicy()
                + ", loadStrategy=" + getLoadStrategy()
                + "}";
    }

    public static final class Builder {
    }

}
