package de.syritia.blaetterkatalog.android.codebase.app;

public final class BuildConfig {
}
