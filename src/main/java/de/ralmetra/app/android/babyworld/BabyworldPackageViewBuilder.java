package de.ralmetra.app.android.babyworld;

import android.content.Context;
import android.view.ViewGroup;

import de.ralmetra.app.android.business.dao.model.Coupon;

/**
 * Adds one BabyworldPackageView row per package (a coupon of type Package) to the group it was
 * made for: the package's title and image, and the package itself for the row's click.
 */
class BabyworldPackageViewBuilder {

	private final Context context;
	private final ViewGroup parent;

	BabyworldPackageViewBuilder(Context context, ViewGroup parent) {
		this.context = context;
		this.parent = parent;
	}

	/**
	 * index is the package's position in the list; the rows are added in that order.
	 */
	void addPackage(Coupon item, int index) {
		final BabyworldPackageView packageView = new BabyworldPackageView(context);
		packageView.couponPackage = item;
		packageView.packageTitle.setText(item.getTitle());
		packageView.imageLoader.load(item.getImageUrl()).into(packageView.packageImage);
		parent.addView(packageView);
	}
}
