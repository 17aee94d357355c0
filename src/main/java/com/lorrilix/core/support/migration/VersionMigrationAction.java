package com.lorrilix.core.support.migration;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One step of VersionMigrator. It compares the previously installed version (null on a first
 * install) with the current one and runs only when its migration applies.
 */
public interface VersionMigrationAction {

    void runIfNeeded(@NonNull Context context, @Nullable String previousVersion, @Nullable String currentVersion);
}
