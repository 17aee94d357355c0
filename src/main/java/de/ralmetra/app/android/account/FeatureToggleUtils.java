/*
 * Sums the integer values of feature toggles that are switched on in a server map of feature names
 * to booleans. Each map key is looked up in the FeatureToggle enum. Keys without a match become
 * NullToggle and are skipped, as are disabled entries.
 */
package de.ralmetra.app.android.account;

import android.text.TextUtils;

import de.ralmetra.app.android.webservices.model.ContainsFeatureTogglesMap;

import java.util.Map;
import java.util.Objects;

public class FeatureToggleUtils {//NOSONAR

    /**
     * Starting value of every sum and the result for a missing or empty map; it is the value of
     * NullToggle, which is 0.
     */
    private static final int defaultValue = FeatureToggle.NullToggle.value;

    /**
     * False for a null holder, a null map or an empty map.
     */
    static boolean hasFeatures(ContainsFeatureTogglesMap containsFeatureTogglesMap) {
        return containsFeatureTogglesMap != null &&
                containsFeatureTogglesMap.getFeatures() != null &&
                !containsFeatureTogglesMap.getFeatures().isEmpty();
    }

    /**
     * Calculates the sum of all enabled features.
     *
     * @param containsFeatureTogglesMap holder of the feature flags
     * @return Sum of all enabled features.
     */
    public static int sumEnabledFeatureValues(ContainsFeatureTogglesMap containsFeatureTogglesMap) {
        if (!hasFeatures(containsFeatureTogglesMap)) {
            return defaultValue;
        }
        // requireNonNull cannot fail here because hasFeatures already rejected a null map; it
        // returns the same map.
        Map<String, Boolean> features =
                Objects.requireNonNull(containsFeatureTogglesMap.getFeatures());
        int sum = defaultValue;

        for (Map.Entry<String, Boolean> featureEntry : features.entrySet()) {
            final FeatureToggle fromKey = FeatureToggle.fromKey(featureEntry.getKey());
            // getValue() is unboxed, so a null Boolean in the map throws NullPointerException.
            // Example: a toggle of value 4 that is enabled and one of value 8 that is disabled
            // give 0 + 4 = 4.
            if (fromKey != FeatureToggle.NullToggle && featureEntry.getValue()) {
                sum += fromKey.getValue();
            }
        }

        return sum;
    }

    public enum FeatureToggle {
        NullToggle(0, ""),
        ;

        private final int value;
        private final String key;

        FeatureToggle(int value, String key) {
            this.value = value;
            this.key = key;
        }

        public static FeatureToggle fromKey(String key) {
            for (FeatureToggle featureToggle : values()) {
                // Toggles with a null or empty key, such as NullToggle, are never matched, so such
                // an argument falls through to NullToggle.
                if ((TextUtils.isEmpty(featureToggle.key))) {
                    continue;
                }
                // The comparison is exact and case-sensitive; a null key matches nothing because
                // String.equals returns false for null.
                if (featureToggle.key.equals(key)) {
                    return featureToggle;
                }
            }
            return NullToggle;
        }

        public int getValue() {
            return value;
        }
    }
}
