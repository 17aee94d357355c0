/*
 * Holds one entry of the campaign list reply: a validity window, a title and description, an image
 * hash, an optional product, the positions it covers, and a CampaignRouter given by id, major and
 * minor. The outer fields are read through getters, while the router's fields are public.
 */
package com.lorrilix.core.networking.pojos.campaign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrilix.core.networking.base.response.PositionResponse;
import com.lorrilix.core.networking.product.ProductRestResponse;

import java.util.Date;
import java.util.List;

public class CampaignItemResponse {

    /**
     * Parsed into java.util.Date by the date handling of the Gson instance in use; text in any
     * other format fails deserialization of the whole reply.
     */
    @Expose
    @SerializedName("validFrom")
    private Date validFrom;
    @Expose
    @SerializedName("validTo")
    private Date validTo;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("product")
    private ProductRestResponse product;
    @Expose
    @SerializedName("router")
    private CampaignRouter router;
    /**
     * The explicit null matches the default; an absent key keeps it null, not an empty list.
     */
    @Expose
    @SerializedName("positions")
    private List<PositionResponse> positions = null;
    @Expose
    @SerializedName("imageHash")
    private String imageHash;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImageHash() {
        return imageHash;
    }

    public List<PositionResponse> getPositions() {
        return positions;
    }

    public ProductRestResponse getProduct() {
        return product;
    }

    public CampaignRouter getRouter() {
        return router;
    }

    public String getTitle() {
        return title;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    public class CampaignRouter {

        @Expose
        @SerializedName("minor")
        public String minor;
        @Expose
        @SerializedName("major")
        public String major;
        @Expose
        @SerializedName("id")
        public String id;

    }

}
