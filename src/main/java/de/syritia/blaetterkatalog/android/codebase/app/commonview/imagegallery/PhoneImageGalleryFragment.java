/*
 * Hosts the phone full-screen gallery. The caller supplies the pictures and the description flag,
 * and both survive recreation through the saved-state bundle. onCreateView builds the pager and an
 * ImageGalleryPagerAdapter from them and keeps the toolbar title in step with the selected
 * picture's title. Full-screen is re-entered shortly after each resume through a Timer that
 * onPause cancels, and it is cleared again in onDestroy.
 */
package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery;

import de.syritia.blaetterkatalog.android.codebase.app.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import de.syritia.blaetterkatalog.android.codebase.app.imagegallery.ImageGalleryDataHolder;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PhoneImageGalleryFragment extends Fragment {

    /**
     * Holds ImageGalleryDataHolder parcelables, which is what allows them to go into the
     * saved-state bundle.
     */
    public ArrayList dataHolders;
    public ViewPager viewPager;
    public ImageGalleryPagerAdapter pagerAdapter;
    public boolean descriptionAvailable = false;
    /**
     * The pending resume timer; it is non-null only between onResume and onPause.
     */
    private Timer hideTimer;

    /**
     * Must be called before onCreateView, which builds the adapter from this list. The reference
     * is kept, not copied.
     */
    public void setPictures(ArrayList pictures) {
        this.dataHolders = pictures;
    }

    public void setShowDescriptionEnabled(boolean enabled) {
        this.descriptionAvailable = enabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restored values replace whatever the setters provided. Keys missing from the bundle
        // leave the fields unchanged.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("IMAGE_GALLERY_PICTURES")) {
                dataHolders = savedInstanceState.getParcelableArrayList("IMAGE_GALLERY_PICTURES");
            }
            if (savedInstanceState.containsKey("DESCRIPTION_AVAILABLE")) {
                descriptionAvailable = savedInstanceState.getBoolean("DESCRIPTION_AVAILABLE");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fullscreen_photos, container, false);
        // The pager is only wired up if the layout contains one; otherwise the bare view is
        // returned and pagerAdapter stays unset.
        if (view != null && view.findViewById(R.id.pager) instanceof ViewPager) {
            final Toolbar toolbar = view.findViewById(R.id.toolbar);
            viewPager = view.findViewById(R.id.pager);
            pagerAdapter = new ImageGalleryPagerAdapter(getContext(), dataHolders, descriptionAvailable, toolbar, viewPager);

            // This listener updates the title on later selections. The title for the item shown
            // first is set separately below from getCurrentItem.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    String helpTitleString = ((ImageGalleryDataHolder) dataHolders.get(position)).getTitle();
                    toolbar.setTitle(helpTitleString);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewGroup) view.getParent()).removeView(view);
                    getActivity().onBackPressed();
                }
            });

            // At least one picture is required here, since this reads the current item's title.
            String helpTitleString = ((ImageGalleryDataHolder) dataHolders.get(viewPager.getCurrentItem())).getTitle();
            toolbar.setTitle(helpTitleString);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((Activity) pagerAdapter.context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Re-enters full-screen 300 ms after each resume, posted to the UI thread from the Timer
     * thread. Nothing is posted if getActivity() is null when it fires.
     */
    @Override
    public void onResume() {
        super.onResume();
        final Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
                ((Activity) pagerAdapter.context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

            }
        };
        hideTimer = new Timer();
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(hideRunnable);
                }
            }
        }, 300);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling drops the pending full-screen task if the fragment pauses within 300 ms of
        // resuming.
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A null or empty list is not written, so a restored fragment finds no pictures key and
        // keeps whatever it was given before onCreate.
        if (dataHolders != null && dataHolders.size() > 0) {
            outState.putParcelableArrayList("IMAGE_GALLERY_PICTURES", dataHolders);
        }
        outState.putBoolean("DESCRIPTION_AVAILABLE", descriptionAvailable);
    }
}
