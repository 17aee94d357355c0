/*
 * Couples a web view's vertical scroll position to a bottom sheet's drag handling. One listener
 * class serves two fragment types, chosen by index. On every scroll change it looks up that
 * fragment's web view and passes either the view or null to the sheet behavior as its scrolling
 * child.
 */
package de.ralmetra.app.android.ui.account.legalnotes;

import android.view.View;
import android.webkit.WebView;

import de.ralmetra.app.android.ui.shared.BrowserInSheetFragment;
import de.ralmetra.app.android.ui.shared.view.FullscreenBottomSheetDialogFragment;
import de.ralmetra.app.android.ui.shared.view.RalmetraBottomSheetBehavior;


public final class BottomSheetScrollListener implements View.OnScrollChangeListener {

    public final RalmetraBottomSheetBehavior behavior;

    public final FullscreenBottomSheetDialogFragment fragment;

    /**
     * Selects the fragment type: 0 casts the fragment to LegalNoteFragment, and any other value
     * casts it to BrowserInSheetFragment, so a mismatched index fails with ClassCastException on
     * the first scroll.
     */
    public final int index;

    public BottomSheetScrollListener(RalmetraBottomSheetBehavior behavior, FullscreenBottomSheetDialogFragment fragment, int index) {
        this.index = index;
        this.behavior = behavior;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        WebView webView;
        int index = this.index;
        FullscreenBottomSheetDialogFragment fullscreenBottomSheetDialogFragment = this.fragment;
        RalmetraBottomSheetBehavior bottomSheetBehavior = this.behavior;
        switch (index) {
            case 0:
                WebView webView2 = ((LegalNoteFragment) fullscreenBottomSheetDialogFragment).createViewBinding().webView;
                // Only a scrolled web view is handed to the sheet as its scrolling child
                if (scrollY > 0) {
                    webView = webView2;
                } else {
                    webView = null;
                }
                // At the top, for example scrollY 0 after scrolling back up, the sheet is made
                // draggable again and its scrolling child is cleared; at scrollY 120 draggability
                // is left unchanged.
                if (webView == null) {
                    bottomSheetBehavior.setDraggable(true);
                }
                bottomSheetBehavior.setScrollingChild(webView);
                return;
            default:
                WebView webView3 = ((BrowserInSheetFragment) fullscreenBottomSheetDialogFragment).getBinding().webView;
                if (scrollY > 0) {
                    webView = webView3;
                } else {
                    webView = null;
                }
                if (webView == null) {
                    bottomSheetBehavior.setDraggable(true);
                }
                bottomSheetBehavior.setScrollingChild(webView);
                return;
        }
    }
}
