/*
 * ListView that shows HelpPageListItems through a HelpPageAdapter created in its constructor.
 * HelpPagerAdapter creates one of these per tab.
 */
package de.syritia.blaetterkatalog.android.codebase.app.help;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

import de.syritia.blaetterkatalog.android.codebase.app.model.HelpPageListItem;

import java.util.ArrayList;

public class HelpPage extends ListView
{
    /**
     * constructor
     * @param context
     * @param items
     */
    public HelpPage(Context context, ArrayList<HelpPageListItem> items)
    {
        super(context);

        // adapter
        HelpPageAdapter adapter = new HelpPageAdapter(context, items);
        setAdapter(adapter);
    }

    @Override
    public void setDivider(Drawable divider)
    {
        // Ignores the argument and always passes null, so no caller can give this list a divider.
        super.setDivider(null);
    }
}
