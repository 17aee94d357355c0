/*
 * Placeholder entry for an empty search list; each copy is a fresh instance, and its item type is
 * 2.
 */
package de.ralmetra.app.android.shopping.search;

public class NoProductsFoundItem extends Item {

    NoProductsFoundItem(){
        super("No products found");
    }

    @Override
    public Item copy() {
        return new NoProductsFoundItem();
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
