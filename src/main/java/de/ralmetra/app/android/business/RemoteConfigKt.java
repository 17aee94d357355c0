/*
 * Holds one process-wide RemoteConfig in a static field that starts from the default config.
 * setInstance replaces it for every later getInstance caller.
 */
package de.ralmetra.app.android.business;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the currently used remote config.
 */
public final class RemoteConfigKt {
    @NotNull
    private static RemoteConfig instance = RemoteConfig.Companion.getDefault();

    public static final RemoteConfig getInstance() {
        return instance;
    }

    public static final void setInstance(RemoteConfig remoteConfig) {
        instance = remoteConfig;
    }
}
