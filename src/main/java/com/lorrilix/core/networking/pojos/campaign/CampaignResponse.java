/*
 * Wraps the campaign list reply: the items array becomes CampaignItemResponse objects, and it
 * stays null if the key is absent.
 */
package com.lorrilix.core.networking.pojos.campaign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorrilix.util.network.response.BaseResponse;

import java.util.List;

public class CampaignResponse extends BaseResponse {

    @Expose
    @SerializedName("items")
    public List<CampaignItemResponse> items = null;

}
