/*
 * Help fragment that inherits the HTML layout and the tag-based title with no changes.
 */
package de.syritia.blaetterkatalog.android.codebase.app.help;

public class ImprintFragment extends AbstractHtmlHelpFragment
{

}
