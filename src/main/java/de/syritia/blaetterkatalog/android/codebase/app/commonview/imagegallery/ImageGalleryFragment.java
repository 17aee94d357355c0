/*
 * The fragment shows one gallery image and caches it for the hosting activity. onCreateView
 * creates a bare ImageView, reads the data holder from the arguments and lets Picasso load its
 * path into that view. Only Picasso's success callback triggers savePng, which writes the bitmap
 * that is then in the view to tmpImageDir under the name toPngFileName gives.
 */
package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.syritia.blaetterkatalog.android.codebase.app.imagegallery.ImageGalleryDataHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import timber.log.Timber;

/**
 * One page of ImageGalleryActivity: shows the holder's image (handed in under "BUNDLEKEY_DATAHOLDER")
 * and, once loaded, keeps it as a PNG in the activity's temp directory, where the open and share
 * actions look for it.
 */
public class ImageGalleryFragment extends Fragment {

    /**
     * This view is replaced on each onCreateView, and savePng reads the drawable that Picasso
     * placed in it.
     */
    public ImageView view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new ImageView(inflater.getContext());
        final ImageGalleryDataHolder dataHolder = getArguments() == null ? null
                : (ImageGalleryDataHolder) getArguments().getParcelable("BUNDLEKEY_DATAHOLDER");
        // Missing arguments, a missing holder, or a null or empty path leave the view blank and
        // skip both loading and saving.
        if (dataHolder != null && dataHolder.getImagePath() != null && !dataHolder.getImagePath().isEmpty()) {
            Picasso.get().load(dataHolder.getImagePath()).into(view, new Callback() {
                @Override
                public void onSuccess() {
                    savePng(dataHolder.getImagePath());
                }

                @Override
                public void onError(Exception e) {
                    Timber.e(e, "Image not loaded.");
                }
            });
        }
        return view;
    }

    private void savePng(String imagePath) {
        // Saving is skipped when the host is not an ImageGalleryActivity (also when detached, as
        // getActivity() is then null) or the view holds no BitmapDrawable.
        if (!(getActivity() instanceof ImageGalleryActivity) || !(view.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        // new URL throws for a path without a protocol, such as a plain file path. That error,
        // file errors and compression errors all end in the log below, and try-with-resources
        // closes the stream in every case.
        try (FileOutputStream out = new FileOutputStream(new File(((ImageGalleryActivity) getActivity()).tmpImageDir,
                ImageGalleryActivity.toPngFileName(new URL(imagePath))))) {
            ((BitmapDrawable) view.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Timber.e(e, "Image not saved.");
        }
    }
}
