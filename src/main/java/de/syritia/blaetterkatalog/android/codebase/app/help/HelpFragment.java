/*
 * Dialog fragment that inflates fragment_page and wires a HelpPagerAdapter to it when the layout
 * holds a ViewPager with id view_pager. The item list is sorted with SortHelpPageListItem and then
 * handed to the adapter, which builds a HelpPage per tab from it. The pager and adapter stay
 * reachable through public fields after onCreateView.
 */
package de.syritia.blaetterkatalog.android.codebase.app.help;

import de.syritia.blaetterkatalog.android.codebase.app.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import de.syritia.blaetterkatalog.android.codebase.app.model.HelpPageListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * HelpFragment builds the overview for all listed help entries
 */
public class HelpFragment extends DrawerMenuDialogFragment
{
    /**
     * Null until onCreateView finds the pager in the inflated layout.
     */
    public ViewPager viewPager;
    /**
     * Assigned together with viewPager; the adapter owns the page cache for the tabs.
     */
    public HelpPagerAdapter pagerAdapter;

    /**
     * comparator
     * - treats all items as equal, so the given order is kept
     */
    public class SortHelpPageListItem implements Comparator<HelpPageListItem>
    {
        @Override
        public final int compare(HelpPageListItem left, HelpPageListItem right)
        {
            return 0;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_page, container, false);

        // initializing viewpager
        if (view != null && view.findViewById(R.id.view_pager) instanceof ViewPager)
        {
            this.viewPager = view.findViewById(R.id.view_pager);

            Context context = this.getContext();
            // items
            ArrayList<HelpPageListItem> items = new ArrayList<>();
            // Collections.sort is stable, so a comparator that returns 0 for every pair leaves the
            // list in insertion order.
            Collections.sort(items, new SortHelpPageListItem());

            // adapter
            this.pagerAdapter = new HelpPagerAdapter(context, items);
            this.viewPager.setAdapter(this.pagerAdapter);
            // Called after setAdapter so the pager re-reads getCount and the item positions from
            // the new adapter.
            this.pagerAdapter.notifyDataSetChanged();
        }
        
        return view;
    }
}
