package com.lorrilix.core.cart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator;

import com.lorrilix.util.animation.CommonAnimator;
import com.lorrilix.util.thread.ThreadUtils;

import java.util.Stack;

/**
 * Animates a temporary ImageView between a source view and the cart button, reusing views from a
 * stack-based pool.
 */
public class DefaultAddToCartAnimator implements AddToCartAnimator {

    /**
     * Static, so an elevation set through any instance applies to every instance's animations.
     */
    private static float mElevation;

    private final int INITIAL_IMAGE_VIEW_POOL_SIZE = 8;
    /**
     * Created lazily: null until fillInitialViewPool or the first getImageView call.
     */
    private Stack<ImageView> mImageViewPool = null;

    /**
     * Fill the initial pool with a certain amount
     * of ImageView objects.
     * @param context Needed to generate the ImageView objects
     */
    public void fillInitialViewPool(@NonNull Context context){
        // Fills the pool only once. Later calls leave an existing pool alone, even when it has
        // been drained.
        if(mImageViewPool == null) {
            mImageViewPool = new Stack<>();
            for (int i = 0; i < INITIAL_IMAGE_VIEW_POOL_SIZE; i++) {
                ImageView image = new ImageView(context);
                mImageViewPool.add(image);
            }
        }
    }

    /**
     * Get an ImageView object from the internal pool
     * of objects. If the pool is empty a new ImageView
     * object will be generated and given back to the caller.
     * @param context The context for generating an ImageView object
     * @return A usable ImageView object
     */
    private ImageView getImageView(@NonNull Context context){
        if(mImageViewPool == null){
            fillInitialViewPool(context);
        }

        // The pool never limits how many views exist. When it is empty a new view is made, and
        // returnToStack keeps it afterwards, so the pool can grow beyond 8.
        if(mImageViewPool.size() > 0){
            return mImageViewPool.pop();
        }
        return new ImageView(context);
    }

    /**
     * Replicate a source ImageView to a new ImageView and insert it at a
     * certain position in relation to the sourceImageView. The new image will have
     * the same padding, size and drawable (or background if there is no drawable).
     * @param destinationView Your new ImageView. Must not be null.
     * @param sourceImageView Your source image
     * @param rootContainerView Your root layout which should contain your destinationView
     */
    public static void insertClonedImageView(@NonNull ImageView destinationView,
                                             @NonNull ImageView sourceImageView,
                                             @NonNull ViewGroup rootContainerView){
        // Place duplicate image on the same position
        // First get the coordinates of our view
        final int[] coordinates = new int[2];
        // Screen coordinates are used as the position inside rootContainerView, so they line up
        // only when that container starts at the screen's top-left corner.
        sourceImageView.getLocationOnScreen(coordinates);
        // Pooled views come back from the add animation at alpha 0 and scale 0.1, so both are
        // reset before reuse.
        destinationView.setAlpha(1f);
        destinationView.setScaleX(1);
        destinationView.setScaleY(1);
        // Apply paddings
        destinationView.setPadding(sourceImageView.getPaddingLeft(), sourceImageView.getPaddingTop(), sourceImageView.getPaddingRight(), sourceImageView.getPaddingBottom());
        // Apply elevation
        destinationView.setElevation(mElevation);
        // Place the view
        destinationView.setX(coordinates[0]);
        destinationView.setY(coordinates[1]);
        // Apply content (DRAWABLE) to the view, choose between background or drawable
        if(sourceImageView.getDrawable() != null){
            destinationView.setImageDrawable(sourceImageView.getDrawable());
            destinationView.setBackground(null);
        } else {
            destinationView.setImageDrawable(null);
            destinationView.setBackground(sourceImageView.getBackground());
        }
        // Add view to given container
        rootContainerView.addView(destinationView, sourceImageView.getWidth(), sourceImageView.getHeight());

    }

