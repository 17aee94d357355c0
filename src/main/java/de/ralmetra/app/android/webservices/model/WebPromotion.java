/*
 * Holds one promotion item read from the web services, with one getter and one setter per field
 * and no other logic. Nothing sets defaults, so any field may be null.
 */
package de.ralmetra.app.android.webservices.model;

/**
 * This class represents a {@link WebPromotion} item from the web services,
 * after the response has been deserialized.
 */
public class WebPromotion {

    /**
     * Boxed Integer, so an absent category stays null instead of becoming 0.
     */
    private Integer category;

    /**
     * Prices, amount and unit are kept as text and are not parsed here.
     */
    private String salePrice;

    private String superSparTipp;

    private String amount;

    private String unit;

    private String basicPrice;

    private String name;

    /**
     * Only the product EAN is stored here; no link to a Coupon is kept.
     */
    private String ean;

    private String imageUrl;

    public String getAmount() {
        return amount;
    }

    public String getBasicPrice() {
        return basicPrice;
    }

    public Integer getCategory() {
        return category;
    }

    public String getEan() {
        return ean;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSuperSparTipp() {
        return superSparTipp;
    }

    public String getUnit() {
        return unit;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBasicPrice(String basicPrice) {
        this.basicPrice = basicPrice;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSuperSparTipp(String superSparTipp) {
        this.superSparTipp = superSparTipp;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
