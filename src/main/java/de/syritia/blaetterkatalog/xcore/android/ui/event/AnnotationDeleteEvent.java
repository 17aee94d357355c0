package de.syritia.blaetterkatalog.xcore.android.ui.event;

/** Posted on the bus when the annotation with this id on this page is to be deleted. */
public class AnnotationDeleteEvent {
    private final String pageId;
    private final String id;

    public AnnotationDeleteEvent(String pageId, String id) {
        this.pageId = pageId;
        this.id = id;
    }

    public String getPageId() {
        return pageId;
    }

    public String getId() {
        return id;
    }
}
