package de.ralmetra.app.android.ui.dorrilia;

import javax.inject.Inject;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.ui.shared.ImageUtils;
import de.ralmetra.app.android.webservices.model.Animations;

import java.util.List;

import timber.log.Timber;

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

    /**
     * The claim animation of the older claim screen: the first won coupon picks the with/without
     * coupon animation, whose URL comes from the cached set; the coupon's product image (or the
     * fallback) and the points drawn on a portrait bitmap go to the composition listener. Empty
     * when nothing is cached or the set holds no URL for that animation. (The current claim
     * presenter builds the same model inline from its DTOs, loading the image with Coil.)
     */
    public Optional<AnimationDisplayModel> createAnimationModel(Context context, Integer points,
            List<Coupon> wonCoupons, Optional<Animations> cachedAnimations) {
        if (!cachedAnimations.isPresent()) {
            return Optional.empty();
        }
        Coupon firstCoupon = wonCoupons.isEmpty() ? null : wonCoupons.get(0);
        Animations.Animation animation = firstCoupon == null
                ? Animations.Animation.BON_CHANCE_WITHOUT_COUPON
                : Animations.Animation.BON_CHANCE_WITH_COUPON;
        Optional<String> animationUrl = cachedAnimations.get().get(animation);
        if (!animationUrl.isPresent()) {
            return Optional.empty();
        }
        Bitmap productBitmap = null;
        if (firstCoupon != null) {
            int x = SQUARE_SIZE.x;
            int y = SQUARE_SIZE.y;
            Bitmap loadedBitmap;
            // A missing URL or any load failure falls back to the bundled image of the same size.
            try {
                if (TextUtils.isEmpty(firstCoupon.getImageUrl())) {
                    loadedBitmap = loadFallbackBitmap(x, y);
                } else {
                    loadedBitmap = picasso.load(firstCoupon.getImageUrl()).memoryPolicy(MemoryPolicy.NO_CACHE).get();
                    if (loadedBitmap == null || loadedBitmap.isRecycled()) {
                        throw new IllegalStateException("Picasso yielded no usable bitmap for DorriLia.");
                    }
                }
            } catch (Exception error) {
                Timber.e(error, "Failed to load DorriLia product image due to an unexpected error.");
                loadedBitmap = loadFallbackBitmap(x, y);
            }
            productBitmap = ImageUtils.resizeAndCenter(loadedBitmap, x, y);
        }
        Bitmap pointsBitmap = createPointsBitmap(context, points, firstCoupon != null);
        return Optional.of(new AnimationDisplayModel(animation.name(), animationUrl.get(),
                new DorriLiaCompositionImageListener(pointsBitmap, productBitmap, 0)));
    }

    /**
     * The points as centred text on a transparent PORTRAIT_SIZE bitmap; the text size follows the
     * number of characters (1, 2, 3 or more) and whether a coupon is shown.
     */
    public static Bitmap createPointsBitmap(Context context, int points, boolean withCoupon) {
        Point pointsSize = PORTRAIT_SIZE;
        Bitmap pointsBitmap = Bitmap.createBitmap(pointsSize.x, pointsSize.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pointsBitmap);
        Paint backgroundPaint = new Paint();
        // Colour 0 is fully transparent in ARGB, so this rect leaves the background transparent.
        backgroundPaint.setColor(0);
        canvas.drawRect(0.0F, 0.0F, pointsSize.x, pointsSize.y, backgroundPaint);
        String pointsText = String.valueOf(points);
        Paint textPaint = new Paint();
        Typeface typeface = ResourcesCompat.getFont(context, R.font.price_font_bold);
        textPaint.setColor(context.getColor(R.color.dorrilia_claim_points_color));
        // A minus sign counts toward the length.
        int textSizeRes = withCoupon ? R.dimen.dorrilia_claim_points_font_size_coupon_one : R.dimen.dorrilia_claim_points_font_size_one;
        if (pointsText.length() > 2) {
            textSizeRes = withCoupon ? R.dimen.dorrilia_claim_points_font_size_coupon_three : R.dimen.dorrilia_claim_points_font_size_three;
        } else if (pointsText.length() > 1) {
            textSizeRes = withCoupon ? R.dimen.dorrilia_claim_points_font_size_coupon_two : R.dimen.dorrilia_claim_points_font_size_two;
        }
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(textSizeRes));
        textPaint.setTypeface(typeface);
        Rect textBounds = new Rect();
        textPaint.getTextBounds(pointsText, 0, pointsText.length(), textBounds);
        // drawText takes a baseline y; the bounds are relative to it, so subtracting their centre
        // centres the glyphs.
        int centerX = (int) (canvas.getWidth() / 2.0F);
        int centerY = (int) (canvas.getHeight() / 2.0F);
        canvas.drawText(pointsText, centerX - textBounds.exactCenterX(), centerY - textBounds.exactCenterY(), textPaint);
        return pointsBitmap;
    }
}
