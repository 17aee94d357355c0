/*
 * Keeps a seek bar and a page label in step with the catalog pager, and lets the user jump to a
 * page by dragging. It registers with the PageChangeUpdateDispatcher for page-list and
 * displayed-page events. A new page list resets the step count and hides both views until the
 * first displayed-page event shows them again. In double-page mode each step after the first
 * covers a two-page spread, so slider progress and page indices are converted in both directions.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.PageUtils;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.navigation.CatalogPager;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc.PageMode;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;

public class PageSliderController implements PageChangeListener {
    private PageArray pageList;

    /**
     * Step count derived from the page list and the mode in onPageListChanged; the seek bar
     * maximum is one less.
     */
    private int numSteps;
    private final SeekBar seekBar;
    /**
     * True while the user drags, so pager updates do not move the thumb under the finger.
     */
    private boolean userIsSeeking;
    private final TextView label;
    private PageMode mode = PageMode.SINGLE_PAGE;

    public PageSliderController(@NonNull final SeekBar seekBar, @NonNull final TextView label,
                                @NonNull final PageChangeUpdateDispatcher pageChangeUpdateDispatcher,
                                @NonNull final CatalogPager catalogPager) {

        this.seekBar = seekBar;
        this.label = label;

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    int pageNumber;
                    // Steps 0 and 1 map to pages 0 and 1; later steps open spreads that start on
                    // odd pages, for example step 3 gives page 5.
                    if (progress > 1 && mode == PageMode.DOUBLE_PAGE) {
                        pageNumber = progress * 2 - 1;
                    } else {
                        pageNumber = progress;
                    }
                    catalogPager.showPageWithIndex(pageNumber);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                userIsSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                userIsSeeking = false;
            }
        });

        pageChangeUpdateDispatcher.addListener(this);
    }

    @Override
    public void onPageListChanged(PageArray pageList) {
        this.pageList = pageList;
        if (pageList.size() > 2 && mode == PageMode.DOUBLE_PAGE) {
            // The layout is the cover, then two-page spreads, then possibly one last single page.
            // For example, 10 pages give 0 | 1-2 | 3-4 | 5-6 | 7-8 | 9, and (10 + 2) / 2 = 6
            // steps.
            this.numSteps = (pageList.size() + 2) / 2;
        } else {
            this.numSteps = pageList.size();
        }
        seekBar.setMax(numSteps - 1);
        seekBar.setVisibility(View.INVISIBLE);
        label.setVisibility(View.INVISIBLE);
    }

    private void updateDisplay() {
    }

    @Override
    public void onDisplayedPagesChanged(IntArray pageIndices) {
        if (!userIsSeeking) {
            seekBar.setVisibility(View.VISIBLE);
            label.setVisibility(View.VISIBLE);

            if (pageIndices != null && pageIndices.size() >= 1) {
                if (mode == PageMode.SINGLE_PAGE && pageIndices.size() > 1)
                    throw new RuntimeException("more that one page index - component is in single page mode !");
                int pageNum = pageIndices.get(0);
                // Reverses the slider mapping: page 5 gives (5 + 1) / 2 = 3, while page 1 stays at
                // step 1.
                if (pageNum > 1 && mode == PageMode.DOUBLE_PAGE) {
                    pageNum++;
                    pageNum = pageNum / 2;
                }
                seekBar.setProgress(pageNum);
            }
            label.setText(PageUtils.getPageIndexDisplayText(this.pageList, pageIndices));
        }
    }

    /**
     * Only the stored mode changes here; numSteps and the seek bar maximum keep their values until
     * the next onPageListChanged.
     */
    public void setMode(PageMode newMode) {
        if (newMode != this.mode) {
            this.mode = newMode;
            updateDisplay();
        }
    }
}
