/*
 * Fills the redeemed-coupons list with two kinds of rows: a header with totals, and one row per
 * redeemed coupon. createViewHolder picks the layout by view type, checks that each required child
 * view exists and wraps the views in a binding. Each holder's bind casts the list item to its own
 * kind and writes formatted text through the adapter's context. Coupon rows load a brand logo
 * asynchronously and show the brand name as text until the logo arrives. They ignore success
 * callbacks that arrive after the row has been rebound.
 */
package de.ralmetra.app.android.ui.savings;

import de.ralmetra.app.android.ui.shared.view.ListItem;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.ralmetra.android.ui.datetime.RsmDateFormat;
import de.ralmetra.android.ui.datetime.RsmDateFormatKt;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.PurchaseListHeaderBinding;
import de.ralmetra.app.android.databinding.RedeemedCouponListItemBinding;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.Builder;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.shared.view.GenericAdapter;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import de.ralmetra.toolbox.datetime.TimeProvider;
import de.ralmetra.toolbox.datetime.TransformersKt;

import kotlin.Unit;
import kotlin.time.Instant;

import kotlinx.datetime.LocalDate;

public class RedeemedCouponAdapter extends GenericAdapter<RedeemedCouponListItem> {

    public final Context context;
    public final TimeProvider timeProvider;
    public final ImageLoaderWithCoil imageLoader;

    public RedeemedCouponAdapter(
            final ViewComponentManager.FragmentContextWrapper context,
            final SystemTimeProvider timeProvider,
            final ImageLoaderWithCoil imageLoader
    ) {
        super(0);
        this.context = context;
        this.timeProvider = timeProvider;
        this.imageLoader = imageLoader;
    }

