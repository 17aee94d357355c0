package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery;

import androidx.viewpager.widget.ViewPager;

import de.syritia.blaetterkatalog.android.codebase.app.imagegallery.ImageGalleryDataHolder;

/**
 * Keeps the title in step with the selected page.
 */
class ImageGalleryActivity$3 implements ViewPager.OnPageChangeListener {

    public final ImageGalleryActivity activity;

    public ImageGalleryActivity$3(ImageGalleryActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // hasTitleAt guards the get below against an out-of-range index or a null holder. An empty
        // string is passed when there is no title.
        if (activity.getSupportActionBar() != null && activity.hasTitleAt(position)) {
            ImageGalleryDataHolder dataHolder = activity.dataHolders.get(position);
            activity.getSupportActionBar().setTitle(dataHolder.getTitle());
        } else if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("");
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
