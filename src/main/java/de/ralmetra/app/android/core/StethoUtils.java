package de.ralmetra.app.android.core;

/**
 * Declares no members; only the implicit public constructor exists.
 */
public class StethoUtils {
}
