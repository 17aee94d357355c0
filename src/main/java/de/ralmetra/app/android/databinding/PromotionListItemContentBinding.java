/*
 * Wraps an inflated promotion list item content layout (a RelativeLayout) in typed fields, one per
 * child view the item code uses. bind is the only way to build an instance: it looks up each
 * required child by id in a fixed order and throws as soon as one is missing. For the included
 * price sub-layouts it builds nested bindings. The rootView and contentLayout fields hold the same
 * object: the root itself, cast rather than looked up. Instances never change after construction,
 * and getRoot and getRootLayout return that same root.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.RatingView;

public final class PromotionListItemContentBinding implements ViewBinding {
    /**
     * The view bind was called with. It is also stored in contentLayout, so both fields point to
     * one object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the root layout cast to RelativeLayout, not a child view found by id. Changing its
     * size or visibility changes the whole item.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView arrowIcon;

    /**
     * Nested binding for the sale price sub-layout. Its fields come from the bind of
     * SalePriceBinding, which receives the container found under sale_price_container as its root.
     */
    @NonNull
    public final SalePriceBinding salePrice;

    /**
     * Nested binding built the same way from the view with id sale_price_before_container.
     */
    @NonNull
    public final SalePriceBeforeBinding salePriceBefore;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final RatingView ratingView;

    @NonNull
    public final TextView ratingLabel;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView validityText;

    @NonNull
    public final ImageView wishlistIcon;

    @NonNull
    public final ImageView eegImage;

    @NonNull
    public final TextView ideenweltLabel;

    @NonNull
    public final TextView superSparTippLabel;

    @NonNull
    public final TextView firstFlag;

    @NonNull
    public final TextView secondFlag;

    /**
     * Private, so only bind creates instances. It takes every view bind had to find, including
     * containers such as arrowLayout, wishlistFrame, salePriceWrapper and ratingLayout, but
     * assigns only the public fields and rootView.
     */
    private PromotionListItemContentBinding(@NonNull RelativeLayout rootView, @NonNull Space spacer,
                                            @NonNull TextView discountText, @NonNull TextView priceText,
                                            @NonNull ImageView arrowIcon, @NonNull ImageView badgeImage,
                                            @NonNull TextView subtitleText, @NonNull LinearLayout arrowLayout,
                                            @NonNull ImageView productImage, @NonNull FrameLayout wishlistFrame,
                                            @NonNull ImageView wishlistIcon, @NonNull LinearLayout salePriceWrapper,
                                            @NonNull ImageView shareIcon, @NonNull RelativeLayout contentLayout,
                                            @NonNull TextView ratingLabel, @NonNull LinearLayout ratingLayout,
                                            @NonNull RatingView ratingView, @NonNull SalePriceBeforeBinding salePriceBefore,
                                            @NonNull SalePriceBinding salePrice, @NonNull TextView titleText,
                                            @NonNull TextView validityText, @NonNull ImageView eegImage,
                                            @NonNull TextView ideenweltLabel, @NonNull TextView superSparTippLabel,
                                            @NonNull TextView firstFlag, @NonNull TextView secondFlag) {
        this.rootView = rootView;
        this.spacer = spacer;
        this.discountText = discountText;
        this.priceText = priceText;
        this.arrowIcon = arrowIcon;
        this.badgeImage = badgeImage;
        this.subtitleText = subtitleText;
        this.productImage = productImage;
        this.wishlistIcon = wishlistIcon;
        this.shareIcon = shareIcon;
        this.contentLayout = contentLayout;
        this.ratingLabel = ratingLabel;
        this.ratingView = ratingView;
        this.salePriceBefore = salePriceBefore;
        this.salePrice = salePrice;
        this.titleText = titleText;
        this.validityText = validityText;
        this.eegImage = eegImage;
        this.ideenweltLabel = ideenweltLabel;
        this.superSparTippLabel = superSparTippLabel;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    /**
     * Returns the RelativeLayout passed to bind; the ViewBinding contract uses it as the item's
     * root view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView must be a RelativeLayout containing all the ids below. Each call performs every
     * lookup again and returns a new binding. It throws NullPointerException for the first absent
     * id, or ClassCastException if the root or a found child has an unexpected type.
     */
    @NonNull
    public static PromotionListItemContentBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error message below.
        int id;
        // If several views are absent, the error names the first one in this lookup order, because
        // the block exits at the first null. Example: if discount_text is absent, id already
        // equals R.id.discount_text when the break happens, so the message carries that id's
        // resource name.
        missingId: {
            id = R.id.promotion_list_item_content_spacer;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself. It returns null when nothing matches, which is what every check
            // below tests for.
            Space spacer = ViewBindings.findChildViewById(rootView, R.id.promotion_list_item_content_spacer);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.discount_text;
            TextView discountText = ViewBindings.findChildViewById(rootView, R.id.discount_text);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.promotion_list_item_content_price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, R.id.promotion_list_item_content_price_text);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.arrow_icon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, R.id.arrow_icon);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, R.id.badge_image);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.promotion_list_item_content_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.promotion_list_item_content_subtitle_text);
            if (subtitleText == null) {
                break missingId;
            }

            // This container is stored in the arrowLayout parameter. It must be present for bind
            // to succeed even though it is held in no field.
            id = R.id.gallery_fullscreen_container;
            LinearLayout arrowLayout = ViewBindings.findChildViewById(rootView, R.id.gallery_fullscreen_container);
            if (arrowLayout == null) {
                break missingId;
            }

            id = R.id.promotion_list_item_content_product_image;
            ImageView productImage = ViewBindings.findChildViewById(rootView, R.id.promotion_list_item_content_product_image);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.wishlist_frame;
            FrameLayout wishlistFrame = ViewBindings.findChildViewById(rootView, R.id.wishlist_frame);
            if (wishlistFrame == null) {
                break missingId;
            }

            id = R.id.promotion_list_item_content_wishlist_icon;
            ImageView wishlistIcon = ViewBindings.findChildViewById(rootView, R.id.promotion_list_item_content_wishlist_icon);
            if (wishlistIcon == null) {
                break missingId;
            }

            id = R.id.sale_price_wrapper;
            LinearLayout salePriceWrapper = ViewBindings.findChildViewById(rootView, R.id.sale_price_wrapper);
            if (salePriceWrapper == null) {
                break missingId;
            }

            id = R.id.share_icon;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, R.id.share_icon);
            if (shareIcon == null) {
                break missingId;
            }

            // The root is cast instead of looked up because findChildViewById never matches the
            // root. id is not updated here, so a wrong root type fails with ClassCastException
            // rather than the resource-name message.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.rating_label;
            TextView ratingLabel = ViewBindings.findChildViewById(rootView, R.id.rating_label);
            if (ratingLabel == null) {
                break missingId;
            }

            id = R.id.rating_layout;
            LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, R.id.rating_layout);
            if (ratingLayout == null) {
                break missingId;
            }

            id = R.id.rating_view;
            RatingView ratingView = ViewBindings.findChildViewById(rootView, R.id.rating_view);
            if (ratingView == null) {
                break missingId;
            }

            id = R.id.sale_price_before_container;
            // Found as a plain View because it is only a container: the nested binding below
            // resolves its children.
            View salePriceBefore = ViewBindings.findChildViewById(rootView, R.id.sale_price_before_container);
            if (salePriceBefore == null) {
                break missingId;
            }

            // Called only after the null check, so the nested bind never receives null. Any
            // failure inside it comes from that bind, not from this block.
            SalePriceBeforeBinding binding_salePriceBefore = SalePriceBeforeBinding.bind(salePriceBefore);

            id = R.id.sale_price_container;
            View salePrice = ViewBindings.findChildViewById(rootView, R.id.sale_price_container);
            if (salePrice == null) {
                break missingId;
            }

            SalePriceBinding binding_salePrice = SalePriceBinding.bind(salePrice);

            id = R.id.promotion_list_item_content_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.promotion_list_item_content_title_text);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.validity_text;
            TextView validityText = ViewBindings.findChildViewById(rootView, R.id.validity_text);
            if (validityText == null) {
                break missingId;
            }

            id = R.id.eeg_image;
            // From here on, lookups pass the id variable just set instead of repeating the
            // constant; the value is the same.
            ImageView eegImage = ViewBindings.findChildViewById(rootView, id);
            if (eegImage == null) {
                break missingId;
            }

            id = R.id.ideenwelt_label;
            TextView ideenweltLabel = ViewBindings.findChildViewById(rootView, id);
            if (ideenweltLabel == null) {
                break missingId;
            }

            id = R.id.super_spar_tipp_label;
            TextView superSparTippLabel = ViewBindings.findChildViewById(rootView, id);
            if (superSparTippLabel == null) {
                break missingId;
            }

            id = R.id.first_flag;
            TextView firstFlag = ViewBindings.findChildViewById(rootView, id);
            if (firstFlag == null) {
                break missingId;
            }

            id = R.id.second_flag;
            TextView secondFlag = ViewBindings.findChildViewById(rootView, id);
            if (secondFlag == null) {
                break missingId;
            }

            // contentLayout is passed twice, once as rootView and once as contentLayout, which
            // makes both fields one object.
            return new PromotionListItemContentBinding(contentLayout, spacer, discountText, priceText,
                    arrowIcon, badgeImage, subtitleText, arrowLayout, productImage, wishlistFrame,
                    wishlistIcon, salePriceWrapper, shareIcon, contentLayout, ratingLabel, ratingLayout,
                    ratingView, binding_salePriceBefore, binding_salePrice, titleText, validityText, eegImage,
                    ideenweltLabel, superSparTippLabel, firstFlag, secondFlag);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name and would itself throw Resources.NotFoundException for an id
        // unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The same object as getRoot, typed as RelativeLayout so callers can use layout-specific
     * methods without casting.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }
}
