/*
 * Shows the outcome of a lottery claim: a headline, then either the points earned or the first won
 * coupon with optional points, a count label when two or more coupons were won, and a brand logo.
 * The display model comes from the "lottery claim" intent extra and goes to a
 * LotteryClaimResultPresenter, while showDisplayModel and showBrandLogo are the
 * LotteryClaimResultView callbacks. Picasso loads the images, and taps open the lottery status
 * screen or the coupon detail.
 */
package de.ralmetra.app.android.lottery.result;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.PresenterActivity;
import de.ralmetra.app.android.coupon.CouponDetailActivity;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.lottery.status.LotteryStatusActivity;
import de.ralmetra.app.android.util.ImageUtils;
import de.ralmetra.app.android.util.LegoUtils;
import de.ralmetra.app.android.view.DiscountViewNew;

import javax.inject.Inject;

import org.parceler.Parcels;

public class LotteryClaimResultActivity extends PresenterActivity implements LotteryClaimResultView {

	@BindView(R.id.close_button)
	View closeButton;

	@BindView(R.id.content)
	ViewStub contentViewStub;

	@BindView(R.id.lottery_image)
	ImageView lotteryImage;

	@BindView(R.id.coupon_count_label)
	TextView wonCouponsCountTextView;

	@BindView(R.id.you_have_won)
	TextView youHaveWonTextView;

	@Inject Picasso picasso;

	// Interactions

	@OnClick(R.id.close_button)
	void onCloseClick() {
		finish();
	}

	@Override
	protected Presenter createPresenter() {
		LotteryClaimResultDisplayModel lotteryClaimResultDisplayModel =
				Parcels.unwrap(getIntent().getParcelableExtra("lottery claim"));
		return new LotteryClaimResultPresenter(lotteryClaimResultDisplayModel);
	}

