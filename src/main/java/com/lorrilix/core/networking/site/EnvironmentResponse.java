/*
 * Describes one environment of a site as read from JSON: name, id, floor number, the extents maxX
 * and maxY, an offset to north and a rendering flag. It exposes only getters and, unlike the other
 * responses here, does not extend BaseResponse.
 */
package com.lorrilix.core.networking.site;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnvironmentResponse {

    @Expose
    @SerializedName("maxY")
    private double maxY;
    @Expose
    @SerializedName("maxX")
    private double maxX;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("floorNum")
    private int floorNum;
    @Expose
    @SerializedName("rendering")
    private boolean rendering;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Declared int, so a fractional number in the JSON makes Gson's parsing fail.
     */
    @Expose
    @SerializedName("offsetToNorth")
    private int offsetToNorth;

    public int getFloorNum() {
        return floorNum;
    }

    public String getId() {
        return id;
    }

    public double getMaxX() {
        return maxX;
    }

    public double getMaxY() {
        return maxY;
    }

    public String getName() {
        return name;
    }

    public int getOffsetToNorth() {
        return offsetToNorth;
    }

    public boolean isRendering() {
        return rendering;
    }
}
