/*
 * Changes cart quantities in the repository and pairs each change with an animation between a
 * product image and the cart button. On add and remove, an optional interceptor is asked first;
 * when it is absent or declines, the controller changes the repository and starts the animator
 * itself, and when it accepts, the change waits until the interceptor calls the completion it
 * received. Adding refreshes the button count and notifies the callback only after the add
 * animation ends, while removing refreshes the count before its animation starts. The repository
 * is fetched once at construction, the animator anew on each call.
 */
package com.lorrilix.core.cart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrilix.util.scanner.ScannedCode;
import com.lorrilix.util.util.LifecycleAwareCallback;

import kotlin.Unit;

public class CartQuantityController {

    private final Context mContext;
    private final CartButton mCartButton;
    private final ViewGroup mAddToCartAnimationContainer;
    private final CartRepository mCartRepository;

    /**
     * Null means every add and remove runs directly; it is read on each call, so replacing or
     * clearing it affects only later changes.
     */
    @Nullable
    private CartQuantityChangeAnimationInterceptor mCartQuantityChangeAnimationInterceptor;

    // Returns true when the interceptor takes over the quantity change animation
    public interface CartQuantityChangeAnimationInterceptor {
        /**
         * On true the controller neither changes the repository nor animates; the quantity changes
         * only if the interceptor later calls the completion, once per intended change.
         */
        boolean interceptCartQuantityAnimation(@NonNull String productId, @NonNull ViewGroup viewGroup, @NonNull ImageView imageView, boolean addToCart, @Nullable Runnable doBefore, @NonNull CartQuantityChangeInterceptionCompletion cartQuantityChangeInterceptionCompletion);
    }

    public interface CartQuantityChangeInterceptionCompletion {
        /**
         * On add, the given image replaces the caller's view and the runnable is handed to the
         * animator as its doBefore hook.
         */
        void doInterceptedAnimation(@Nullable ImageView imageView, Runnable afterAnimationComplete);
    }

    public CartQuantityController(@NonNull Context context,
                                  @NonNull CartButton cartButton,
                                  @NonNull ViewGroup addToCartAnimationContainer,
                                  float addToCartAnimationElevation) {
        mCartRepository = CartRepositoryProvider.getRepository();
        mContext = context;
        mCartButton = cartButton;
        mAddToCartAnimationContainer = addToCartAnimationContainer;
        // Applied to whatever animator the provider returns now; later calls fetch the animator
        // again rather than keeping this one.
        AddToCartAnimationProvider.getAnimator().setAnimatedImageViewElevation(addToCartAnimationElevation);
    }

    private void addToCartWithoutInterception(
            @NonNull final String productId,
            @Nullable final CartItem.Source source,
            @Nullable final ScannedCode scannedCode,
            @Nullable final Boolean hasDynamicPrice,
            @NonNull final ViewGroup animationRootContainer,
            @Nullable final ImageView animationImage,
            @Nullable final Runnable doBefore,
            @Nullable final LifecycleAwareCallback<Unit> callback
    ) {
        // The repository is incremented before the animation starts, so cart data is already
        // current while the button still shows the old count.
        mCartRepository.addOrIncrementQuantity(productId, source, scannedCode, hasDynamicPrice);
        AddToCartAnimationProvider.getAnimator().doAddToCartAnimation(mContext, animationRootContainer,
                animationImage, mCartButton, doBefore, () -> updateQuantityAndNotify(callback));
    }

    public void addToCart(
            @NonNull String productId,
            @Nullable final CartItem.Source source,
            @Nullable final ScannedCode scannedCode,
            @Nullable final Boolean hasDynamicPrice,
            @Nullable ImageView animatedView,
            @Nullable Runnable doBefore,
            @Nullable LifecycleAwareCallback<Unit> callback) {
        addToCart(productId, source, scannedCode, hasDynamicPrice, mAddToCartAnimationContainer, animatedView, doBefore, callback);
    }