    /**
     * Perform an animation where a given ImageView should
     * be animated through the air towards your ShoppingCartButton.
     * @param context Needed to create the animated ImageView
     * @param rootViewContainer The root view which becomes the new parent of the ImageView. The ImageView should then be placed on top of the parent where your active user interaction takes place.
     * @param inputImage The source ImageView for the animation. The ImageView which the user interaction takes place on.
     * @param shoppingCartButton The view your animation is heading to. For example the Add to Cart shopping cart button which should behave like a magnet for our item.
     * @param doBefore When the animation starts this Runnable will be run
     * @param doAfter When the animation finished this Runnable will be run
     */
    @Override
    public void doAddToCartAnimation(@NonNull Context context, @NonNull final ViewGroup rootViewContainer,
                                     @NonNull final ImageView inputImage, @NonNull final CartButton shoppingCartButton,
                                     @Nullable Runnable doBefore, @Nullable Runnable doAfter){
        // Needs the button to be not GONE and at a nonzero X. Until then the call is re-posted
        // every 10 ms, with no retry limit.
        if(shoppingCartButton.getVisibility() != View.GONE && shoppingCartButton.getX() != 0){
            final ImageView animatedImageView = getImageView(context);
            // doBefore runs only once the clone is in place, and only on the attempt that actually
            // animates, not on retries.
            insertClonedImageView(animatedImageView, inputImage, rootViewContainer);
            // Do before
            if(doBefore != null) doBefore.run();

            //Perform animation
            animatedImageView.post(() -> performAddToCartAnimation(animatedImageView, shoppingCartButton, () -> recycleAfterAdd(rootViewContainer, animatedImageView, doAfter)));
        } else {
            // Avoid problems on the first use!
            // The shopping cart button is just not visible and the coordinates are 0|0
            // Lets try it again 10 milliseconds later!
            ThreadUtils.delayedOnUiThread(10, () -> doAddToCartAnimation(context, rootViewContainer, inputImage, shoppingCartButton, doBefore, doAfter));
        }
    }

    private void recycleAfterAdd(@NonNull ViewGroup rootViewContainer, @NonNull ImageView animatedImageView, @Nullable Runnable runAfter) {
        // Detach first: a view that still has a parent cannot be added to another container when
        // it is reused.
        rootViewContainer.removeView(animatedImageView);
        returnToStack(animatedImageView);
        if (runAfter != null) {
            runAfter.run();
        }
    }

    /**
     * Perform an animation where a copy of the given ImageView
     * is animated from your ShoppingCartButton back to the given ImageView.
     * @param context Needed to create the animated ImageView
     * @param rootViewContainer The root view which becomes the new parent of the animated ImageView. The ImageView should then be placed on top of the parent where your active user interaction takes place.
     * @param inputImage The ImageView that provides the drawable and size and where the animation ends.
     * @param shoppingCartButton The view your animation starts from.
     */
    @Override
    public void doRemoveFromCartAnimation(@NonNull Context context, @NonNull final ViewGroup rootViewContainer, @NonNull ImageView inputImage, @NonNull final CartButton shoppingCartButton) {
        // This method creates a new view, place it on top of the
        // root view of the given activity to be able to animate it

        // Start at the position of the cart icon
        final int[] coordinates = new int[2];
        shoppingCartButton.getCartIconImageView().getLocationOnScreen(coordinates);
        final ImageView animatedImageView = getImageView(context);
        // Starts centered on the icon's top-left corner. For example, icon at (900, 40) and a
        // 200x100 image gives (800, -10). Halves use integer division.
        animatedImageView.setX(coordinates[0] - inputImage.getWidth() / 2);
        animatedImageView.setY(coordinates[1] - inputImage.getHeight() / 2);
        animatedImageView.setElevation(mElevation);

        // Unlike the add path, only the drawable is copied; padding and background are not.
        animatedImageView.setImageDrawable(inputImage.getDrawable());

        // Make it invisible for the first change
        animatedImageView.setAlpha(0);
        animatedImageView.setScaleX(0.1f);
        animatedImageView.setScaleY(0.1f);

        // Add view to container
        rootViewContainer.addView(animatedImageView, inputImage.getWidth(), inputImage.getHeight());

        // Cleanup only returns the view to the pool. Removal has no caller callback.
        performRemoveFromCartAnimation(animatedImageView, inputImage, shoppingCartButton, () -> recycleAfterRemove(rootViewContainer, animatedImageView));
    }

