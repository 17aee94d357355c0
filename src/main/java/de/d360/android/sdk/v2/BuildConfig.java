package de.d360.android.sdk.v2;

public final class BuildConfig {
}
