package com.jaltevel.android.debugging;

public final class BuildConfig {
}