    private void recycleAfterRemove(@NonNull ViewGroup rootViewContainer, @NonNull ImageView animatedImageView) {
        rootViewContainer.removeView(animatedImageView);
        returnToStack(animatedImageView);
    }

    /**
     * This method will perform an animation on a certain view and place it on the coordinates
     * of your Cart button.
     * @param imageAnimationView The small item where you want to take as an item in the final amount of items inside your cart button.
     * @param shoppingCartButton The button which should behave like a magnet. The place which should have the animation ends.
     * @param animationDone A callback when the animation ends
     */
    public void performAddToCartAnimation(final ImageView imageAnimationView, final CartButton shoppingCartButton,final Runnable animationDone) {
        //Shoppingcart button position;
        final int[] coordinates = new int[2];

        shoppingCartButton.getCartIconImageView().getLocationOnScreen(coordinates);

        // The target is the icon's center. For example, icon at (900, 40), 48x48 gives (924, 64).
        coordinates[0] = coordinates[0] + (shoppingCartButton.getCartIconImageView().getWidth() / 2);
        coordinates[1] = coordinates[1] + (shoppingCartButton.getCartIconImageView().getHeight() / 2);

        // animationDone hangs on the final bounce step, so it runs after the image fades and the
        // cart bounces. It also runs on cancel, since wasCancelled is ignored.
        new CommonAnimator(800)
                .target(imageAnimationView)
                .centerX(coordinates[0])
                .switchDuration(400)
                .rotation(30)
                .scale(1.4f)
                .thenWithDelay(300)
                .setDuration(800)
                .centerY(coordinates[1])
                .thenWithDelay(100)
                .setDuration(400)
                .rotation(0)
                .scale(0.1f)
                .switchDuration(600)
                .alpha(0)
                .then()
                .setDuration(150)
                .targets(new View[] {shoppingCartButton.getCartBadgeTextView(), shoppingCartButton.getCartIconImageView()})
                .bounce(1.3f)
                .addEndAction(wasCancelled -> animationDone.run())
                .start();
    }

    /**
     * This method will perform an animation on a certain view where the item is moving back to the
     * position of the given input view, while the cart button bounces.
     * @param imageAnimationView The small item where you want to take as an item in the final amount of items inside your cart button.
     * @param inputImage The source view which defines where the animation should place the item on
     * @param shoppingCartButton The button whose badge and icon bounce.
     * @param animationDone A callback when the animation ends
     */
    public void performRemoveFromCartAnimation(final ImageView imageAnimationView, ImageView inputImage, final CartButton shoppingCartButton, final Runnable animationDone) {
        final int[] coordinates = new int[2];

        // Fill the coordinates with the input view position
        inputImage.getLocationOnScreen(coordinates);

        // This bounce starts immediately and runs independently. Only the flying image's end
        // action triggers cleanup.
        new CommonAnimator(150)
                .targets(new View[]{shoppingCartButton.getCartBadgeTextView(), shoppingCartButton.getCartIconImageView()})
                .bounce(1.3f)
                .start();

        // Targets the input view's screen position, again treated as coordinates inside the
        // container. The x move, rotation back and scale to 1 start 100 ms later.
        new AdditiveAnimator(800)
                .target(imageAnimationView)
                .y(coordinates[1])
                .alpha(1)
                .rotation(30)
                .scale(1.4f)
                .thenWithDelay(100)
                .rotation(0)
                .scale(1)
                .x(coordinates[0])
                .addEndAction(wasCancelled -> animationDone.run())
                .start();
    }

    /**
     * Puts an ImageView back into the pool.
     * @param imageView The ImageView to reuse later
     */
    private void returnToStack(ImageView imageView){
        // The pool always exists here, because every recycled view was first obtained through
        // getImageView, which creates it.
        mImageViewPool.add(imageView);
    }

    @Override
    public void setAnimatedImageViewElevation(float elevation) {
        mElevation = elevation;
    }
}
