package de.syritia.blaetterkatalog.xcore.model;

import animation.AnnotationModel;
import animation.ImageDescription;
import animation.MapModel;
import animation.Rect;
import animation.ResourceKey;
import animation.Vector2D;

/**
 * One page of the catalog: its index in the page sequence, id and name, the image levels and
 * overlays it is drawn from, and the map (links) and annotation models loaded for it.
 * Index 0 is the cover (a right page); after it odd indexes are left pages and even ones right.
 */
public final class PageModel implements ResourceKey {
    public final int pageIndex;
    public final String pageId;
    public final String pageName;
    /** 1-based number of the page in the sequence */
    public final int pageNumber;
    public final ImageDescription[] images;
    public final ImageDescription[] overlayImages;
    /** index given to the map model of this page */
    public final int mapSource;
    public MapModel mapModel;
    public AnnotationModel annotationModel;
    public double fadingOverlayAlpha;

    private boolean annotationModelUpdated;

    public PageModel(int pageIndex, String pageId, String pageName, ImageDescription[] images, ImageDescription[] overlayImages) {
        this.pageIndex = pageIndex;
        this.pageId = pageId;
        this.pageName = pageName;
        this.pageNumber = pageIndex + 1;
        this.images = images != null ? images : new ImageDescription[0];
        this.overlayImages = overlayImages;
        this.mapSource = pageIndex;
    }

    public boolean isLeftPage() {
        return pageIndex > 0 && pageIndex % 2 == 1;
    }

    public boolean isRightPage() {
        return pageIndex % 2 == 0;
    }

    /** annotations on this page are mirrored for the left side */
    public boolean annotationFlag() {
        return isLeftPage();
    }

    /** true when this page and the other are the same page */
    public boolean displaysPage(PageModel other) {
        return other != null && other.pageIndex == pageIndex;
    }

    public boolean isReady() {
        return images.length > 0;
    }

    public boolean isLinkable() {
        return hasMapModel() && mapModel.isDone() && !mapModel.hasError();
    }

    /** size of the largest image level (level 0) */
    public double getWidth() {
        return images.length > 0 ? images[0].expectedSizeX : 0;
    }

    public double getHeight() {
        return images.length > 0 ? images[0].expectedSizeY : 0;
    }

    /** scale that fits the page into the frame */
    public double getScale(Rect frame) {
        double w = getWidth(), h = getHeight();
        if (w <= 0 || h <= 0) {
            return 1;
        }
        return Math.min(frame.getWidth() / w, frame.getHeight() / h);
    }

    public double getScaleFor(Rect frame) {
        return getScale(frame);
    }

    public double getFadingOverlayAlpha() {
        return fadingOverlayAlpha;
    }

    // map model (links, templates)

    public boolean hasMapModel() {
        return mapModel != null;
    }

    public boolean isMapModelUpdated() {
        return mapModel == null || mapModel.isDone();
    }

    public void updateMapModel() {
        if (mapModel != null) {
            mapModel.parse();
        }
    }

    // annotation model

    public boolean hasAnnotationModel() {
        return annotationModel != null;
    }

    public boolean isAnnotationModelUpdated() {
        return annotationModel == null || annotationModelUpdated || annotationModel.isDone();
    }

    public void updateAnnotationModel() {
        if (annotationModel != null && annotationModel.parse()) {
            annotationModelUpdated = true;
        }
    }

    public boolean hasAnnotationLayer() {
        return annotationModel != null && annotationModel.hasAnnotations();
    }

    public boolean hasAnnotationNotes() {
        return annotationModel != null && annotationModel.hasNoteAnnotations();
    }

    public Annotation getAnnotationAt(Vector2D point) {
        return annotationModel != null ? annotationModel.checkAnnotationTap(point) : null;
    }

    public Annotation findAnnotation(String annotationId) {
        return annotationModel != null ? annotationModel.getAnnotation(annotationId) : null;
    }

    public Annotation getCurrentAnnotation() {
        return annotationModel != null ? annotationModel.currentAnnotation : null;
    }

    /** the annotation being drawn, if it changed */
    public Annotation getDrawAnnotation() {
        return annotationModel != null ? annotationModel.saveCurrentAnnotation() : null;
    }

    public void handleTouch(int annotationType, Vector2D point, int mode, boolean endAnnotation) {
        if (annotationModel != null) {
            annotationModel.handleEvent(annotationType, point, mode, endAnnotation);
        }
    }

    public void cancelAnnotationDrawing() {
        if (annotationModel != null) {
            annotationModel.cancelDrawAnnotation();
        }
    }

    public void deleteAnnotation(String annotationId) {
        if (annotationModel != null) {
            annotationModel.deleteAnnotation(annotationId);
        }
    }

    /** drops the annotation from this page (it moves to another one) */
    public void releaseAnnotation(String annotationId) {
        if (annotationModel != null) {
            annotationModel.unselectAnnotation(annotationId, false);
            annotationModel.deleteAnnotation(annotationId);
        }
    }

    public boolean isAnnotationUndoPossible() {
        return annotationModel != null && annotationModel.isAnnotationUndoPossible();
    }

    public boolean isAnnotationRedoPossible() {
        return annotationModel != null && annotationModel.isAnnotationRedoPossible();
    }

    public void undoLastDrawStroke() {
        if (annotationModel != null) {
            annotationModel.undoLastAnnotationStroke();
        }
    }

    public void redoLastStroke() {
        if (annotationModel != null) {
            annotationModel.redoLastAnnotationStroke();
        }
    }

    /** drops the loaded map and annotation models so they are loaded again */
    public void resetModels() {
        if (mapModel != null) {
            mapModel.shutdown();
            mapModel = null;
        }
        if (annotationModel != null) {
            annotationModel.shutdown();
            annotationModel = null;
        }
        annotationModelUpdated = false;
    }

    public void release() {
        resetModels();
    }

    @Override
    public String toString() {
        return "PageModel " + pageIndex + " id " + pageId + " name " + pageName;
    }
}
