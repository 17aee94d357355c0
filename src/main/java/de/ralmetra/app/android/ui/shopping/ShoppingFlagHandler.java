/*
 * Turns a tap on a product flag in a shopping list row into a tag click on the list's view
 * control, keyed by the row's EAN. The handler is a Kotlin one-argument function, so it can be
 * passed wherever the flag view expects a callback that returns Unit.
 */
package de.ralmetra.app.android.ui.shopping;

import de.ralmetra.app.android.models.product.Product;
import de.ralmetra.app.android.models.shopping.ShoppingList;
import de.ralmetra.app.feature.product.ui.ProductFlag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShoppingFlagHandler implements Function1<ProductFlag, Unit> {
    public final ShoppingAdapter.PositionViewHolder viewHolder;
    public final ShoppingListItem.ShoppingPositionItemDisplay display;

    public ShoppingFlagHandler(final ShoppingAdapter.PositionViewHolder viewHolder,
                               final ShoppingListItem.ShoppingPositionItemDisplay display) {
        this.viewHolder = viewHolder;
        this.display = display;
    }

    @Override
    public final Unit invoke(final ProductFlag flag) {
        final ShoppingList.ProductPositionInfo positionInfo = this.display.getProductPositionInfo();
        // Rows without product position info have no EAN to report, so the tap is ignored.
        if (null != positionInfo) {
            final Product.Text.Tag tag = ProductFlag.Companion.toTag(flag);
            final ShoppingListViewControl listControl =
                    (ShoppingListViewControl) this.viewHolder.adapter.getListControl();
            listControl.onTagClick(positionInfo.getEan(), tag);
        }

        return Unit.INSTANCE;
    }
}
