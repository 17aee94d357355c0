/*
 * Keeps one Add2CartIndicator visible only while a page is set, and passes taps on it to the UI
 * together with this side's label. The constructor wires the tap listener and starts hidden.
 * setPage then stores the page and reruns updateIndicator, which is the only place visibility is
 * chosen.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart;

import android.content.Context;
import android.view.View;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi;
import de.syritia.blaetterkatalog.xcore.binding.Page;

public class Add2CartIndicationController {

    final String leftOrRight;
    final XCoreTranslator xCoreTranslator;
    final XCoreAndroidUi xCoreAndroidUi;
    final Add2CartListProvider provider;
    final Context context;
    private final Add2CartIndicator indicator;
    Page page;
    boolean justAdded;

    /**
     * The side string is handed back unchanged to onAdd2CartClicked, so it must match what the UI
     * expects for that side.
     */
    public Add2CartIndicationController(String leftOrRight, Add2CartIndicator add2CartIndicator, Add2CartListProvider provider, XCoreTranslator translator, XCoreAndroidUi xCoreAndroidUi) {
        indicator = add2CartIndicator;
        this.provider = provider;
        xCoreTranslator = translator;
        context = add2CartIndicator.getContext();
        this.xCoreAndroidUi = xCoreAndroidUi;
        this.leftOrRight = leftOrRight;
        addIndicatorListener();
        hideIndicator();
    }


    private void hideIndicator() {
        // INVISIBLE keeps the indicator's layout space, so showing it again does not shift the
        // views around it.
        indicator.setVisibility(View.INVISIBLE);
    }

    private void showIndicator() {
        indicator.setVisibility(View.VISIBLE);
    }

    private void addIndicatorListener() {
        indicator.setListener(new Add2CartIndicator.OnUserInteractionListener() {
            @Override
            public void onOpenArticleList() {
                xCoreAndroidUi.onAdd2CartClicked(leftOrRight);
            }
        });
    }

    /**
     * Passing null hides the indicator, and any non-null page shows it; justAdded is reset on
     * every page change.
     */
    public void setPage(Page page) {
        this.page = page;
        justAdded = false;
        updateIndicator();
    }

    public void updateIndicator() {
        if (page == null) {
            hideIndicator();
        } else {
            showIndicator();
        }
    }
}
