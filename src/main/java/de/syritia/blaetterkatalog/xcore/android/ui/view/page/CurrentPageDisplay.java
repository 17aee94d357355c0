/*
 * Shows the names of the catalog pages currently displayed and jumps to a page whose name is
 * entered with the keyboard's done action. While attached to a window it listens to a
 * PageChangeUpdateDispatcher, keeping the latest page list and formatting each displayed-pages
 * update through PageUtils. initialize must run before the view is attached, or it never
 * registers, and before the done action, since the delayed jump uses the pager.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import de.syritia.blaetterkatalog.android.codebase.app.util.KeyboardUtils;
import de.syritia.blaetterkatalog.xcore.android.ui.PageChangeListener;
import de.syritia.blaetterkatalog.xcore.android.ui.PageChangeUpdateDispatcher;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.navigation.CatalogPager;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;

public class CurrentPageDisplay extends AppCompatTextView implements PageChangeListener {
    private PageChangeUpdateDispatcher updateDispatcher;
    private PageArray pageList;
    private CatalogPager pager;

    public CurrentPageDisplay(Context context) {
        super(context, null);
        internalInit();
    }

    public CurrentPageDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        internalInit();
    }

    public CurrentPageDisplay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        internalInit();
    }

    private void internalInit() {
        // In the layout editor no listeners are attached.
        if(isInEditMode()) {
            return;
        }

        // Each touch sets the done action on the keyboard so the editor listener below receives
        // IME_ACTION_DONE; returning false lets normal touch handling, such as focusing, go on.
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setImeOptions(EditorInfo.IME_ACTION_DONE);
                return false;
            }
        });

        setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideKeyboard(getContext(), CurrentPageDisplay.this);
                    clearFocus();
                    // The jump runs 500 ms later on a Handler bound to the current thread's
                    // looper, after the keyboard has been asked to hide and focus has been
                    // cleared.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The typed text, trimmed of surrounding spaces, is passed as a page
                            // name rather than parsed as a number.
                            pager.showPageWithName(getText().toString().trim());
                        }
                    }, 500);
                    // Returning true consumes the done action; other actions return false so
                    // default handling applies.
                    return true;
                }
                return false;
            }
        });
    }

    public void initialize(@NonNull PageChangeUpdateDispatcher updateDispatcher, @NonNull CatalogPager pager) {
        this.updateDispatcher = updateDispatcher;
        this.pager = pager;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Without an earlier initialize the view stays unregistered and receives no page updates.
        if(updateDispatcher != null) {
            updateDispatcher.addListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if(updateDispatcher != null) {
            updateDispatcher.removeListener(this);
        }
    }

    @Override
    public void onDisplayedPagesChanged(IntArray displayedPages) {
        // pageList is null until the first onPageListChanged call, so an earlier update passes
        // null to PageUtils.
        setText(PageUtils.getPageNameDisplayText(pageList, displayedPages));
    }

    @Override
    public void onPageListChanged(PageArray newPageList) {
        pageList = newPageList;
    }
}
