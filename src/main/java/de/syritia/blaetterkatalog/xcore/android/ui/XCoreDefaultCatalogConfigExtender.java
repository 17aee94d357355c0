/*
 * Fills a catalog configuration with display defaults and then applies options that depend on
 * XCoreAppSettings. The defaults come from Android color resources and the screen density. extend
 * changes the passed config in place and returns that same object. Both collaborators are supplied
 * through the injected constructor.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.content.Context;
import android.graphics.Color;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreCatalogConfigExtender;

import javax.inject.Inject;

public class XCoreDefaultCatalogConfigExtender implements XCoreCatalogConfigExtender {
    private final Context context;
    private final XCoreAppSettings xCoreAppSettings;

    @Inject
    public XCoreDefaultCatalogConfigExtender(final Context context,
                                             final XCoreAppSettings xCoreAppSettings) {
        this.context = context;
        this.xCoreAppSettings = xCoreAppSettings;
    }

    @Override
    public CatalogConfig extend(CatalogConfig config) {
        config.getApplicationConfig().setInitialBackgroundColor(context.getColor(R.color.catalogBackgroundColor));
        config.getApplicationConfig().setDestinationBackgroundColor(Color.parseColor("#AAAAAA"));
        config.getApplicationConfig().setBackgroundColorFadeInSpeed(0.005);
        config.getApplicationConfig().setFlyInTime(30);
        // Passes the display-metrics scale factor, for example 2.0 on a screen with twice the
        // baseline dots per inch.
        config.getApplicationConfig().setDensity(context.getResources().getDisplayMetrics().density);

        int linkColor = context.getColor(R.color.link_color);
        // Link colors are passed as four channels scaled to the range 0 to 1. A packed color with
        // red 255, green 128, blue 0 and alpha 255 becomes 1.0, about 0.502, 0.0 and 1.0.
        config.getApplicationConfig().setLinkColor(
                Color.red(linkColor) / 255f,
                Color.green(linkColor) / 255f,
                Color.blue(linkColor) / 255f,
                Color.alpha(linkColor) / 255f
        );

        int linkHighlightColor = context.getColor(R.color.link_highlight_color);
        config.getApplicationConfig().setLinkActiveColor(
                Color.red(linkHighlightColor) / 255f,
                Color.green(linkHighlightColor) / 255f,
                Color.blue(linkHighlightColor) / 255f,
                Color.alpha(linkHighlightColor) / 255f
        );

        // The search highlight URL template is overwritten only when the legacy flag is on;
        // otherwise the config keeps whatever it already holds.
        if(xCoreAppSettings.isLegacySearchHighlightUrl()) {
            config.getApplicationConfig().setSearchHighlightUrl("details.php?search_session=(*search_session*)&page=(*page_id*)");
        }

        // POST is forced only when the header key and the header value are both non-null and
        // non-empty, so a key with an empty value gives false.
        boolean forcePostOnAdditionalPageXml = xCoreAppSettings.getAdditionalDataHeaderKey() != null &&
                !xCoreAppSettings.getAdditionalDataHeaderKey().isEmpty() &&
                xCoreAppSettings.getAdditionalDataHeaderValue() != null &&
                !xCoreAppSettings.getAdditionalDataHeaderValue().isEmpty();
        config.getApplicationConfig().setForcePostOnAdditionalPageXml(forcePostOnAdditionalPageXml);
        config.getApplicationConfig().setAdditionalDataUrl(xCoreAppSettings.getAdditionalDataUrl());

        // %08x prints the packed ARGB int as eight lowercase hex digits, alpha first. A negative
        // int is printed as its unsigned bits, so opaque red 0xFFFF0000 becomes "#ffff0000".
        String fillRectColorHex = String.format("#%08x", context.getColor(R.color.fill_rect_color));
        if(!fillRectColorHex.isEmpty()) {
            config.getApplicationConfig().setFillRectColor(fillRectColorHex);
        }

        return config;
    }
}
