/*
 * Base for dialog fragments that show the fragment_abstract_html layout. getTitle is final and
 * returns an empty string, so DrawerMenuDialogFragment titles these dialogs with the fragment tag.
 */
package de.syritia.blaetterkatalog.android.codebase.app.help;

import de.syritia.blaetterkatalog.android.codebase.app.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * AbstractHtmlHelpFragment should be implemented by all fragments which should contain a html view
 */
public abstract class AbstractHtmlHelpFragment extends DrawerMenuDialogFragment
{
    @Override
    public final String getTitle()
    {
        return "";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_abstract_html, container, false);
        return view;
    }
}
