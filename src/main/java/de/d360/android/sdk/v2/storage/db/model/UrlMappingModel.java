/*
 * Links one URL to a file id, on top of the id inherited from AbstractModel; toString lists all
 * three values.
 */
package de.d360.android.sdk.v2.storage.db.model;

public class UrlMappingModel extends AbstractModel {

    private String url;
    private long fileId;

    public void setUrl(String url){ this.url = url; }

    public String getUrl(){ return url; }

    public void setFileId(long fileId){ this.fileId = fileId; }

    public long getFileId(){ return fileId; }

    @Override
    public String toString() {
        return "id: " + getId() +
        ", url: " + getUrl() +
        ", fileId: " + getFileId() +
        "";
    }

}
