package at.quaratro.common.util;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
