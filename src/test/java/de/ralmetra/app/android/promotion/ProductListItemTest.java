/*
 * Checks that withShoppingListState(true) marks both kinds of list item as on the shopping list,
 * and that a search item keeps its favorite flag.
 */
package de.ralmetra.app.android.promotion;

import static org.junit.Assert.assertTrue;

import de.ralmetra.app.android.coupon.SearchDataProductListItem;
import de.ralmetra.app.android.dao.model.PromotionV2;
import de.ralmetra.app.android.dao.model.SearchData;

import org.junit.Test;

public class ProductListItemTest {

    @Test
    public void aPromotionPutOnTheShoppingListReportsIt() {
        assertTrue(new PromotionDisplayModel(new PromotionV2(), false).withShoppingListState(true).isOnShoppingList());
    }

    @Test
    public void aFavoriteSearchItemPutOnTheShoppingListReportsBoth() {
        // The true passed as the second argument is the favorite flag that the assertion below
        // checks.
        final ProductListItem item = new SearchDataProductListItem(new SearchData(), true, false, null)
                .withShoppingListState(true);

        assertTrue(item.isFavorite());
        assertTrue(item.isOnShoppingList());
    }
}
