package de.ralmetra.app.android.promotion;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.dao.model.PromotionV2;
import de.ralmetra.app.android.databinding.PromotionListItemContentBinding;
import de.ralmetra.app.android.models.product.Product;

/**
 * Binds one ProductListItem into the product card (promotion_list_item_content, which
 * promotion_list_item_category includes), with the views the current version's
 * ProductListItemBindings gives the same card: image, brand, title, size, both prices, rating,
 * EEG label and shopping list state. Subclasses supply the origin, whether the category or the
 * "show all" entry is on, and may size the card.
 */
public abstract class AbstractProductViewHolder extends PromotionOverviewAdapter.ViewHolder {

    private final PromotionListItemContentBinding binding;
    private final PricePresenter salePricePresenter;
    private final PricePresenter salePriceBeforePresenter;

    protected ProductListItem item;

    AbstractProductViewHolder(@NonNull final View itemView) {
        super(itemView);
        // The category row wraps the card in an include; the slider row is the card itself.
        final View card = itemView.findViewById(R.id.promotion_list_item_category_content);
        binding = PromotionListItemContentBinding.bind(card != null ? card : itemView);
        salePricePresenter = new PricePresenter(binding.salePrice.getRoot());
        salePriceBeforePresenter = new PricePresenter(binding.salePriceBefore.getRoot());
    }

    /**
     * A null item only clears the item, so the views keep what the previous bind showed.
     */
    void bindItem(final ProductListItem item) {
        this.item = item;
        if (item == null) {
            return;
        }
        applyItemWidth();

        final String imageUrl = item.getImageUrl();
        // With a null or empty URL no image is requested, as in the older promotion rows.
        if (!TextUtils.isEmpty(imageUrl)) {
            final int height = (int) itemView.getResources().getDimension(R.dimen.promotion_list_item_product_image_height);
            Picasso.get().load(imageUrl).resize(0, height).placeholder(R.drawable.fallback_list).into(binding.productImage);
        } else {
            Picasso.get().cancelRequest(binding.productImage);
            binding.productImage.setImageDrawable(null);
        }
        final String eegImageUrl = item.getVariantEegImageUrl() != null ? item.getVariantEegImageUrl() : item.getEegImageUrl();
        if (!TextUtils.isEmpty(eegImageUrl)) {
            Picasso.get().load(eegImageUrl).into(binding.eegImage);
        } else {
            Picasso.get().cancelRequest(binding.eegImage);
            binding.eegImage.setImageDrawable(null);
        }

        // This item kind carries no Super-Spar-Tipp, Ideenwelt, catalog or legal flags.
        binding.superSparTippLabel.setVisibility(View.GONE);
        binding.ideenweltLabel.setVisibility(View.GONE);
        binding.badgeImage.setVisibility(View.GONE);
        binding.firstFlag.setVisibility(View.GONE);
        binding.secondFlag.setVisibility(View.GONE);

        binding.subtitleText.setText(item.getBrand());
        binding.titleText.setText(item.getTitle().trim());
        binding.validityText.setText(item.getSize());
        binding.validityText.setVisibility(TextUtils.isEmpty(item.getSize()) ? View.GONE : View.VISIBLE);

        binding.wishlistIcon.setSelected(item.isOnShoppingList());
        binding.wishlistIcon.setImageResource(item.isOnShoppingList() ? R.drawable.ic_favorite_dark : R.drawable.ic_favorite_outline);

        salePricePresenter.setPrice(item.getPrice());
        salePriceBeforePresenter.setPrice(item.getOriginalPrice());

        final ProductListItem.Rating rating = item.getRating();
        if (rating != null) {
            binding.ratingView.bindRating(new Product.Rating.Rateable(rating.getAverage(), rating.getNumberOfRatings()));
            binding.ratingView.setVisibility(View.VISIBLE);
        } else {
            binding.ratingView.setVisibility(View.GONE);
        }
        binding.spacer.setVisibility(isCategoryEnabled() || isShowAllEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Cards take the width their layout gives them unless a subclass sets one.
     */
    void applyItemWidth() {
    }

    protected PromotionV2.Origin getOrigin() {
        return PromotionV2.Origin.PROMOTIONS;
    }

    protected boolean isCategoryEnabled() {
        return false;
    }

    protected boolean isShowAllEnabled() {
        return false;
    }
}
