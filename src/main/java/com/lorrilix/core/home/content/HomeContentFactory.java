/*
 * Contract for turning the three home-screen presenters into the content entries to show, with the
 * implementation deciding which entries appear and in what order.
 */
package com.lorrilix.core.home.content;

import com.lorrilix.core.home.content.guide.GuideHomeContent;
import com.lorrilix.core.home.content.shopping.ShoppingListHomeContent;
import com.lorrilix.core.site.SiteDetectionController;

public interface HomeContentFactory {

	HomeContent[] getContent(SiteDetectionController.AvailableStoresPresenter storesPresenter, GuideHomeContent.GuidePresenter guidePresenter, ShoppingListHomeContent.ShoppingListPresenter shoppingListPresenter);
}
