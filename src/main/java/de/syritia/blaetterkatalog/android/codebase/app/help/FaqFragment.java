/*
 * Help fragment that inherits the HTML layout and the tag-based dialog title unchanged.
 */
package de.syritia.blaetterkatalog.android.codebase.app.help;

public class FaqFragment extends AbstractHtmlHelpFragment
{

}
