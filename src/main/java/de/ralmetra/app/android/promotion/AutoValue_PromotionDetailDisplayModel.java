package de.ralmetra.app.android.promotion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.business.dao.model.Position;
import de.ralmetra.app.android.dao.model.PromotionV2;

import java.util.List;

import javax.annotation.processing.Generated;

/**
 * The implementation AutoValue generates for PromotionDetailDisplayModel (the build runs no
 * AutoValue processor), in its generated shape.
 */
@Generated("com.google.auto.value.processor.AutoValueProcessor")
final class AutoValue_PromotionDetailDisplayModel extends PromotionDetailDisplayModel {

  private final PromotionV2 promotion;

  private final boolean highlighted;

  @Nullable
  private final String title;

  @Nullable
  private final Position position;

  @Nullable
  private final List<Coupon> coupons;

  private AutoValue_PromotionDetailDisplayModel(
      PromotionV2 promotion,
      boolean highlighted,
      @Nullable String title,
      @Nullable Position position,
      @Nullable List<Coupon> coupons) {
    this.promotion = promotion;
    this.highlighted = highlighted;
    this.title = title;
    this.position = position;
    this.coupons = coupons;
  }

  @NonNull
  @Override
  public PromotionV2 getPromotion() {
    return promotion;
  }

  @Override
  public boolean isHighlighted() {
    return highlighted;
  }

  @Nullable
  @Override
  public String getTitle() {
    return title;
  }

  @Nullable
  @Override
  public Position getPosition() {
    return position;
  }

  @Nullable
  @Override
  public List<Coupon> getCoupons() {
    return coupons;
  }

  @Override
  public String toString() {
    return "PromotionDetailDisplayModel{"
        + "promotion=" + promotion + ", "
        + "highlighted=" + highlighted + ", "
        + "title=" + title + ", "
        + "position=" + position + ", "
        + "coupons=" + coupons
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PromotionDetailDisplayModel) {
      PromotionDetailDisplayModel that = (PromotionDetailDisplayModel) o;
      return this.promotion.equals(that.getPromotion())
          && this.highlighted == that.isHighlighted()
          && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
          && (this.position == null ? that.getPosition() == null : this.position.equals(that.getPosition()))
          && (this.coupons == null ? that.getCoupons() == null : this.coupons.equals(that.getCoupons()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= promotion.hashCode();
    h$ *= 1000003;
    h$ ^= highlighted ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (position == null) ? 0 : position.hashCode();
    h$ *= 1000003;
    h$ ^= (coupons == null) ? 0 : coupons.hashCode();
    return h$;
  }

  @Override
  public PromotionDetailDisplayModel.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder implements PromotionDetailDisplayModel.Builder {
    private PromotionV2 promotion;
    private Boolean highlighted;
    private String title;
    private Position position;
    private List<Coupon> coupons;

    Builder() {
    }

    private Builder(PromotionDetailDisplayModel source) {
      this.promotion = source.getPromotion();
      this.highlighted = source.isHighlighted();
      this.title = source.getTitle();
      this.position = source.getPosition();
      this.coupons = source.getCoupons();
    }

    @Override
    public PromotionDetailDisplayModel.Builder setPromotion(PromotionV2 promotion) {
      if (promotion == null) {
        throw new NullPointerException("Null promotion");
      }
      this.promotion = promotion;
      return this;
    }

    @Override
    public PromotionDetailDisplayModel.Builder setHighlighted(boolean highlighted) {
      this.highlighted = highlighted;
      return this;
    }

    @Override
    public PromotionDetailDisplayModel.Builder setTitle(@Nullable String title) {
      this.title = title;
      return this;
    }

    @Override
    public PromotionDetailDisplayModel.Builder setPosition(@Nullable Position position) {
      this.position = position;
      return this;
    }

    @Override
    public PromotionDetailDisplayModel.Builder setCoupons(List<Coupon> coupons) {
      this.coupons = coupons;
      return this;
    }

    @Override
    public PromotionDetailDisplayModel build() {
      String missing = "";
      if (this.promotion == null) {
        missing += " promotion";
      }
      if (this.highlighted == null) {
        missing += " highlighted";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PromotionDetailDisplayModel(
          this.promotion,
          this.highlighted,
          this.title,
          this.position,
          this.coupons);
    }
  }
}
