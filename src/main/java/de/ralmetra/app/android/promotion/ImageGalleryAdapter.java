package de.ralmetra.app.android.promotion;

import android.graphics.RectF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.dao.model.PromotionImage;
import de.ralmetra.app.android.util.ImageUtils;
import de.ralmetra.app.android.wallet.Gallery;

import javax.inject.Inject;

/**
 * Gallery adapter for promotion images, either as inline thumbnails or as fullscreen pages. Inline
 * images open a FullscreenImageGallery on tap or on zoom.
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

            // Only inline images open the gallery on tap. The zoom callback below is set for both
            // modes.
            if (!fullscreen) {
                zoomImageView.setOnClickListener(view ->  {

                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    assert layoutManager != null;
                    int firstVisibleIndex = layoutManager.getPosition(layoutManager.getChildAt(0));
                    boolean openFromOutsideGallery = false;
                    // The first open records the current items as the original set and marks the
                    // gallery as opened from outside. Later opens keep that saved set.
                    if (getOriginalItems() == null) {
                        setOriginalItems(getItems());
                        openFromOutsideGallery = true;
                    }

                    RectF rect = new RectF();

                    zoomImageView.buildViewportRect(rect);
                    // The offset grows with zoom: scale 2 on a 400 px wide view gives 2 * 10 = 20.
                    int offset = (int) (zoomImageView.getScaleZoom() * (zoomImageView.getWidth() / 40f));

                    // Maps the item's index in the current list onto the original list
                    // proportionally, using the middle of its slot. For example, index 1 of 4 over
                    // 8 originals gives (1.5 / 4) * 8 = 3.
                    int currentPosition = (int) ((getItems().indexOf(zoomImageView.getItem())+0.5f)/getItems().size() * getOriginalItems().size());
                    FullscreenImageGallery imageGallery = new FullscreenImageGallery(getOriginalItems(), offset, offset, AbstractGallery.ViewDirection.UNSPECIFIED, currentPosition, firstVisibleIndex, openFromOutsideGallery, getSelectionCallback());
                    // The view's context must be a FragmentActivity.
                    FragmentManager fm = ((FragmentActivity) view.getContext()).getSupportFragmentManager();
                    // The launch bounds span the visible viewport horizontally and the view's full
                    // height.
                    RawLayoutParamsBuilder params = new RawLayoutParamsBuilder(rect.left, 0, rect.right, zoomImageView.getHeight());
                    imageGallery.show(fm, null, false, params);
                });
            }

            zoomImageView.setCallback(new ZoomImageView.IZoomImageViewCallback() {
                @Override
                public void showFullscreen() {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    assert layoutManager != null;

                    int firstVisibleIndex;
                    firstVisibleIndex = layoutManager.getPosition(layoutManager.getChildAt(0));

                    RectF rect = new RectF();

                    // Fills rect with the viewport and returns the scale and orientation handed to
                    // the gallery.
                    ImageViewState animationState = zoomImageView.buildViewportRect(rect);

                    boolean openFromOutsideGallery = false;
                    if (getOriginalItems() == null) {
                        setOriginalItems(getItems());
                        openFromOutsideGallery = true;
                    }
                    // The pivot is the rect's centre, e.g. a 300 x 200 viewport gives 150, 100.
                    showFullscreenGallery(rect, firstVisibleIndex, animationState.getScale(), animationState.isLandscape(), rect.width() / 2, rect.height() / 2, openFromOutsideGallery);
                }

                @Override
                public void hideFullscreen() {
                }

                @Override
                public void resetAnimation() {

                }
            });
        }

        private void showFullscreenGallery(RectF rect, int firstVisibleIndex, float scale, boolean landscape, float pivotX, float pivotY, boolean openFromOutsideGallery) {
            // This path looks up the position through the adapter instead of the proportional
            // mapping used on tap.
            int currentPosition = getItemPositionFromGalleryAdapter(zoomImageView.getItem(), ImageGalleryAdapter.this);

            // The truncated pivot values double as the gallery's width and height arguments.
            int width = (int) pivotX;
            int height = (int) pivotY;
            // This path passes getItems(), while the tap path passes getOriginalItems().
            FullscreenImageGallery imageGallery = new FullscreenImageGallery(getItems(), width, height, landscape ? AbstractGallery.ViewDirection.LANDSCAPE : AbstractGallery.ViewDirection.PORTRAIT, currentPosition, firstVisibleIndex, openFromOutsideGallery, getSelectionCallback());
            FragmentManager fm = ((FragmentActivity) itemView.getContext()).getSupportFragmentManager();
            RawLayoutParamsBuilder params = getParamsBuilder(rect, recyclerView, scale, landscape, pivotX, pivotY);
            imageGallery.show(fm, null, false, params);
        }
    }
}
