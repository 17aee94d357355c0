package com.ad4screen.sdk.common;

/** Stand-in: holds the error the SDK's manifest check throws. */
public class ManifestChecker {
    public static class ConfigurationException extends RuntimeException {
        public ConfigurationException(String message) {
            super(message);
        }
    }
}
