/*
 * Bar of first, previous, next and last page buttons plus a current-page label, all driving a
 * CatalogPager. The constructors inflate the layout and wire the buttons at once, but the pager
 * and the PageChangeUpdateDispatcher only arrive later through initialize, so each click handler
 * does nothing until then. While attached to a window the view registers itself with the
 * dispatcher and unregisters on detach. The label gets the same dispatcher and pager, and both
 * page-change callbacks here are empty.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.ui.PageChangeListener;
import de.syritia.blaetterkatalog.xcore.android.ui.PageChangeUpdateDispatcher;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.CurrentPageDisplay;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.navigation.CatalogPager;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;

public class PageNavigator extends FrameLayout implements PageChangeListener
{
    private PageChangeUpdateDispatcher updateDispatcher;
    private CatalogPager pager;

    private CurrentPageDisplay pageLabel;


    public PageNavigator(Context context)
    {
        super(context);
        init();
    }

    public PageNavigator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public PageNavigator(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors. The layout is inflated with this view as root and
     * attached, so the buttons and the label become children that findViewById can reach right
     * away.
     */
    private void init()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.page_navigator, this, true);
        findViewById(R.id.first_page_button).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // pager stays null until initialize runs, so a tap before that is ignored instead
                // of throwing.
                if (null != pager)
                {
                    pager.showFirstPage();
                }
            }
        });
        findViewById(R.id.previous_page_button).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (null != pager)
                {
                    pager.showPreviousPage();
                }
            }
        });
        findViewById(R.id.next_page_button).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (null != pager)
                {
                    pager.showNextPage();
                }
            }
        });
        findViewById(R.id.last_page_button).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (null != pager)
                {
                    pager.showLastPage();
                }
            }
        });

        // initialize dereferences pageLabel, so page_navigator must contain a page_label view of
        // type CurrentPageDisplay.
        pageLabel = findViewById(R.id.page_label);
    }

    /**
     * Must run before the view is attached: onAttachedToWindow registers with the dispatcher only
     * if it is already set, and a later call does not register until the next attach.
     */
    public void initialize(PageChangeUpdateDispatcher dispatcher, CatalogPager pager)
    {
        this.updateDispatcher = dispatcher;
        this.pager = pager;

        pageLabel.initialize(dispatcher, pager);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Skipped when initialize has not run yet; the view then receives no page-change callbacks
        // during this attachment.
        if (null != updateDispatcher)
        {
            updateDispatcher.addListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Mirrors the registration on attach, so a detached navigator is not kept by the
        // dispatcher.
        if (null != updateDispatcher)
        {
            updateDispatcher.removeListener(this);
        }
    }

    @Override
    public void onPageListChanged(PageArray pageStructure)
    {
        // we do not need the page structure here, it is used within the page label view.
    }

    @Override
    public void onDisplayedPagesChanged(IntArray displayedPages)
    {
        // it makes actually no difference for the page navigation, whether there are one or two pages
        // visible.
    }
}
