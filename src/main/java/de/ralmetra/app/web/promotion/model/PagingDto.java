/*
 * Mutable holder for paging data: a product count that defaults to 0 and a next value that
 * defaults to null, each with a plain getter and setter.
 */
package de.ralmetra.app.web.promotion.model;

public class PagingDto {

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
