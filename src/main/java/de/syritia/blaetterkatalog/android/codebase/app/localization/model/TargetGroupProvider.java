package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

/**
 * The app target-group.
 */

public interface TargetGroupProvider {}
