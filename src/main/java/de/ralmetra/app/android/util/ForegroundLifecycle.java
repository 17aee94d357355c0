package de.ralmetra.app.android.util;

/**
 * Marks a helper that acts while its screen is in the foreground (wallet/BrightnessController);
 * it declares no members of its own.
 */
public interface ForegroundLifecycle {
}