	/**
	 * Layout and injection come before super.onCreate; SYSTEM_UI_FLAG_LIGHT_STATUS_BAR makes the
	 * system draw dark status bar icons.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		setContentView(R.layout.lottery_claim_result_activity);
		Injector.getAppComponent().injectLotteryClaimResultActivity(this);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		super.onCreate(savedInstanceState);
	}

	/**
	 * The content ViewStub replaces itself when inflated and cannot be inflated twice, so this
	 * works once per activity instance.
	 */
	@Override
	public void showDisplayModel(final LotteryClaimResultDisplayModel model) {
		if (model.isLego()) {
			youHaveWonTextView.setText(R.string.lottery_lego_you_have_won);
		} else {
			youHaveWonTextView.setText(R.string.lottery_you_have_won);
		}

		// No won coupons: the single-result layout shows only the points, in the Lego frame with
		// red text or the regular frame and colour.
		if (model.getWonCoupons().isEmpty()) {
			contentViewStub.setLayoutResource(R.layout.lottery_claim_result_one);
			View view = contentViewStub.inflate();

			ImageView pointsFrame = (ImageView) view.findViewById(R.id.points_frame);
			if (model.isLego()) {
				pointsFrame.setImageDrawable(getDrawable(R.drawable.bg_lego_animation));
			} else {
				pointsFrame.setImageDrawable(getDrawable(R.drawable.bg_glueckspunkt));
			}

			TextView pointsView = (TextView) view.findViewById(R.id.points);
			pointsView.setText(String.valueOf(model.getPoints()));
			if (model.isLego()) {
				pointsView.setTextColor(getResources().getColor(R.color.red));
			} else {
				pointsView.setTextColor(getResources().getColor(R.color.lottery_claim_points_color));
			}

			view.findViewById(R.id.points_click_target).setOnClickListener(v -> openStatus(model));
			((TextView) view.findViewById(R.id.points_label)).setText(getPointsText(model.getPoints(), model.isLego()));

		} else {
			contentViewStub.setLayoutResource(R.layout.lottery_claim_result_two);
			View view = contentViewStub.inflate();

			// Only the first coupon is shown even when several were won; the count label at the
			// end gives the total.
			CouponDisplayModel coupon = model.getWonCoupons().get(0);
			((TextView) view.findViewById(R.id.coupon_title)).setText(coupon.getTitle());
			((DiscountViewNew) view.findViewById(R.id.discount_view)).bindCoupon(coupon);
			ImageView couponImageView = (ImageView) view.findViewById(R.id.coupon_image_view);

			// getDimensionPixelSize rounds, while showBrandLogo truncates with an int cast, so the
			// two sizes can differ by one pixel: 47.6 becomes 48 here and 47 there.
			int lotteryImageSize = getResources().getDimensionPixelSize(R.dimen.lottery_claim_image_size);
			final String productImageUrl = coupon.getProductImageUrl();
			final RequestCreator productImageRequest =
					picasso.load(ImageUtils.buildResizedUrl(productImageUrl, lotteryImageSize, lotteryImageSize));
			// The same drawable shows while loading and replaces the image if the request fails.
			productImageRequest.placeholder(R.drawable.fallback_list);
			productImageRequest.error(R.drawable.fallback_list);
			productImageRequest.into(couponImageView, null);

			view.findViewById(R.id.coupon_click_target).setOnClickListener(
					v -> startActivity(CouponDetailActivity.createModelIntent(this, coupon, true, null)));

			boolean isLego = model.isLego();
			Integer points = model.getPoints();
			// Lego points are converted first; a converted value of 20 hides the points part
			if (points == null || (isLego && (points = LegoUtils.toPuzzleSlot(points)) == 20)) {
				view.findViewById(R.id.plus).setVisibility(View.GONE);
				view.findViewById(R.id.points_container).setVisibility(View.GONE);
			} else {
				// For Lego this receives the converted value, and otherwise the raw count. A null
				// count does not reach here; it hides the points part above.
				ImageView pointsFrame = (ImageView) view.findViewById(R.id.points_frame);
				if (isLego) {
					pointsFrame.setImageDrawable(getDrawable(R.drawable.bg_lego_animation));
				} else {
					pointsFrame.setImageDrawable(getDrawable(R.drawable.bg_glueckspunkt));
				}

				TextView pointsView = (TextView) view.findViewById(R.id.points);
				pointsView.setText(String.valueOf(points));
				if (isLego) {
					pointsView.setTextColor(getResources().getColor(R.color.red));
				} else {
					pointsView.setTextColor(getResources().getColor(R.color.lottery_claim_points_color));
				}

				((TextView) view.findViewById(R.id.points_label)).setText(getPointsText(points, isLego));
				view.findViewById(R.id.points_click_target).setOnClickListener(v -> openStatus(model));
			}
		}

		int numberOfWonCoupons = model.getWonCoupons().size();
		// Below two coupons the label is INVISIBLE rather than GONE, so it keeps its space; with 3
		// coupons it shows the formatted label filled with "3".
		if (numberOfWonCoupons < 2) {
			wonCouponsCountTextView.setVisibility(View.INVISIBLE);
		} else {
			wonCouponsCountTextView.setText(getString(R.string.lottery_won_coupons_count_label, String.valueOf(numberOfWonCoupons)));
			wonCouponsCountTextView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Picks the Lego or regular plural resource and lets getQuantityString choose the form
	 * matching the count, so a count of 1 and a count of 5 can get different wording.
	 */
	private String getPointsText(Integer points, boolean isLego) {
		int pointsText;
		if (isLego) {
			pointsText = R.plurals.lottery_lego_claim_result_points;
		} else {
			pointsText = R.plurals.lottery_claim_result_points;
		}
		return getResources().getQuantityString(pointsText, points);
	}

	@Override
	public void showBrandLogo(String url) {
		int lotteryImageSize = (int) getResources().getDimension(R.dimen.lottery_claim_image_size);
		RequestCreator logoRequest = picasso.load(ImageUtils.buildResizedUrl(url, lotteryImageSize, lotteryImageSize));
		logoRequest.placeholder(R.drawable.fallback_list);
		// Unlike the coupon image, the logo request sets no error drawable.
		logoRequest.into(lotteryImage, null);
	}

	/**
	 * A click on the points opens the lottery's status screen, as the current version's
	 * LotteryClaimClickListener does.
	 */
	private void openStatus(final LotteryClaimResultDisplayModel model) {
		startActivity(LotteryStatusActivity.createIntent(this, model.getLotteryId()));
	}
}
