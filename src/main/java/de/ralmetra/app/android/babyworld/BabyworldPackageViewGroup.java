/*
 * Shows a list of coupon packages. setPackages clears all children and, for a non-empty list, adds
 * a dimmed header and a separator, then for each package calls BabyworldPackageViewBuilder and
 * appends another separator. A null or empty list leaves the group with no children.
 */
package de.ralmetra.app.android.babyworld;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.ralmetra.app.android.R;

import java.util.List;

public class BabyworldPackageViewGroup extends LinearLayout {
	public BabyworldPackageViewGroup(Context context) {
		super(context);
	}

	public BabyworldPackageViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BabyworldPackageViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Makes a new full-width 1dp line with an 8dp top margin; at density 3.0 that is 3px high with
	 * a 24px margin. A fresh instance is needed each time, because a view can have only one
	 * parent.
	 */
	private static View createSeparatorView(Context context) {
		View separatorView = new View(context);
		int separatorHeight =
				Math.round(1 * context.getResources().getDisplayMetrics().density);
		int marginTop = Math.round(8 * context.getResources().getDisplayMetrics().density);
		LinearLayout.LayoutParams params =
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						separatorHeight);
		params.setMargins(0, marginTop, 0, 0);
		separatorView.setLayoutParams(params);
		separatorView.setBackgroundColor(context.getResources().getColor(R.color.view_separator));
		return separatorView;
	}

	public final void setPackages(List<de.ralmetra.app.android.business.dao.model.Coupon> packages) {
		// Clearing first makes repeated calls replace the content instead of appending to it.
		this.removeAllViews();

		if (packages != null && packages.size() > 0) {
			Context context = getContext();

			TextView title = new TextView(context);
			title.setTextColor(getResources().getColor(R.color.font_dark));
			// The header is drawn at 60% opacity and 13sp.
			title.setAlpha(0.6f);
			title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			title.setText(getResources().getText(R.string.babyworld_package_header_title));
			this.addView(title);

			this.addView(createSeparatorView(getContext()));

			// Each package is passed to this builder, which holds this group; the loop itself adds
			// only separators. With three packages, the loop appends three separators, four in all
			// with the one after the header.
			BabyworldPackageViewBuilder packageView = new BabyworldPackageViewBuilder(getContext(), this);

			for (int i = 0; i < packages.size(); ++i) {
				de.ralmetra.app.android.business.dao.model.Coupon item = packages.get(i);
				packageView.addPackage(item, i);

				// separator
				this.addView(createSeparatorView(getContext()));
			}
		}
	}
}
