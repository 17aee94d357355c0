package de.ralmetra.app.android.purchase;

import com.squareup.picasso.Callback;

import timber.log.Timber;

/**
 * On success the logo replaces the brand text. On failure the logo stays hidden, the brand text
 * stays as bound, and the URL is logged.
 */
class RedeemedCouponAdapter$ViewHolder$1
implements Callback {
    final RedeemedCouponAdapter.ViewHolder holder;
    final String resizedUrl;

    RedeemedCouponAdapter$ViewHolder$1(RedeemedCouponAdapter.ViewHolder viewHolder, String string) {
        this.holder = viewHolder;
        this.resizedUrl = string;
    }

    @Override
    public void onError(Exception exception) {
        this.holder.brandLogoImageView.setVisibility(4);
        Timber.d("load coupon brand image failed: %s", this.resizedUrl);
    }

    @Override
    public void onSuccess() {
        this.holder.brandTextView.setVisibility(8);
        this.holder.brandLogoImageView.setVisibility(0);
    }
}
