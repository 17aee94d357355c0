package de.syritia.blaetterkatalog.xcore.android.ui.event;

/** Posted on the bus when the comment of the annotation with this id on this page changed. */
public class AnnotationCommentChangedEvent {
    private final String pageId;
    private final String id;
    private final String comment;

    public AnnotationCommentChangedEvent(String pageId, String id, String comment) {
        this.pageId = pageId;
        this.id = id;
        this.comment = comment;
    }

    public String getPageId() {
        return pageId;
    }

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }
}
