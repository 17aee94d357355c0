/*
 * Builds, in code, a clickable row for one coupon package. It inflates its layout into itself,
 * sets its own id so the binding can find it as the click target, and adds a touch-feedback
 * background and an 8dp top margin. A click opens the coupon detail for couponPackage, which must
 * be set before the first click.
 */
package de.ralmetra.app.android.babyworld;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.coupon.CouponDetailActivity;

import javax.inject.Inject;

public class BabyworldPackageView extends LinearLayout {

	@BindView(R.id.package_image)
	ImageView packageImage;
	@BindView(R.id.package_title)
	TextView packageTitle;

	@Inject
	com.squareup.picasso.Picasso imageLoader;

	de.ralmetra.app.android.business.dao.model.Coupon couponPackage;

	public BabyworldPackageView(Context context) {
		super(context);

		LayoutInflater.from(getContext()).inflate(R.layout.babyworld_package_view, this);
		// Set before ButterKnife.bind, because the binding looks up the click target by this id
		// inside this view.
		setId(R.id.babyworld_package_view);
		setClickable(true);

		TypedArray attributes =
				context.obtainStyledAttributes(new int[] {R.attr.selectableItemBackground});
		// Falls back to 0, which means no background, when the theme lacks the attribute.
		setBackgroundResource(attributes.getResourceId(0, 0));
		// A TypedArray must be recycled once it has been read.
		attributes.recycle();

		// Converts 8dp to pixels; on a screen with density 2.0 that is Math.round(16.0) = 16px.
		int marginTop = Math.round(8 * context.getResources().getDisplayMetrics().density);
		LinearLayout.LayoutParams params =
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, marginTop, 0, 0);
		setLayoutParams(params);
		// Injection supplies the image loader. Binding runs after inflation, so the child views it
		// looks up already exist.
		Injector.getAppComponent().injectBabyworldPackageView(this);
		ButterKnife.bind(this);
	}

	@OnClick
	void onViewClicked() {
		getContext().startActivity(
				CouponDetailActivity.createIdIntent(getContext(), couponPackage.getId(), false));
	}
}
