/*
 * Shows one coupon as a row of the shopping list, reusing the shared position layout. The
 * constructor inflates that layout, hides the quantity picker, shows the coupon icon and gives the
 * text views coupon-specific ids. onBind stores the coupon display model and fills the title,
 * rebate and validity sub texts, brand and image from it. onClick reads that stored model to pick
 * an action, so a row must be bound before it can be clicked, since the field is null until then.
 */
package de.ralmetra.app.android.shopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.campaign.OldCampaignDetailActivity;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.coupon.CouponDetailActivity;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponType;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.main.ShowLoginViewEvent;
import de.ralmetra.app.android.util.StringUtils;

class CouponViewHolder extends ShoppingListViewHolder {

    private final Context context;
    private final Picasso picasso;
    private final NetworkMonitor networkMonitor;

    @BindView(R.id.shopping_list_position_sub_texts_container)
    View subTextsContainer;

    @BindView(R.id.coupon_icon)
    View couponIcon;

    @BindView(R.id.shopping_list_position_title)
    TextView title;

    @BindView(R.id.shopping_list_position_sub_text1)
    TextView subText1;

    @BindView(R.id.shopping_list_position_sub_text2)
    TextView subText2;

    @BindView(R.id.shopping_list_position_brand)
    TextView brandLabel;

    @BindView(R.id.position_image)
    ImageView productImage;

    @BindView(R.id.position_image_text)
    TextView positionImageText;

    @BindView(R.id.shopping_list_position_quantity_picker)
    View quantityPicker;

    /**
     * Set on each onBind and read by onClick; it is replaced when the holder is reused for another
     * coupon.
     */
    private CouponDisplayModel displayModel;

    CouponViewHolder(@NonNull ViewGroup parent,
                     @NonNull Context context,
                     @NonNull Picasso picasso,
                     @NonNull NetworkMonitor networkMonitor,
                     boolean isClickable) {
        super(LayoutInflater.from(context)
                .inflate(R.layout.shopping_list_position_view_holder,
                        parent,
                        false));
        this.context = context;
        this.picasso = picasso;
        this.networkMonitor = networkMonitor;

        // The view fields are already bound at this point, so the lookup by the position ids
        // happened before the ids are changed below.
        quantityPicker.setVisibility(View.GONE);
        couponIcon.setVisibility(View.VISIBLE);

        // After these calls the views carry coupon ids instead of the shared position ids, so code
        // that looks them up by id must use the coupon ids.
        brandLabel.setId(R.id.shopping_list_coupon_brand);
        title.setId(R.id.shopping_list_coupon_title);
        subTextsContainer.setId(R.id.shopping_list_coupon_sub_texts_container);
        subText1.setId(R.id.shopping_list_coupon_sub_text1);
        subText2.setId(R.id.shopping_list_coupon_sub_text2);
        itemView.setClickable(isClickable);
    }

    @Override
    boolean isEditable() {
        return false;
    }

    @Override
    boolean isDeletable() {
        return false;
    }

    @Override
    protected void onBind(Object displayItem) {
        this.displayModel = ((ShoppingCouponItemDisplay) displayItem).getDisplayModel();

        title.setText(this.displayModel.getTitle());

        // The sub text is appended only when both parts are non-empty; for example, "2 €" and
        // "off" give "2 € off". An empty rebate text drops the sub text too.
        String rebateAmountAndSubText = this.displayModel.getRebateText();
        if (!StringUtils.isNullOrEmpty(rebateAmountAndSubText) &&
                !StringUtils
                        .isNullOrEmpty(this.displayModel.getRebateSubText())) {
            rebateAmountAndSubText =
                    rebateAmountAndSubText + " " + displayModel.getRebateSubText();
        }

        // This writes the validity into subText2, and the check below reads subText2's text, so
        // this call must come first.
        CouponsDisplayController
                .bindValidity(context, subText2,
                        this.displayModel, true, false);

        final boolean hasRabateAmountAndSubText =
                !StringUtils.isNullOrEmpty(rebateAmountAndSubText);
        final boolean hasValidityTimespan =
                !StringUtils.isNullOrEmpty(subText2.getText());

        // With neither text, the whole container is hidden instead of leaving empty lines.
        if (!hasRabateAmountAndSubText && !hasValidityTimespan) {
            subTextsContainer.setVisibility(View.GONE);
        } else {
            subTextsContainer.setVisibility(View.VISIBLE);

            if (hasRabateAmountAndSubText) {
                subText1.setVisibility(View.VISIBLE);

                if (hasValidityTimespan) {
                    subText2.setVisibility(View.VISIBLE);
                    // Adds a separator so the rebate text reads as leading into the validity text,
                    // for example "2 € off - ".
                    rebateAmountAndSubText =
                            rebateAmountAndSubText + " - ";
                } else {
                    subText2.setVisibility(View.GONE);
                }

                subText1.setText(rebateAmountAndSubText);
            } else {
                subText1.setVisibility(View.GONE);
                subText2.setVisibility(View.VISIBLE);
            }
        }

        final String brand = displayModel.getBrandName();
        // Only null hides the label; an empty brand string still leaves it visible with no text.
        if (brand != null) {
            brandLabel.setText(brand);
            brandLabel.setVisibility(View.VISIBLE);
        } else {
            brandLabel.setVisibility(View.GONE);
        }

        final String imageUrl = displayModel.getProductImageUrl();
        loadImage(context, picasso, imageUrl, productImage,
                positionImageText, title);
    }

    @OnClick
    public void onClick() {
        // Exclusive coupons never open a detail screen: when online a login request event is
        // posted, and when offline a short toast is shown.
        if (displayModel.showAsExclusive()) {
            if (networkMonitor.isOnline()) {
                EventBus.getDefault().post(new ShowLoginViewEvent());
            } else {
                Toast.makeText(context,
                        context.getString(R.string.coupon_exclusive_connection_error),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (CouponType.Campaign.equals(displayModel.getCouponType()) ||
                CouponType.BabyworldCampaign.equals(displayModel.getCouponType())) {
            context.startActivity(OldCampaignDetailActivity
                    .createIntent(context, displayModel.getCouponId(), true));
        } else {
            context.startActivity(CouponDetailActivity
                    .createIdIntent(context, displayModel.getCouponId(),
                            true));
        }
    }
}
