/*
 * A coupon list row for an activated coupon that expands to show the coupon's description and
 * legal note. The expand state lives in the view model from getCouponViewModel, and collapseView
 * and expandView keep it in step with the visibility of expandedView. The area opens only when at
 * least one of the two texts is present, and each block appears only when its own text does.
 */
package de.ralmetra.app.android.wallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import de.ralmetra.app.android.coupon.CouponListViewItem;
import de.ralmetra.app.android.coupon.CouponsViewController;
import de.ralmetra.app.android.R;

public class ActivatedCouponListViewItem extends CouponListViewItem
{

	@BindView(R.id.border) View   border;
	@BindView(R.id.expanded_view) View   expandedView;
	@BindView(R.id.headline) TextView   headline;
	@BindView(R.id.hint) TextView   hint;
	@BindView(R.id.info_text) TextView   infoText;
	@BindView(R.id.rebate_explanation) TextView   rebateExplanation;

	public ActivatedCouponListViewItem(Context context)
	{
		super(context);
	}

	public ActivatedCouponListViewItem(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	public ActivatedCouponListViewItem(Context context, AttributeSet attributeSet, int defStyleAttr)
	{
		super(context, attributeSet, defStyleAttr);
	}

	public void collapseView()
	{
		getCouponViewModel().setIsExtended(false);
		expandedView.setVisibility(View.GONE);
	}

	public void expandView()
	{
		String description = getCouponViewModel().getDescription();
		String legalNote = getCouponViewModel().getLegalNote();

		// Nothing to show in the expanded area
		if (TextUtils.isEmpty(description) && TextUtils.isEmpty(legalNote))
		{
			// With both texts empty the item stays collapsed, the model is marked not extended,
			// and the rebate explanation is not updated.
			expandedView.setVisibility(View.GONE);
			getCouponViewModel().setIsExtended(false);
			return;
		}
		else
		{
			expandedView.setVisibility(View.VISIBLE);
		}

		if (TextUtils.isEmpty(description))
		{
			infoText.setVisibility(View.GONE);
		}
		else
		{
			infoText.setVisibility(View.VISIBLE);
			infoText.setText(description);
		}

		// Border, headline and hint belong to the legal note and appear or vanish together. For
		// example, a description with an empty legal note shows only infoText.
		if (TextUtils.isEmpty(legalNote))
		{
			border.setVisibility(View.GONE);
			headline.setVisibility(View.GONE);
			hint.setVisibility(View.GONE);
		}
		else
		{
			border.setVisibility(View.VISIBLE);
			headline.setVisibility(View.VISIBLE);
			hint.setVisibility(View.VISIBLE);
			hint.setText(legalNote);
		}

		CouponsViewController.updateRebateExplanation(getCouponViewModel(), rebateExplanation);

		getCouponViewModel().setIsExtended(true);

	}
}
