/*
 * Exception carrying only a message, visible only within this module.
 */
package de.ralmetra.app.android.ui.shared.deeplink

internal class InvalidCatalogUrlException(message: String) : Exception(message)
