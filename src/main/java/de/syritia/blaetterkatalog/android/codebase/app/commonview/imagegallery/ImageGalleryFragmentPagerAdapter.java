/*
 * Pager adapter that creates one ImageGalleryFragment per data holder. Each fragment receives its
 * holder in its arguments under BUNDLEKEY_DATAHOLDER.
 */
package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.syritia.blaetterkatalog.android.codebase.app.imagegallery.ImageGalleryDataHolder;

import java.util.ArrayList;

public class ImageGalleryFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is kept by reference, not copied, so the page count and positions follow its
     * current contents.
     */
    public final ArrayList<ImageGalleryDataHolder> dataHolders;

    public ImageGalleryFragmentPagerAdapter(FragmentManager fm, ArrayList<ImageGalleryDataHolder> dataHolders) {
        super(fm);
        this.dataHolders = dataHolders;
    }

    @Override
    public final int getCount() {
        return dataHolders.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
        // Existing fragments are reused from the FragmentManager.
        ImageGalleryDataHolder dataHolder = dataHolders.get(position);
        Fragment fragment = new ImageGalleryFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("BUNDLEKEY_DATAHOLDER", dataHolder);
        fragment.setArguments(arguments);
        return fragment;
    }
}
