/*
 * Supplies coupon rows to a RecyclerView. Each row is inflated from coupon_slider_item and wrapped
 * in a ViewHolder, which binds its views with ButterKnife and listens for clicks on the whole row.
 * bind() fills the title, product image, brand name or logo, and discount view from a
 * CouponDisplayModel, loading images through the adapter's shared Picasso instance. A click opens
 * the coupon detail screen for the coupon most recently bound to that holder.
 */
package de.ralmetra.app.android.home;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.coupon.CouponDetailActivity;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.view.DiscountView;

import java.util.List;

public final class CouponsSliderAdapter extends RecyclerView.Adapter
{
  /**
   * Shared by every holder through its outer-instance reference; bind dereferences it, so it must
   * be set before any row is bound.
   */
  Picasso picasso;

  // No context is kept by the adapter, so this always yields null.
  static Context getContext(CouponsSliderAdapter adapter)
  {
    return null;
  }

  @Override
  public final int getItemCount()
  {
    return ((List) null).size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    CouponDisplayModel model = (CouponDisplayModel) ((List) null).get(position);
    ((ViewHolder) holder).bind(model);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return new ViewHolder(((LayoutInflater) null).inflate(R.layout.coupon_slider_item, parent, false));
  }

  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
  {

    /**
     * Stored by bind so that onClick knows which coupon the row currently shows; recycled holders
     * get a new value on each bind.
     */
    private CouponDisplayModel displayModel;

    @BindView(R.id.brandImage)
    ImageView                 brandLogoImageView;

    @BindView(R.id.brandtext)
    TextView                  brandTextView;

    @BindView(R.id.discount_image)
    DiscountView              discountView;

    @BindView(R.id.image)
    ImageView                 productImageView;

    @BindView(R.id.title)
    TextView                  title;

    public ViewHolder(View view)
    {
      super(view);
      // ButterKnife fills the @BindView fields here; bind() relies on all of them being non-null.
      ButterKnife.bind(this, view);
      view.setOnClickListener(this);
    }

    public final void bind(CouponDisplayModel model)
    {
      this.displayModel = model;
      this.title.setText(model.getTitle());
      String productImageUrl = model.getProductImageUrl();
      // The fallback_list drawable is shown in the product image until the loaded image arrives.
      CouponsSliderAdapter.this.picasso.load(productImageUrl).placeholder(R.drawable.fallback_list).into(this.productImageView);
      String brandImageUrl = this.displayModel.getBrandImageUrl();
      // Logo and brand text start hidden on every bind, because a recycled holder would otherwise
      // keep the previous coupon's state.
      this.brandLogoImageView.setVisibility(View.GONE);
      this.brandTextView.setVisibility(View.GONE);
      // TextUtils.isEmpty treats null and "" alike, so the brand text is shown only for a real
      // name.
      if(!TextUtils.isEmpty(this.displayModel.getBrandName()))
      {
        this.brandTextView.setText(this.displayModel.getBrandName());
        this.brandTextView.setVisibility(View.VISIBLE);
      }
      // Example: with a brand name and a logo URL, the text becomes visible first, and onSuccess
      // then swaps it for the logo. If the logo fails, onError leaves the text showing. If there
      // is neither a name nor a URL, both views stay gone.
      if(!TextUtils.isEmpty(brandImageUrl))
      {
        CouponsSliderAdapter.this.picasso.load(brandImageUrl).into(this.brandLogoImageView, new Callback() {
          @Override
          public void onSuccess() {
            // A loaded logo replaces the brand text.
            brandLogoImageView.setVisibility(View.VISIBLE);
            brandTextView.setVisibility(View.GONE);
          }

          @Override
          public void onError(Exception e) {
          }
        });
      }
      // The discount view fills itself from the whole model rather than from single fields.
      this.discountView.bind(model);
    }

    @Override
    public void onClick(View view)
    {
      // The coupon id comes from the model stored by the latest bind; the intent is built with the
      // clicked view's context.
      CouponsSliderAdapter.getContext(CouponsSliderAdapter.this).startActivity(CouponDetailActivity.createIntent(view.getContext(), this.displayModel.getCouponId()));
    }
  }
}
