/*
 * Translator implementation that declares no members of its own.
 */
package de.syritia.blaetterkatalog.android.codebase.app.translation;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Translator;

public class BkTranslator implements Translator {

}
