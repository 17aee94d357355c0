/*
 * Serves a fixed list of layout resources as ViewPager pages, one page per id, in constructor
 * order. Each page is inflated only when the pager asks for it and is attached to the container.
 * That same View is also returned as the page's key object, so matching a view to its object is a
 * plain identity check.
 */
package de.ralmetra.app.android.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.viewpager.widget.PagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * A {@link PagerAdapter} implementation that inflates simple layouts and adds them to a
 * {@link ViewPager}.
 */
public class SimplePagerAdapter extends PagerAdapter {

    private List<Integer> layoutIds;

    /**
     * Arrays.asList gives a fixed-size list, so the page count is set once at construction.
     */
    public SimplePagerAdapter(@LayoutRes Integer ... layoutResIds) {
        layoutIds = Arrays.asList(layoutResIds);
    }

    @Override
    public int getCount() {
        return layoutIds.size();
    }

    @Override
    public int getItemPosition(Object object) {
        View view = (View) object;
        return layoutIds.indexOf(view.getId());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(layoutIds.get
                (position), container, false);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
