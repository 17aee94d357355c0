package de.ralmetra.app.android.ui.dorrilia;

import javax.inject.Inject;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.ralmetra.app.android.R;

import javax.inject.Singleton;

/**
 * Singleton helper, so the whole graph shares one Picasso instance for DorriLia images.
 */
@Singleton
public class DorriLiaAnimationHelper {
    /**
     * Fixed sizes. Portrait is 358 x 545, taller than wide. Square is 776 x 776.
     */
    public static final Point PORTRAIT_SIZE = new Point(358, 545);
    public static final Point SQUARE_SIZE = new Point(776, 776);
    public final Picasso picasso;

    /**
     * Title, description and action shown for one animation.
     */
    public static class AnimationDisplayModel {
        public final DorriLiaCompositionImageListener action;
        public final String description;
        public final String title;

        public AnimationDisplayModel(String title, String description, DorriLiaCompositionImageListener dorriLiaCompositionImageListener) {
            this.title = title;
            this.description = description;
            this.action = dorriLiaCompositionImageListener;
        }
    }

    @Inject
    public DorriLiaAnimationHelper(Picasso picasso) {
        this.picasso = picasso;
    }

    /**
     * Loads the bundled cartoon_bon_card drawable, passing width and height to the request. It
     * never returns null or a recycled bitmap, because every failure becomes an unchecked
     * exception.
     */
    public final Bitmap loadFallbackBitmap(int width, int height) {
        Bitmap bitmap;
        try {
            RequestCreator creator = this.picasso.load(R.drawable.cartoon_bon_card);
            // Resized and cropped to the requested size.
            creator.resize(width, height).centerCrop();
            bitmap = creator.get();
        } catch (Exception exception) {
            throw new RuntimeException("load fallback image for DorriLia failed", exception);
        }
        if (bitmap == null) {
            throw new IllegalStateException("Failed to create bitmap for DorriLia from fallback for unknown reasons.");
        } else if (!bitmap.isRecycled()) {
            return bitmap;
        } else {
            throw new IllegalStateException("Fallback for DorriLia yielded a recycled bitmap which cannot be used further.");
        }
    }
}
