/*
 * Declares an empty model type with no fields or behavior.
 */
package de.syritia.blaetterkatalog.android.codebase.app.model;

public class HelpPageListItem
{
}
