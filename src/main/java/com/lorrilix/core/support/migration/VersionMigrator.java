/*
 * Runs each action from getActions with the app version recorded in LorrilixSettings and the
 * package's current versionName, then records that current version. The default list is empty, so
 * actions only run when a subclass overrides getActions.
 */
package com.lorrilix.core.support.migration;

import android.content.Context;

import com.lorrilix.core.support.preference.LorrilixSettings;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class VersionMigrator {

    public List<VersionMigrationAction> getActions() {
        return Collections.emptyList();
    }

    public final void runMigrations(Context context) {
        try {
            LorrilixSettings settings = LorrilixSettings.from(context);
            String previousVersion = settings.getInstalledAppVersionNumber();

            String currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

            for (VersionMigrationAction action : getActions()) {
                action.runIfNeeded(context, previousVersion, currentVersion);
            }

            // This line is reached only if every action finished without throwing. Any exception
            // is logged and the stored version stays as it was, so the same migration range is
            // offered again on the next run.
            LorrilixSettings.from(context).setInstalledAppVersionNumber(currentVersion);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

}
