/*
 * Pager adapter whose pages are layout resource IDs; each page is inflated on demand, given the
 * shared display model, bound, and tracked by position until destroyed.
 */
package de.ralmetra.app.android.ui.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class RalmetraPagerAdapter<T> extends PagerAdapter {

    public interface PagerAdapterView<T> {
        void setDisplayModel(T displayModel);

        void bind();
    }

    public final ArrayList<Integer> items;
    public final Object displayModel;
    /**
     * Holds the views currently instantiated, keyed by page position; instantiateItem adds entries
     * and destroyItem removes them.
     */
    public final HashMap<Integer, PagerAdapterView<T>> instantiatedViews;
    public final LayoutInflater inflater;

    public RalmetraPagerAdapter(Activity activity, ArrayList<Integer> items, Object displayModel) {
        super();
        this.items = items;
        this.displayModel = displayModel;
        instantiatedViews = new HashMap<>();
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        instantiatedViews.remove(position);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final int getItemPosition(@androidx.annotation.NonNull Object object) {
        return items.indexOf(object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final int layout = items.get(position);
        // The layout's root view must implement PagerAdapterView, or this cast throws
        // ClassCastException.
        final PagerAdapterView<T> view = (PagerAdapterView<T>) inflater.inflate(layout, container, false);
        instantiatedViews.put(position, view);

        //noinspection unchecked
        view.setDisplayModel((T) displayModel);
        view.bind();

        container.addView((View) view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page object, so an identity comparison is
        // enough.
        return view == object;
    }
}
