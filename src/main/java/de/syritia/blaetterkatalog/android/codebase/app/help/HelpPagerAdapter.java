package de.syritia.blaetterkatalog.android.codebase.app.help;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import de.syritia.blaetterkatalog.android.codebase.app.model.HelpPageListItem;

import java.util.ArrayList;

public class HelpPagerAdapter extends PagerAdapter
{
    public final Context context;
    public final ArrayList<HelpPageListItem> items;
    /**
     * Created pages are cached by index; destroyItem and getItemPosition treat that index as the
     * position.
     */
    public final ArrayList<View> views = new ArrayList<>();

    public HelpPagerAdapter(Context context, ArrayList<HelpPageListItem> items)
    {
        this.context = context;
        this.items = items;
    }

    /**
     * Returns a ListView. If already instantiated it simply returns.
     * Creates a new one else.
     *
     * @param track
     */
    @Override
    public final Object instantiateItem(ViewGroup collection, int track)
    {
        // only instantiates if not already instantiated
        if (track >= 0 && track < views.size() && views.get(track) instanceof HelpPage) {
            // The cached page was removed from the container in destroyItem, so it is added back.
            HelpPage helpPage = (HelpPage) views.get(track);
            collection.addView(helpPage);
            return helpPage;
        } else {
            // HelpPage not in List yet
            // Checks if parameter is not used
            if (views.size() < track && track > 0) {
                // Pad the cache so the page is stored at its position
                while (views.size() < track) {
                    views.add(null);
                }

                // create ListView
                HelpPage helpPage = new HelpPage(this.context, this.filterItems(track));
                // Example: with one cached page, position 2 gets its own tab's items and is
                // stored at index 2.
                views.add(helpPage);
                collection.addView(helpPage);
                return helpPage;
            } else {
                // Example: with two cached pages, position 2 is created and stored at index 2,
                // matching its position.
                HelpPage helpPage = new HelpPage(this.context, this.filterItems(track));
                if (track < views.size()) {
                    views.set(track, helpPage);
                } else {
                    views.add(helpPage);
                }
                collection.addView(helpPage);
                return helpPage;
            }
        }
    }

    /**
     * Selects the items shown on the given tab; only the first tab gets items.
     *
     * @param tabNumber
     */
    public final ArrayList<HelpPageListItem> filterItems(int tabNumber)
    {
        // Example: five items give five on tab 0 and none on tabs 1 and 2.
        ArrayList<HelpPageListItem> filteredArrayList = new ArrayList<>();
        for (HelpPageListItem item : this.items) {
            if (tabNumber == 0) {
                filteredArrayList.add(item);
            }
        }
        return filteredArrayList;
    }

    /**
     * Returns the title for a tab; the three chapter tabs have none and fail.
     *
     * @param position
     */
    @Override
    public final CharSequence getPageTitle(int position)
    {
        // chapter titles are not provided; these fail with a NullPointerException
        switch (position) {
            case 0: {
                throw null;
            }
            case 1: {
                throw null;
            }
            case 2: {
                throw null;
            }

            // Positions past the three tabs get an empty title.
            default: {
                return "";
            }
        }
    }

    @Override
    public final int getItemPosition(Object object)
    {
        int index = this.views.indexOf(object);

        // A page not in the cache reports POSITION_NONE, so the pager drops it on
        // notifyDataSetChanged.
        return index == -1 ? PagerAdapter.POSITION_NONE : index;
    }

    @Override
    public final int getCount()
    {
        // Fixed at three tabs, whatever the number of items.
        return 3;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object)
    {
        // Each page is its own key, so an identity check suffices.
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup collection, int position, Object view)
    {
        // Removes the cached view by position but keeps it in the list for reuse; the passed
        // object is ignored.
        collection.removeView((View) this.views.get(position));
    }
}
