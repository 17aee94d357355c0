/*
 * Supplies one OnboardingPageView per item to the ViewPager: it creates and binds a view when a
 * position is instantiated and removes it when the position is destroyed, and each live view is
 * also kept in pageViews under its position.
 */
package de.ralmetra.app.android.splash;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

class OnboardingPagerAdapter extends PagerAdapter {

    private List<OnboardingAdapterItem> items;
    private Context context;
    private SparseArray<OnboardingPageView> pageViews = new SparseArray<>();

    OnboardingPagerAdapter(final Context context, final List<OnboardingAdapterItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
        // Keeps pageViews holding only views that are still in the container.
        pageViews.remove(position);
    }


    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // A new view is built every time and never reused; the view itself is returned as the page
        // key, which isViewFromObject matches by identity.
        final OnboardingPageView pageView = new OnboardingPageView(context);
        pageView.bind(items.get(position), position, items.size());
        container.addView(pageView);
        pageViews.put(position, pageView);
        return pageView;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }
}
