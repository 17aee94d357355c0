/*
 * Reports the SDK version as a fixed string.
 */
package de.d360.android.sdk.v2.sdk;

public class Version {
    public static String getVersion() {
        return "2.1.11build1";
    }
}
