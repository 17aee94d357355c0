/*
 * Shows gallery pictures in a swipeable pager inside a dialog whose title follows the current
 * picture. Callers set the pictures, the width-to-height ratio and the description flag before the
 * dialog is shown. onSaveInstanceState writes these values into the bundle, and onCreate reads
 * them back when the fragment is recreated. onCreateView builds the pager from them, and onResume
 * sizes the window so the picture area keeps the ratio within 80% of the screen.
 */
package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.viewpager.widget.ViewPager;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.imagegallery.ImageGalleryDataHolder;

import java.util.ArrayList;

public class TabletImageGalleryFragment extends AppCompatDialogFragment {

    /**
     * Each element is cast to ImageGalleryDataHolder for the title and is saved as a parcelable
     * list, so every element must fit both uses.
     */
    public ArrayList pictures;
    /**
     * Width divided by height of the picture area; in onResume, 1 or more counts as landscape.
     */
    public double aspectRatio = 1;
    public boolean descriptionAvailable = false;

    public void setPictures(ArrayList pictures) {
        this.pictures = pictures;
    }

    public void setShowDescriptionEnabled(boolean enabled) {
        this.descriptionAvailable = enabled;
    }

    public void setWidthRatio(double ratio) {
        this.aspectRatio = ratio;
    }
    public ViewPager viewPager;
    public ImageGalleryPagerAdapter pagerAdapter;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the theme here because the dialog is only built later, in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.TabletImageGalleryDialog);
        // Each key is read only if present, so a missing key leaves the field as it is.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("IMAGE_GALLERY_PICTURES")) {
                this.pictures = savedInstanceState.getParcelableArrayList("IMAGE_GALLERY_PICTURES");
            }
            if (savedInstanceState.containsKey("ASPECT_RATIO")) {
                this.aspectRatio = savedInstanceState.getDouble("ASPECT_RATIO");
            }
            if (savedInstanceState.containsKey("DESCRIPTION_AVAILABLE")) {
                this.descriptionAvailable = savedInstanceState.getBoolean("DESCRIPTION_AVAILABLE");
            }

        }
    }


    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_tablet_image_gallery, container, false);
        // The instanceof check guards the cast; if the layout has no pager, nothing is set up and
        // the bare view is returned.
        if (result != null && result.findViewById(R.id.tablet_image_gallery_pager) instanceof ViewPager) {
            viewPager = (ViewPager) result.findViewById(R.id.tablet_image_gallery_pager);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int position) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    getDialog().setTitle(((ImageGalleryDataHolder) pictures.get(position)).getTitle());
                }
            });
            pagerAdapter = new ImageGalleryPagerAdapter(getContext(), pictures, descriptionAvailable
                    , null, viewPager);
            viewPager.setAdapter(pagerAdapter);
            // Titles the first page shown, since the listener above only runs on later page
            // changes.
            getDialog().setTitle(((ImageGalleryDataHolder) pictures.get(viewPager.getCurrentItem())).getTitle());
            pagerAdapter.notifyDataSetChanged();
        }
        return result;
    }


    @Override
    public final void onResume() {
        //close icon is 45dp
        final int close_icon_size = (int) (45 * (getContext().getResources().getDisplayMetrics().densityDpi / 160f));
        //imageware is 55dp
        final int imageware_size = (int) (55 * (getContext().getResources().getDisplayMetrics().densityDpi / 160f));
        // Takes 80% of the screen width, and 80% of the screen height minus the 45 dp icon and 55
        // dp bar, converted at the 160 dpi baseline. Example: at 320 dpi on a 1000x800 px screen
        // the icons take 90 and 110 px, so w = 800 and hOfContent = 640 - 200 = 440.
        int w = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        int hOfContent = (int) (getResources().getDisplayMetrics().heightPixels * 0.8 - close_icon_size - imageware_size);
        double a = this.aspectRatio;
        int hOfWholeCard;
        // The four branches cover every mix of space shape and ratio, and each one shrinks one
        // side so the content keeps ratio a. Example with a = 1.5: h = 800 / 1.5 = 533 exceeds
        // 440, so w becomes 440 * 1.5 = 660.
        if (w >= hOfContent && a >= 1) {

            // landscape    -> a >= 1
            int h = (int) (w / a);
            if (hOfContent >= h) {
                hOfContent = h;
            } else {
                w = (int) (hOfContent * a);
            }
        } else if (hOfContent > w && a < 1) {
            // portrait     -> a < 1
            int wForContent = (int) (hOfContent * a);
            if (w >= wForContent) {
                w = wForContent;
            } else {
                hOfContent = (int) (w / a);
            }
        } else if (w >= hOfContent && a < 1) {
            // portrait ration landscape space
            w = (int) (hOfContent * a);
        } else if (hOfContent > w && a >= 1) {
            // landscape ration portrait space
            hOfContent = (int) (w / a);
        }

        // Adds the icon heights back for the whole card; in the example the window becomes 660 x
        // 640 px.
        hOfWholeCard = hOfContent + close_icon_size + imageware_size;
        getDialog().getWindow().setLayout(w, hOfWholeCard);
        super.onResume();
    }


    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {

        // An empty or null list is not written, so onCreate finds no pictures key to restore.
        if (pictures != null && pictures.size() > 0) {
            savedInstanceState.putParcelableArrayList("IMAGE_GALLERY_PICTURES", pictures);
        }
        savedInstanceState.putDouble("ASPECT_RATIO", aspectRatio);
        savedInstanceState.putBoolean("DESCRIPTION_AVAILABLE", descriptionAvailable);
    }


}
