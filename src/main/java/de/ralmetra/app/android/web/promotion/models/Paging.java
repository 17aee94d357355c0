/*
 * Holds paging data for a category's products: a product count that reads 0 until set, and a next
 * value that stays null until set.
 */
package de.ralmetra.app.android.web.promotion.models;

public class Paging {

    private int productCount;

    private String next;

    public String getNext() {
        return next;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }
}
