package de.syritia.blaetterkatalog.xcore.binding;

/**
 * A video that the engine asks the UI to play in a popup.
 */
public class PopupVideo {
    private String id;
    private String videoUri;

    public static PopupVideo create() {
        return new PopupVideo();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoURI() {
        return videoUri;
    }

    public void setVideoUri(String videoUri) {
        this.videoUri = videoUri;
    }
}
