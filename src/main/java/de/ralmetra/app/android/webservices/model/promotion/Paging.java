/*
 * Holds paging details for a category's products: a next string and a product count, which reads 0
 * until set.
 */
package de.ralmetra.app.android.webservices.model.promotion;

public class Paging {

    private String next;

    private int productCount;

    // Getters

    public String getNext() {
        return next;
    }

    public int getProductCount() {
        return productCount;
    }

    // Setters

    public void setNext( final String next ) {
        this.next = next;
    }

    public void setProductCount( final int productCount ) {
        this.productCount = productCount;
    }
}
