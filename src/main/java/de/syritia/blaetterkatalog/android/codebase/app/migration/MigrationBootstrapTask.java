/*
 * A bootstrap task with a fixed priority of 5 and no work of its own.
 */
package de.syritia.blaetterkatalog.android.codebase.app.migration;

import de.syritia.blaetterkatalog.android.codebase.app.BootstrapTask;

/**
 * BootstrapTask of the migration.
 */

public class MigrationBootstrapTask implements BootstrapTask {

    @Override
    public final int getPriority() {
        return 5;
    }

    @Override
    public final int compareTo(BootstrapTask o) {
        // Compares 5 to the other task's priority; for example, 5 against 7 gives a negative
        // result.
        return Integer.valueOf(5).compareTo(o.getPriority());
    }
}
