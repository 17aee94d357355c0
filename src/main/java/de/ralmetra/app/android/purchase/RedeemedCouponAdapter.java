/*
 * RecyclerView adapter showing a header row with saving totals, followed by one row per redeemed
 * coupon. Row types are layout resource ids: position 0 is the header and every later position is
 * a coupon, so coupon index equals position minus one. updateCoupons swaps in a new response and
 * rebinds everything. Brand logos load through the injected Picasso, and the callback swaps the
 * brand-name text for the logo once the image arrives.
 */
package de.ralmetra.app.android.purchase;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.dao.model.RedeemedCoupon;
import de.ralmetra.app.android.util.ImageUtils;
import de.ralmetra.app.android.webservices.model.RedeemedCouponsResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;
import com.squareup.picasso.Callback;
import timber.log.Timber;

public class RedeemedCouponAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inner class so that it can be created inside the adapter; it holds the three header text
     * views filled in onBindViewHolder.
     */
    class HeaderViewHolder
            extends RecyclerView.ViewHolder {

        @BindView(R.id.saved_coupons)
        TextView savedCoupons;
        @BindView(R.id.redeemed_coupons_total)
        TextView redeemedCouponsTotal;
        @BindView(R.id.saved_value)
        TextView savedValue;

        HeaderViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row holder for a single coupon. Holders are reused across positions, so onBindViewHolder
     * resets every field and visibility it changes.
     */
    class ViewHolder
            extends RecyclerView.ViewHolder {

        @BindView(R.id.amount_saved)
        TextView amountSaved;
        @BindView(R.id.brandlogo)
        ImageView brandLogoImageView;
        @BindView(R.id.brandtext)
        TextView brandTextView;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.title)
        TextView title;

        ViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Carries the holder and the resized URL, so that the result of one load can update that
         * row and name the URL in the log.
         */
        static class BrandImageCallback
        implements Callback {
            final RedeemedCouponAdapter.ViewHolder holder;
            final String resizedUrl;

            BrandImageCallback(RedeemedCouponAdapter.ViewHolder viewHolder, String resizedUrl) {
                this.holder = viewHolder;
                this.resizedUrl = resizedUrl;
            }

            @Override
            public void onError(Exception exception) {
                this.holder.brandLogoImageView.setVisibility(View.INVISIBLE);
                Timber.d("load coupon brand image failed: %s", this.resizedUrl);
            }

            @Override
            public void onSuccess() {
                // The logo replaces the brand name: the text is set to GONE, so it takes no space,
                // while the logo becomes visible.
                this.holder.brandTextView.setVisibility(View.GONE);
                this.holder.brandLogoImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Inject
    Picasso picasso;

    /**
     * One formatter shared by all adapters, printing two-digit day and month and a four-digit
     * year, separated by dots; it is used only from onBindViewHolder.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN);

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Null until the first updateCoupons call; while it is null, getItemCount reports no rows at
     * all, not even the header.
     */
    private RedeemedCouponsResponse response;

    RedeemedCouponAdapter(final Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        Injector.getAppComponent().injectRedeemedCouponAdapter(this);
    }

    @Override
    public int getItemCount() {
        if (response == null) {
            return 0;
        } else {
            // One extra row for the header: 3 coupons give 4 rows. This relies on updateCoupons
            // having turned a null list into an empty one.
            return response.getCoupons().size() + 1;
        }
    }

    /**
     * Stores the caller's object itself and, if its coupon list is null, sets an empty list on
     * that same object, so the caller sees the change too.
     */
    public void updateCoupons(final RedeemedCouponsResponse redeemedCouponsResponse) {
        response = redeemedCouponsResponse;
        if (redeemedCouponsResponse.getCoupons() == null) {
            redeemedCouponsResponse.setCoupons(new ArrayList<>());
        }
        // Full rebind instead of item-level notifications, because the whole list and the header
        // totals can change at once.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;

            // Guards the header when no response is set; with the current count this branch runs
            // only once a response exists.
            if (response != null) {
                final double totalAmountSaved = response.getTotalAmountSaved();
                final double totalAmountSavedSinceSignup = response.getTotalAmountSavedSinceSignup();
                final int couponCount = response.getCoupons().size();

                // The total since signup goes into redeemedCouponsTotal, while the plain total
                // saved goes into savedValue below, with a suffix string appended.
                holder.redeemedCouponsTotal.setText(
                        String.format(
                                context.getString(R.string.amount),
                                totalAmountSavedSinceSignup));
                // The number is followed by the plural form picked for that count, so a count of 1
                // uses the resource's singular form.
                holder.savedCoupons.setText(
                        String.valueOf(couponCount) + context.getResources().getQuantityText(R.plurals.more_small_redeem_coupons, couponCount)
                );
                holder.savedValue.setText(
                        String.format(
                                context.getString(R.string.amount),
                                totalAmountSaved
                        ) + context.getString(R.string.more_small_redeem_saving));
            }
        } else if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            // Position 1 maps to coupon 0. No null check is needed here, because coupon rows exist
            // only when a response is set.
            final RedeemedCoupon coupon = response.getCoupons().get(position - 1);

            holder.date.setText(dateFormat.format(coupon.getRedemptionDate()));
            holder.title.setText(coupon.getTitle());
            // Math.abs shows a negative saved amount as positive; for -2.5 the amount string
            // receives 2.5.
            holder.amountSaved.setText(
                    context.getString(
                            R.string.amount,
                            Math.abs(coupon.getAmountSaved())));
            holder.brandTextView.setText(coupon.getBrandName());
            // Reset on every bind because a recycled holder may still have the previous coupon's
            // logo visible and its text hidden.
            holder.brandTextView.setVisibility(View.VISIBLE);
            holder.brandLogoImageView.setVisibility(View.INVISIBLE);

            final String url = coupon.getBrandLogoUrl();

            // A null or empty logo URL skips loading entirely, leaving the brand name as the row's
            // only brand marker.
            if (!TextUtils.isEmpty(url)) {
                // The second size argument is the brand-image height dimension in pixels,
                // truncated from float to int by the cast; 0 is passed as the first size argument.
                final String resizedUrl = ImageUtils.buildResizedUrl(
                        url,
                        0,
                        (int) context.getResources().getDimension(R.dimen.coupon_list_item_brand_image_height)
                );

                // The callback, not this method, decides the final visibility, depending on how
                // the load ends.
                picasso
                        .load(resizedUrl)
                        .into(holder.brandLogoImageView, new ViewHolder.BrandImageCallback(holder, resizedUrl));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        if (viewType == R.layout.purchase_list_header) {
            return new RedeemedCouponAdapter.HeaderViewHolder(inflater.inflate(viewType, parent, false));
        } else {
            return new RedeemedCouponAdapter.ViewHolder(inflater.inflate(viewType, parent, false));
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Only position 0 is the header; every other position gets the coupon row layout.
        if (position == 0) {
            return R.layout.purchase_list_header;
        }
        return R.layout.redeemed_coupon_list_item;
    }
}
