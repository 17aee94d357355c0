package de.syritia.blaetterkatalog.android.codebase.app;

/**
 * A task that the bootstrap service runs when the standalone app starts (migration, localisation,
 * clean-up of downloads); tasks are ordered by their priority.
 */
public interface BootstrapTask extends Comparable<BootstrapTask> {

    int getPriority();
}
