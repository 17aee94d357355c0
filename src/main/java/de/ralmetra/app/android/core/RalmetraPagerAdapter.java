/*
 * Adapter for a ViewPager whose pages are whole layouts, one page per layout resource id in the
 * given list, each showing the same shared data object. When the pager asks for a page,
 * instantiateItem inflates that position's layout, hands it the data, refreshes it, adds it to the
 * container and keeps it in a map by position. destroyItem drops it from both the container and
 * the map, so getViewAt only finds pages the pager currently holds.
 */
package de.ralmetra.app.android.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.HashMap;
import java.util.List;

public class RalmetraPagerAdapter<T> extends PagerAdapter {

    /**
     * Page count and page order both come from this list, so index i is the layout shown at pager
     * position i.
     */
    private List<Integer> layoutIds;
    private T data;
    /**
     * Live pages by pager position; entries exist only between instantiateItem and destroyItem for
     * that position.
     */
    private HashMap<Integer, PagerAdapterView<T>> views;
    private LayoutInflater inflater;

    public RalmetraPagerAdapter(@NonNull final Context context, @NonNull final List<Integer> layoutIds,
                                final T data) {
        this.layoutIds = layoutIds;
        this.data = data;
        views = new HashMap<>();

        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns null for any position the pager has not instantiated or has already destroyed, for
     * example pages far from the current one.
     */
    public PagerAdapterView<T> getViewAt(int position) {
        return views.get(position);
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
        views.remove(position);
    }

    @Override
    public int getCount() {
        return layoutIds.size();
    }

    @Override
    public int getItemPosition(final Object object) {
        return layoutIds.indexOf(object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view = inflater.inflate(layoutIds.get(position), container, false);

        // The root of every inflated layout must implement PagerAdapterView, otherwise this cast
        // throws ClassCastException.
        PagerAdapterView<T> pagerAdapterView = (PagerAdapterView<T>) view;
        views.put(position, pagerAdapterView);
        pagerAdapterView.setData(data);
        pagerAdapterView.refresh();

        container.addView(view);
        // The page view itself is the key object, which is what lets isViewFromObject use a plain
        // identity check.
        return pagerAdapterView;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    public interface PagerAdapterView<T> {
        void setData(T data);
        void refresh();
    }
}
