/*
 * ButterKnife binder for LotteryClaimResultActivity. The constructor finds each annotated view in
 * the content view, casts it to the field type, assigns it to the activity and wires the close
 * button to onCloseClick; unbind reverses this. The superclass binding runs first in the
 * constructor and last in unbind.
 */
package de.ralmetra.app.android.lottery.result;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;

public class LotteryClaimResultActivity_ViewBinding extends BaseActivity_ViewBinding {

	private LotteryClaimResultActivity target;

	private View closeButtonView;

	@UiThread
	public LotteryClaimResultActivity_ViewBinding(final LotteryClaimResultActivity target, View contentView) {
		super(target, contentView);
		this.target = target;

		// findRequiredView throws when the id is absent from the layout, naming the field and
		// method in its message; the debouncing listener filters rapid repeated taps.
		View view = Utils.findRequiredView(contentView, R.id.close_button, "field 'closeButton' and method 'onCloseClick'");
		target.closeButton = view;
		this.closeButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onCloseClick();
			}
		});
		target.contentViewStub = Utils.castView(Utils.findRequiredView(contentView, R.id.content, "field 'contentViewStub'"), R.id.content, "field 'contentViewStub'", ViewStub.class);
		target.lotteryImage = Utils.castView(Utils.findRequiredView(contentView, R.id.lottery_image, "field 'lotteryImage'"), R.id.lottery_image, "field 'lotteryImage'", ImageView.class);
		target.wonCouponsCountTextView = Utils.castView(Utils.findRequiredView(contentView, R.id.coupon_count_label, "field 'wonCouponsCountTextView'"), R.id.coupon_count_label, "field 'wonCouponsCountTextView'", TextView.class);
		target.youHaveWonTextView = Utils.castView(Utils.findRequiredView(contentView, R.id.you_have_won, "field 'youHaveWonTextView'"), R.id.you_have_won, "field 'youHaveWonTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		LotteryClaimResultActivity target = this.target;
		// A second unbind throws because the first nulled target; removing the listener stops the
		// button from holding the activity.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.closeButton = null;
			target.contentViewStub = null;
			target.lotteryImage = null;
			target.wonCouponsCountTextView = null;
			target.youHaveWonTextView = null;
			this.closeButtonView.setOnClickListener(null);
			this.closeButtonView = null;
			super.unbind();
		}
	}
}
