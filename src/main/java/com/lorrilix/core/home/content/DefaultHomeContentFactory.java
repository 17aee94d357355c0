/*
 * Builds the home screen content as a two-entry array: a site-detection section first, then a
 * shopping-list section, each wrapped around the presenter of matching type passed in.
 */
package com.lorrilix.core.home.content;

import com.lorrilix.core.home.content.guide.GuideHomeContent;
import com.lorrilix.core.home.content.shopping.ShoppingListHomeContent;
import com.lorrilix.core.home.content.sitedetection.SiteDetectionHomeContent;
import com.lorrilix.core.site.SiteDetectionController;

import java.util.ArrayList;
import java.util.List;

public class DefaultHomeContentFactory implements HomeContentFactory {

	@Override
	public HomeContent[] getContent(SiteDetectionController.AvailableStoresPresenter storesPresenter, GuideHomeContent.GuidePresenter guidePresenter, ShoppingListHomeContent.ShoppingListPresenter shoppingListPresenter) {
		List<HomeContent> content = new ArrayList<>();
		content.add(new SiteDetectionHomeContent(storesPresenter));
		content.add(new ShoppingListHomeContent(shoppingListPresenter));
		// Insertion order above becomes the array order, and sizing the target array lets toArray
		// fill it directly.
		return content.toArray(new HomeContent[content.size()]);
	}
}
