package com.selsavik.android.tool;

public final class BuildConfig {
}
