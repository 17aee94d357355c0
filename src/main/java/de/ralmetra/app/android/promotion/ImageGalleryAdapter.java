package de.ralmetra.app.android.promotion;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.dao.model.PromotionImage;
import de.ralmetra.app.android.promotion.zoom.ZoomActivity;
import de.ralmetra.app.android.util.ImageUtils;
import de.ralmetra.app.android.wallet.Gallery;

import java.util.ArrayList;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Gallery adapter for promotion images, either as inline thumbnails or as fullscreen pages. Inline
 * images open the fullscreen gallery (ZoomActivity) on tap or on zoom.
 */
public class ImageGalleryAdapter extends Gallery.GalleryAdapter<PromotionImage> {

    @Inject
    Picasso picasso;

    @SuppressWarnings("WeakerAccess")
    RecyclerView recyclerView;


    /**
     * Allows to define whether this adapter will be used for a Fullscreen gallery.
     */
    @SuppressWarnings("WeakerAccess")
    boolean fullscreen;

    /**
     * Constructs the ImageGalleryAdapter with a flag for defining whether this adapter will be
     * used for a Fullscreen gallery
     *
     * @param fullscreen Boolean to define whether this adapter will be used for a Fullscreen gallery
     */
    public ImageGalleryAdapter(boolean fullscreen) {
        // Injecting in the constructor sets picasso before any holder can bind.
        Injector.getAppComponent().injectImageGalleryAdapter(this);
        this.fullscreen = fullscreen;
    }

    /**
     * The layout is chosen by the fullscreen flag, which is fixed at construction.
     */
    @NonNull
    public GenericViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view;

        if (fullscreen) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fullscreen_image_view_holder, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promotion_image_view_holder, parent, false);
        }

        return new ImageViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so the tap and zoom handlers can read the first visible position from the layout
        // manager.
        this.recyclerView = recyclerView;
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    /* package */ class ImageViewHolder extends GenericViewHolder{

        @BindView(R.id.promotion_image)
        ZoomImageView zoomImageView;

        private boolean zoomedIn;

        public ImageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Object value) {
            final PromotionImage promotionImage = (PromotionImage) value;

            // A null or empty url skips resizing and loads the fallback drawable directly.
            if (!TextUtils.isEmpty(promotionImage.getImageUrl())) {
                RequestCreator requestCreator;

                if (fullscreen) {

                    // Fullscreen requests are sized to the display in pixels, e.g. 1080 x 1920.
                    final int screenWidth = itemView.getContext().getResources().getDisplayMetrics().widthPixels;
                    final int screenHeight = itemView.getContext().getResources().getDisplayMetrics().heightPixels;

                    String imageUrl = ImageUtils.buildResizedUrl(promotionImage.getImageUrl(), screenWidth, screenHeight);
                    requestCreator = picasso.load(imageUrl);

                } else {
                    // getDimension gives pixels as a float and the cast truncates, e.g. 120.7
                    // becomes 120. Inline requests are square.
                    int imageSize = (int) itemView.getContext().getResources().getDimension(R.dimen.promotion_image_size);
                    String imageUrl = ImageUtils.buildResizedUrl(promotionImage.getImageUrl(), imageSize, imageSize);
                    requestCreator = picasso.load(imageUrl);
                }
                requestCreator.placeholder(R.drawable.fallback_detail).into(zoomImageView, null);
            } else {
                picasso.load(R.drawable.fallback_detail).into(zoomImageView, null);
            }

            // Only inline images open the fullscreen gallery, on tap or once zoomed in; the
            // fullscreen pages just zoom.
            if (!fullscreen) {
                zoomImageView.setOnClickListener(view -> showFullscreenGallery(promotionImage));
                // The view reports its zoom on every move; the gallery opens once per zoom-in.
                zoomImageView.setCallback(zoomed -> {
                    if (zoomed && !zoomedIn) {
                        showFullscreenGallery(promotionImage);
                    }
                    zoomedIn = zoomed;
                });
            } else {
                zoomImageView.setCallback(null);
            }
        }

        /**
         * Opens ZoomActivity (the fullscreen gallery) on this image. It is started for request 4501,
         * and its result (the page the user left it on, result code 4502) moves the detail
         * screen's gallery there (PromotionDetailActivity, MainActivity).
         */
        private void showFullscreenGallery(PromotionImage promotionImage) {
            final int currentPosition = Math.max(0, getItems().indexOf(promotionImage));
            final Intent intent = new Intent(itemView.getContext(), ZoomActivity.class)
                    .putExtra(ZoomActivity.EXTRA_IMAGES_URIS, Parcels.wrap(new ArrayList<>(getItems())))
                    .putExtra(ZoomActivity.EXTRA_IMAGE_POSITION_INT, currentPosition);
            // The view's context must be an Activity.
            ((Activity) itemView.getContext()).startActivityForResult(intent, 4501);
        }
    }
}
