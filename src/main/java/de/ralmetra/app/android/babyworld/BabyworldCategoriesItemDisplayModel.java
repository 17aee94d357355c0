/*
 * List item that holds the category filter entries and reports view type 1.
 */
package de.ralmetra.app.android.babyworld;

import java.util.List;

class BabyworldCategoriesItemDisplayModel implements BabyworldItemDisplayModel
{

	private final List<BabyworldFilterItem> categories;

	BabyworldCategoriesItemDisplayModel(List<BabyworldFilterItem> categories) {
		this.categories = categories;
	}

	public List<BabyworldFilterItem> getCategories() {
		return categories;
	}

	@Override
	public int getViewType() {
		// A fixed type code that separates category rows from the banner and campaign items, which
		// return 6, 5 or 7.
		return 1;
	}
}
