/*
 * Stores one entry of a shopping list as plain fields with no DaoSession, so it cannot load its
 * list or save itself. ShoppingList.getItems fetches these entries through the DAO, and
 * ShoppingList.getSortedItems orders them by createdAt.
 */
package com.lorrilix.core.db.greendao;

/**
 * Entity mapped to table "SHOPPING_LIST_ITEM".
 * One entry of a shopping list, pointing to the searchable (product or free text) it stands for.
 */
public class ShoppingListItem {

    private String id;
    /**
     * Id of the list this entry belongs to, kept as a string rather than a resolved ShoppingList
     * object.
     */
    private String shoppingListId;
    private String searchableId;
    private int itemType;
    /**
     * Sort key for ShoppingList.getSortedItems, where null sorts before any date; e.g. entries
     * created at 10:00, with no time, and at 09:00 come out as no time, 09:00, 10:00.
     */
    private java.util.Date createdAt;
    /**
     * Plain int with no range check in the setter; scanned and completed are independent flags,
     * both false after the no-argument constructor.
     */
    private int quantity;
    private boolean scanned;
    private boolean completed;

    public ShoppingListItem() {
    }

    public ShoppingListItem(String id, String shoppingListId, String searchableId, int itemType, java.util.Date createdAt, int quantity, boolean scanned, boolean completed) {
        this.id = id;
        this.shoppingListId = shoppingListId;
        this.searchableId = searchableId;
        this.itemType = itemType;
        this.createdAt = createdAt;
        this.quantity = quantity;
        this.scanned = scanned;
        this.completed = completed;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShoppingListId() {
        return shoppingListId;
    }

    public void setShoppingListId(String shoppingListId) {
        this.shoppingListId = shoppingListId;
    }

    public String getSearchableId() {
        return searchableId;
    }

    public void setSearchableId(String searchableId) {
        this.searchableId = searchableId;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public java.util.Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(java.util.Date createdAt) {
        this.createdAt = createdAt;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean getScanned() {
        return scanned;
    }

    public void setScanned(boolean scanned) {
        this.scanned = scanned;
    }

    public boolean getCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

}
