package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

/**
 * The app display language aka UI-language.
 */

public interface DisplayLanguageProvider {}