    @Override
    public final GenericViewHolder createViewHolder(
        final int viewType,
        final LayoutInflater inflater,
        final ViewGroup parent
    ) {
        // View type 2 is a coupon row and 1 is the header; any other view type throws.
        switch (viewType) {
            case 2: {
                View view = inflater.inflate(R.layout.redeemed_coupon_list_item, parent, false);
                // Holds the id currently being looked up, so the exception below names the first
                // child the layout lacks; for example, a missing logo view is reported as
                // brandlogo.
                int missingId = R.id.amount_saved;
                TextView amountView = (TextView) ViewBindings.findChildViewById(view, R.id.amount_saved);
                if (amountView != null) {
                    missingId = R.id.brandlogo;
                    ImageView brandView = (ImageView) ViewBindings.findChildViewById(view, R.id.brandlogo);
                    if (brandView != null) {
                        missingId = R.id.brandtext;
                        TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, R.id.brandtext);
                        if (subtitleView != null) {
                            missingId = R.id.date;
                            TextView dateView = (TextView) ViewBindings.findChildViewById(view, R.id.date);
                            if (dateView != null) {
                                missingId = R.id.title;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                if (titleView != null) {
                                    return new CouponViewHolder(
                                            new RedeemedCouponListItemBinding((LinearLayout) view, amountView,
                                                    brandView, subtitleView, dateView, titleView),
                                            timeProvider,
                                            imageLoader
                                    );
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the five child views was not found.
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 1: {
                View view = inflater.inflate(R.layout.purchase_list_header, parent, false);
                int missingId = R.id.redeemed_coupons_total;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.redeemed_coupons_total);
                if (titleView != null) {
                    missingId = R.id.saved_coupons;
                    TextView countView = (TextView) ViewBindings.findChildViewById(view, R.id.saved_coupons);
                    if (countView != null) {
                        missingId = R.id.saved_value;
                        TextView valueView = (TextView) ViewBindings.findChildViewById(view, R.id.saved_value);
                        if (valueView != null) {
                            return new HeaderViewHolder(
                                    new PurchaseListHeaderBinding((LinearLayout) view, titleView, countView,
                                            valueView)
                            );
                        }
                    }
                }
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default:
                throw new UnsupportedOperationException("ViewType " + viewType + " not implemented");
        }
    }

    /**
     * Binds the list header; as an inner class it reads strings through the adapter's context.
     */
    public class HeaderViewHolder extends GenericViewHolder<RedeemedCouponListItem.Header> {

        public final TextView headerTitle;
        public final TextView headerCount;
        public final TextView headerValue;

        public HeaderViewHolder(final PurchaseListHeaderBinding binding) {
            super(binding);
            headerTitle = binding.redeemedCouponsTotal;
            headerCount = binding.savedCoupons;
            headerValue = binding.savedValue;
        }

        @Override
        public final void bind(final ListItem listItem__) {
            final RedeemedCouponListItem.Header header = (RedeemedCouponListItem.Header) listItem__;
            // The same format string serves both totals, first with the redeemed savings and below
            // with the total savings.
            headerTitle.setText(
                String.format(
                    context.getString(R.string.format_coupon_redeemed_savings),
                    header.getRedeemedSavings()
                )
            );
            final int couponCount = header.getCouponCount();
            // The number and the plural text are joined with no separator, so a count of 3 shows
            // "3" followed by the quantity text chosen for 3; any spacing must come from the
            // plural resource.
            headerCount.setText(
                String.valueOf(couponCount)
                    + context.getResources().getQuantityText(R.plurals.savings_coupons, couponCount)
            );
            // The total-sum label is appended after the formatted total.
            headerValue.setText(
                String.format(context.getString(R.string.format_coupon_redeemed_savings), header.getTotalSavings())
                    + context.getString(R.string.cash_register_total_sum)
            );
        }
    }

    public class CouponViewHolder extends GenericViewHolder<RedeemedCouponListItem.Coupon> {

        public final TextView amountText;
        public final ImageView brandImage;
        public final TextView subtitleText;
        public final TextView dateText;
        public final TextView titleText;
        public final TimeProvider timeProvider;
        public final ImageLoaderWithCoil imageLoader;
        /**
         * URL of the most recent bind. The success callback compares against it because a recycled
         * holder may be rebound before an earlier load finishes.
         */
        private String boundBrandUrl;

        public CouponViewHolder(
                RedeemedCouponListItemBinding binding,
                TimeProvider timeProvider,
                ImageLoaderWithCoil imageLoader
                ) {
            super(binding);
            amountText = binding.amountSaved;
            brandImage = binding.brandlogo;
            subtitleText = binding.brandtext;
            dateText = binding.date;
            titleText = binding.title;
            this.timeProvider = timeProvider;
            this.imageLoader = imageLoader;
        }

        @Override
        public final void bind(final ListItem listItem__) {
            final RedeemedCouponListItem.Coupon coupon = (RedeemedCouponListItem.Coupon) listItem__;
            // The redemption time in epoch milliseconds becomes an Instant and then a calendar
            // date in the time provider's zone, so the day shown depends on that zone.
            LocalDate date = TransformersKt.toLocalDate(
                    Instant.Companion.fromEpochMilliseconds(coupon.getCoupon().getRedemptionDate().getTime()),
                    timeProvider.getTimeZone());
            String localizedDate = RsmDateFormatKt.formatDate(date, context, RsmDateFormat.NUMERIC);
            dateText.setText(localizedDate);
            titleText.setText(coupon.getCoupon().getTitle());
            // The absolute value is shown, so a saved amount stored as -5 displays as 5.
            amountText.setText(context.getString(R.string.format_coupon_redeemed_savings,
                    Math.abs(coupon.getCoupon().getAmountSaved())));
            final String brandUrl = coupon.getCoupon().getBrandLogoUrl();
            // Set before the load starts, so its callbacks can tell whether this holder still
            // shows the same coupon.
            boundBrandUrl = brandUrl;
            subtitleText.setText(coupon.getCoupon().getBrandName());
            // Visibility is reset on every bind because a recycled holder may still show an
            // earlier coupon's logo. The brand name starts visible and the logo stays hidden until
            // it loads.
            subtitleText.setVisibility(View.VISIBLE);
            brandImage.setVisibility(View.INVISIBLE);
            // With no logo URL the row keeps the brand name as text and makes no request.
            if (TextUtils.isEmpty(brandUrl)) {
                return;
            }
            // The dimension is converted to pixels and truncated to an int, capping the logo's
            // height.
            final int brandImageMaxHeight = (int) context.getResources()
                    .getDimension(R.dimen.coupon_list_item_image_max_height);
            Builder builder = imageLoader.builderForUrlSized(brandUrl, 0, brandImageMaxHeight);
            builder.listener(
                    () -> {
                        // Ignores a success for a URL this holder no longer shows, so an old load
                        // cannot hide the newer coupon's brand name.
                        if (!brandUrl.equals(boundBrandUrl)) {
                            return Unit.INSTANCE;
                        }
                        // The logo replaces the brand name; GONE also frees the space the name
                        // took.
                        brandImage.setVisibility(View.VISIBLE);
                        subtitleText.setVisibility(View.GONE);
                        return Unit.INSTANCE;
                    },
                    new BrandImageErrorListener(this, brandUrl)
            );
            // Starts the request with brandImage as its target.
            builder.into(brandImage);
        }
    }
}
