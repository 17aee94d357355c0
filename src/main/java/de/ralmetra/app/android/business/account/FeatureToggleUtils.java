/*
 * Maps a feature map of name-to-boolean entries onto an integer bit field. toBitField() looks each
 * key up through FeatureToggle.fromKey() and adds the bit value of every recognized toggle whose
 * entry is true. FeatureToggle declares only NullToggle, whose constructor sets bit value 0. So
 * fromKey() returns NullToggle for every key, and toBitField() returns nullToggleBitField, which
 * is 0, for any input.
 */
package de.ralmetra.app.android.business.account;

import android.text.TextUtils;

import de.ralmetra.app.android.web.sharedmodels.ContainsFeatureTogglesMap;

import java.util.Objects;

import java.util.Map;

public class FeatureToggleUtils {
    public static final int nullToggleBitField = FeatureToggle.bitFieldValueOf(FeatureToggle.NullToggle);

    public enum FeatureToggle {
        NullToggle;

        private final int toggleBitFieldValue;
        private final String toggleKey;

        FeatureToggle() {
            this.toggleBitFieldValue = 0;
            this.toggleKey = "";
        }

        public static int bitFieldValueOf(FeatureToggle featureToggle) {
            return featureToggle.toggleBitFieldValue;
        }

        public static FeatureToggle fromKey(String key) {
            for (FeatureToggle featureToggle : values()) {
                // A toggle with an empty key never matches, so NullToggle can only come back as
                // the fallback below, never as a real match.
                if (!TextUtils.isEmpty(featureToggle.toggleKey) && featureToggle.toggleKey.equals(key)) {
                    return featureToggle;
                }
            }
            return FeatureToggle.NullToggle;
        }

        public final int getBitFieldValue() {
            return this.toggleBitFieldValue;
        }
    }

    public static int toBitField(ContainsFeatureTogglesMap containsFeatureTogglesMap) {
        int bitField = nullToggleBitField;
        if (containsFeatureTogglesMap == null || containsFeatureTogglesMap.getFeatures() == null || containsFeatureTogglesMap.getFeatures().isEmpty()) {
            return bitField;
        }
        Map<String, Boolean> features = containsFeatureTogglesMap.getFeatures();
        Objects.requireNonNull(features);
        for (Map.Entry<String, Boolean> entry : features.entrySet()) {
            FeatureToggle toggle = FeatureToggle.fromKey(entry.getKey());
            // The toggle check comes first, so the Boolean value is unboxed only for recognized
            // toggles, and unknown keys are skipped without touching it.
            if (toggle != FeatureToggle.NullToggle && entry.getValue().booleanValue()) {
                bitField += toggle.getBitFieldValue();
            }
        }
        return bitField;
    }
}
