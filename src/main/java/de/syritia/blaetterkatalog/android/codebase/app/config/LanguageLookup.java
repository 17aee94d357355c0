package de.syritia.blaetterkatalog.android.codebase.app.config;

/** Looks up a configuration text by its key, e.g. "language.gui.de.name"; null when it is missing. */
public interface LanguageLookup {

    String get(String key);
}
