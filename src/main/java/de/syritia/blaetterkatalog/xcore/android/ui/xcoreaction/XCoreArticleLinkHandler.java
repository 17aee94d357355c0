package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

/**
 * Handles what the viewer reports through XCoreDelegateListener.
 */
public interface XCoreArticleLinkHandler {
    void handleArticleLink(String pageId, String articleId, String artnr, String adArticleId);
}
