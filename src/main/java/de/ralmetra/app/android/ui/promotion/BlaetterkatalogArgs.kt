/*
 * Declares an internal class with no members, state or behavior.
 */
package de.ralmetra.app.android.ui.promotion

internal class BlaetterkatalogArgs