    public void addToCart(
            @NonNull final String productId,
            @Nullable final CartItem.Source source,
            @Nullable final ScannedCode scannedCode,
            @Nullable final Boolean hasDynamicPrice,
            @NonNull final ViewGroup animationRootContainer,
            @Nullable final ImageView animatedView,
            @Nullable final Runnable doBefore,
            @Nullable final LifecycleAwareCallback<Unit> callback) {
        // Built before asking the interceptor and capturing every argument, so an accepted add can
        // run later with the interceptor's image and runnable in place of animatedView and
        // doBefore.
        final CartQuantityChangeInterceptionCompletion completion = (animationImage, afterAnimationComplete) ->
                addToCartWithoutInterception(productId, source, scannedCode, hasDynamicPrice, animationRootContainer, animationImage, afterAnimationComplete, callback);

        // With no interceptor the direct path runs at once; otherwise it runs only on false, so an
        // interceptor that calls the completion and also returns false adds the product twice.
        if (mCartQuantityChangeAnimationInterceptor == null ||
                !mCartQuantityChangeAnimationInterceptor.interceptCartQuantityAnimation(productId, animationRootContainer,
                        animatedView, true, doBefore, completion)) {
            addToCartWithoutInterception(productId, source, scannedCode, hasDynamicPrice, animationRootContainer, animatedView, doBefore, callback);
        }
    }

    public void removeFromCart(@NonNull String productId, @Nullable ImageView animatedView) {
        removeFromCart(productId, mAddToCartAnimationContainer, animatedView);
    }

    public void removeFromCart(@NonNull String productId,
                               @NonNull final ViewGroup animationRootContainer,
                               @Nullable final ImageView animatedView) {
        // The interceptor's chosen image is used here; its afterAnimationComplete runs once the
        // removal animation has been started, and doBefore is passed as null.
        CartQuantityChangeInterceptionCompletion completion =
                (interceptedImage, afterAnimationComplete) -> {
                    removeFromCartWithoutInterception(productId, animationRootContainer, interceptedImage);
                    if (afterAnimationComplete != null) {
                        afterAnimationComplete.run();
                    }
                };

        // The flag false marks a removal, and no doBefore is offered because the removal animator
        // takes no start hook.
        if (mCartQuantityChangeAnimationInterceptor == null ||
                !mCartQuantityChangeAnimationInterceptor.interceptCartQuantityAnimation(productId, animationRootContainer,
                        animatedView, false, null, completion)) {
            removeFromCartWithoutInterception(productId, animationRootContainer, animatedView);
        }
    }

    private void removeFromCartWithoutInterception(@NonNull String productId,
                                                   @NonNull final ViewGroup animationRootContainer,
                                                   @Nullable final ImageView animatedView) {
        // Unlike adding, the count is refreshed before the animation starts, and no callback
        // exists to report its end.
        mCartRepository.removeOrDecrementQuantity(productId);
        mCartButton.setQuantity(mCartRepository.getNumberOfItemsInCart());
        AddToCartAnimationProvider.getAnimator().doRemoveFromCartAnimation(mContext, animationRootContainer, animatedView, mCartButton);
    }

    /**
     * Runs only the add animation toward the cart button for a voucher image; the repository is
     * not touched.
     */
    public void doAddVoucherToCartAnimation(@Nullable ViewGroup rootView,
                                            @NonNull ImageView view,
                                            @NonNull final Runnable doOnAnimationStart,
                                            @Nullable LifecycleAwareCallback<Unit> callback) {

        Runnable animationFinished = () -> notifyCompletion(callback);

        // Any state other than VISIBLE skips the animation; both runnables then run at once, in
        // the same start-then-finish order.
        if (mCartButton.getVisibility() == View.VISIBLE) {
            ViewGroup container = rootView;
            // A null root falls back to the container given at construction.
            if (container == null) {
                container = mAddToCartAnimationContainer;
            }
            AddToCartAnimationProvider.getAnimator()
                .doAddToCartAnimation(mContext,
                        container,
                        view,
                        mCartButton,
                        doOnAnimationStart,
                        animationFinished);
        } else {
            doOnAnimationStart.run();
            animationFinished.run();
        }
    }

    /**
     * Removes the whole entry at once with no interceptor, animation or button count refresh.
     */
    public void removeFromCart(@NonNull String productId) {
        mCartRepository.remove(productId);
    }

    public void setCartQuantityChangeAnimationInterceptor(@Nullable CartQuantityChangeAnimationInterceptor cartQuantityChangeAnimationInterceptor) {
        mCartQuantityChangeAnimationInterceptor = cartQuantityChangeAnimationInterceptor;
    }

    private static void notifyCompletion(LifecycleAwareCallback<Unit> callback) {
        if (callback != null) {
            callback.onComplete(Unit.INSTANCE);
        }
    }

    /**
     * Reads the total when the animation ends, so changes made meanwhile count: two quick single
     * adds to an empty cart leave 2 stored, and the first refresh already shows 2.
     */
    private void updateQuantityAndNotify(LifecycleAwareCallback<Unit> callback) {
        mCartButton.setQuantity(mCartRepository.getNumberOfItemsInCart());
        notifyCompletion(callback);
    }
}
