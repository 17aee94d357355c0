/*
 * Base list cell for a promotion. bind fills the image, brand, name, size, badge labels, favorite
 * icon and both price containers from the item's product, then lets subclasses add prices and
 * details. Tapping the heart flips the item's favorite flag and icon at once and sends the product
 * to the favorite repository. onFavoriteSaved, passed to that call, forwards to the subclass's
 * onFavoriteUpdated. Tapping the item opens the detail screen for the product's EAN.
 */
package de.ralmetra.app.android.promotion;

import rx.Subscription;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.dao.model.ProductEntity;
import de.ralmetra.app.android.util.ImageUrlBuilder;

import h.bl;

public abstract class PromotionAbstractViewHolder extends PromotionBaseViewHolder {
  @BindView(R.id.amount_label)
  TextView amountLabel;
  @BindView(R.id.brandtext)
  TextView brandText;
  @BindView(R.id.favorite)
  ImageView favorite;
  @BindView(R.id.ideenwelt_label)
  View ideenWeltLabel;
  @BindView(R.id.sale_price_before_container)
  ViewGroup priceBeforeContainer;
  @BindView(R.id.promotion_image)
  ImageView promotionImageView;
  @BindView(R.id.promotion_label)
  TextView promotionLabel;
  @BindView(R.id.sale_price_container)
  ViewGroup salePriceContainer;
  @BindView(R.id.super_spar_tipp_label)
  View superSparTippLabel;
  com.f.b.al imageLoader;
  PromotionItemViewModel item;
  PromotionRepository favoriteRepository;
  private Subscription favoriteSubscription;
  private final PricePresenter beforePricePresenter;
  private final PricePresenter salePricePresenter;

  PromotionAbstractViewHolder(View view) {
    super(view);
    Injector.get().inject(this);
    ButterKnife.bind(this, view);
    // The price presenters must be built after ButterKnife.bind, because the containers are null
    // until then.
    beforePricePresenter = new PricePresenter(priceBeforeContainer);
    salePricePresenter = new PricePresenter(salePriceContainer);
  }

  private void onFavoriteError(Throwable throwable) {
    com.c.a.a.a_2.a(this, "addOrRemoveFromFavorite failed", throwable);
  }

  private void updateFavoriteIcon() {
    if (item.isFavorite()) {
      favorite.setImageResource(R.drawable.icon_favorite_a);
    } else {
      favorite.setImageResource(R.drawable.icon_favorite);
    }
  }

  private void onFavoriteSaved() {
    onFavoriteUpdated();
  }

  abstract void bindDetails();

  abstract void bindPrices();

  public final void bind(PromotionItemViewModel item) {
    this.item = item;
    // A null item replaces the stored one but leaves the previous content on screen, and later
    // clicks return early.
    if (this.item == null) {
      return;
    }
    ProductEntity product = this.item.getProduct();
    String imageUrl = product.getImageUrl();
    // With a null or empty URL, no image is fetched and the view shows the fallback.
    if (!TextUtils.isEmpty(imageUrl)) {
      int dimension =
          (int) promotionImageView.getContext().getResources().getDimension(R.dimen.promotion_list_item_product_image_height);
      imageLoader.a(ImageUrlBuilder.buildUrl(imageUrl, 0, dimension))
          .a(R.drawable.fallback_list)
          .a(promotionImageView);
    } else {
      imageLoader.a((String) null)
          .a(R.drawable.fallback_list)
          .a(promotionImageView);
    }
    String name = product.getName();
    // Only the product name is trimmed; brand and size are shown as given.
    if (name != null) {
      name = name.trim();
    }
    // A null flag counts as false. Super-Spar-Tipp wins when both flags are set, so at most one
    // badge is visible.
    if (product.getSuperSparTipp() != null && product.getSuperSparTipp()) {
      superSparTippLabel.setVisibility(View.VISIBLE);
      ideenWeltLabel.setVisibility(View.GONE);
    } else if (product.getIdeenwelt() != null && product.getIdeenwelt()) {
      superSparTippLabel.setVisibility(View.GONE);
      ideenWeltLabel.setVisibility(View.VISIBLE);
    } else {
      superSparTippLabel.setVisibility(View.GONE);
      ideenWeltLabel.setVisibility(View.GONE);
    }
    brandText.setText(product.getBrand());
    promotionLabel.setText(name);
    amountLabel.setText(product.getSize());
    updateFavoriteIcon();
    beforePricePresenter.setPrice(product.getOriginalPrice());
    salePricePresenter.setPrice(product.getPrice());
    bindPrices();
    bindDetails();
  }

  @OnClick(R.id.favorite)
  void onFavorite() {
    if (item == null) {
      return;
    }
    // The flag and icon change before the repository call, so the tap shows at once. Errors are
    // only logged by onFavoriteError.
    item.setFavorite(!item.isFavorite());
    updateFavoriteIcon();
    favoriteSubscription = favoriteRepository.updateFavorite(item.getProduct())
        .a(h.c.c_2.a(), PromotionAbstractViewHolder.this::onFavoriteError, PromotionAbstractViewHolder.this::onFavoriteSaved);
  }

  @OnClick(R.id.promotion_item)
  void onItemClick() {
    if (item == null) {
      return;
    }
    Intent intent =
        PromotionDetailActivity.createIntent(itemView.getContext(), item.getProduct().getEan());
    // Nothing is started if createIntent returns null.
    if (intent != null) {
      itemView.getContext().startActivity(intent);
    }
  }

  abstract void onFavoriteUpdated();
}
