/*
 * Holds one file record: its path, url, size, creation, expiry and update times, an active flag, a
 * status text and a removal flag. Two setters turn int values into the boolean flags.
 */
package de.d360.android.sdk.v2.storage.db.model;

public class FileModel extends AbstractModel {

    private String path;
    private String url;
    private int size;
    private long createdAt;
    private long expiresAt;
    /**
     * Both boolean flags start false until set.
     */
    private boolean active;
    /**
     * status is a String here, unlike the int status of the banner and queue models.
     */
    private String status;
    private long updatedAt;
    private boolean toRemove;

    public void setSize(int size){
        this.size = size;
    }

    public void setPath(String path){
        this.path = path;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getPath(){
        return path;
    }

    /**
     * Any count above zero means active: 3 gives true, while 0 or a negative count gives false.
     */
    public void setActiveFromCount(int activeCount) {
        this.active = activeCount > 0;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setUrl(String url){
        this.url = url;
    }

    public String getUrl(){
        return url;
    }

    public void setExpiresAt(long expiresAt){
        this.expiresAt = expiresAt;
    }

    public int getSize() {
        return size;
    }

    public long getExpiresAt(){
        return expiresAt;
    }

    public boolean getActive(){
        return active;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isToRemove() {
        return toRemove;
    }

    public void setToRemove(boolean toRemove) {
        this.toRemove = toRemove;
    }

    /**
     * The column holds 0 or 1; any value other than 0 marks the file for removal.
     */
    public void setToRemoveFromInt(int toRemove) {
        this.toRemove = toRemove != 0;
    }
}
