/*
 * Injects a text provider into each of five page activities through their MembersInjector helpers.
 * Each inject call builds a new provider, with the activity itself passed as its context. The
 * provider type differs by screen: this package's ResourceProvider for additional content and
 * bookmarks, TextProvider for overview and share, and the resources.text ResourceProvider for the
 * table of contents.
 */
package de.syritia.blaetterkatalog.android.codebase.app.injection.component;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.additionalcontent.AdditionalContentActivity;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.additionalcontent.AdditionalContentActivity_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkListActivity;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkListActivity_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist.OverviewActivity;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist.OverviewActivity_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.share.ShareActivity;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.share.ShareActivity_MembersInjector;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.TocActivity;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.TocActivity_MembersInjector;
import de.syritia.blaetterkatalog.android.codebase.app.resources.text.TextProvider;

/**
 * The catalog codebase's application component (written from its callers): it hands the
 * standalone page screens their text providers, built on the screen's application context.
 */
public class AppComponent {

    /**
     * Because a provider is made per call, a recreated activity never shares one with its earlier
     * instance.
     */
    public void inject(AdditionalContentActivity activity) {
        AdditionalContentActivity_MembersInjector.injectResourceProvider(activity, new ResourceProvider(activity));
    }

    public void inject(BookmarkListActivity activity) {
        BookmarkListActivity_MembersInjector.injectResourceProvider(activity, new ResourceProvider(activity));
    }

    public void inject(OverviewActivity activity) {
        OverviewActivity_MembersInjector.injectResourceProvider(activity, new TextProvider(activity));
    }

    public void inject(ShareActivity activity) {
        ShareActivity_MembersInjector.injectResourceProvider(activity, new TextProvider(activity));
    }

    public void inject(TocActivity activity) {
        // The name is written in full because an unqualified ResourceProvider in this file means
        // the one in this package, which the first two screens get.
        TocActivity_MembersInjector.injectResourceProvider(activity,
                new de.syritia.blaetterkatalog.android.codebase.app.resources.text.ResourceProvider(activity));
    }
}
