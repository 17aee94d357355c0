/*
 * Holds one banner row: source, placement, the payload text, creation and update times, and an int
 * status starting at 0.
 */
package de.d360.android.sdk.v2.storage.db.model;

public class BannerModel extends AbstractModel {

    private String source;
    private String placement;
    private String payload;
    /**
     * createdAt and updatedAt read 0 until set.
     */
    private long createdAt;
    private long updatedAt;
    private int status = 0;

    public void setStatus(int status) { this.status = status; }

    public void setSource(String source) { this.source = source; }

    public String getSource() { return source; }

    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }

    public void setPlacement(String placement) { this.placement = placement; }

    public String getPlacement() { return placement; }

    public void setUpdatedAt(long updatedAt) { this.updatedAt = updatedAt; }

    public void setPayload(String payload) { this.payload = payload;	}

    public String getPayload() { return payload; }

    public long getCreatedAt() { return createdAt; }

    public long getUpdatedAt() { return updatedAt; }

    @Override
    public String toString() {
        // Prints id, source, placement, the full payload text and both times as plain numbers;
        // status is not included.
        return "id: " + getId() +
        ", source: " + getSource() +
        ", placement: " + getPlacement() +
        ", payload: " + getPayload() +
        ", createdAt: " + String.valueOf(getCreatedAt()) +
        ", updatedAt: " + String.valueOf(getUpdatedAt());
    }

}
