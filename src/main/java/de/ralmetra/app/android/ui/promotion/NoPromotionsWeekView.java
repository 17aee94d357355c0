/*
 * Screen for a week without promotions. onFinishInflate binds the child views, the toolbar, and
 * three buttons that all open the same product search URL. bindWeek then fills in the date range,
 * the message and any banners built from the given contents, and it depends on fields set during
 * inflation, so it must run afterwards. The banner container hides when no banner can be displayed
 * or when the banner view reports itself as invisible.
 */
package de.ralmetra.app.android.ui.promotion;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import dagger.hilt.EntryPoints;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.ContentFactory;
import de.ralmetra.app.android.business.persistence.content.Content;
import de.ralmetra.app.android.databinding.PromotionBannerListItemBinding;
import de.ralmetra.app.android.databinding.PromotionsNoPromotionWeekBinding;
import de.ralmetra.app.android.di.BannerViewControllerFactory;
import de.ralmetra.app.android.ui.banner.BannerDisplayModel;
import de.ralmetra.app.android.ui.banner.BannerView;
import de.ralmetra.app.android.ui.banner.BannerViewController;
import de.ralmetra.app.android.ui.shared.Browser;
import de.ralmetra.app.android.ui.system.SingletonDependencies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NoPromotionsWeekView extends RelativeLayout implements PromotionTabView {
    public static final int DEFAULT_VALUE = 0;

    private TextView dateRangeText;
    private TextView messageText;
    private Toolbar toolbar;
    private ViewGroup bannerList;
    private ViewGroup bannerContainer;
    private View separator;
    private String browserUrl;
    private Browser browser;

    public NoPromotionsWeekView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    void bindWeek(Date weekFrom, Date weekTill, boolean isCurrentWeek, List<Content> contentList) {
        // With both dates present, the title shows the start as day and month and the end as day,
        // month and four-digit year, and the message adds a second paragraph after a blank line.
        // If either date is null, the title is hidden and only the first message remains.
        if (weekFrom != null && weekTill != null) {
            CharSequence fromDate = DateFormat.format("dd.MM.", weekFrom);
            CharSequence toDate = DateFormat.format("dd.MM.yyyy", weekTill);

            dateRangeText.setText(
                getContext().getString(R.string.promotions_week_title, fromDate, toDate)
            );
            dateRangeText.setVisibility(View.VISIBLE);

            String bodyText = getContext().getString(R.string.promotions_no_promotion_week)
                + "\n\n" +
                getContext().getString(R.string.promotions_no_promotion_stores);
            messageText.setText(bodyText);
        } else {
            dateRangeText.setVisibility(View.GONE);

            String bodyText = getContext().getString(R.string.promotions_no_promotion_week);
            messageText.setText(bodyText);
        }

        // The separator is hidden for the current week and shown for any other week.
        separator.setVisibility(isCurrentWeek ? View.GONE : View.VISIBLE);

        ArrayList<BannerDisplayModel> banners = BannerDisplayModel.Companion.fromContents(toContentModels(contentList));
        BannerViewControllerFactory factory = bannerViewControllerFactory(getContext());
        // The container is shown only if the factory can display at least one banner; otherwise
        // nothing is added to the banner list.
        if (BannerViewController.Companion.hasDisplayableBanner(banners, factory)) {
            bannerContainer.setVisibility(View.VISIBLE);

            // The visibility callback may hide the container again later; the last callback
            // ignores each banner view it receives.
            BannerView.Companion.displayAll(
                banners,
                bannerList,
                isVisible -> setBannerVisible(NoPromotionsWeekView.this, isVisible),
                new BannerView.Mode.Gallery(),
                factory,
                bannerView -> { }
            );
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The stored contents as the banner models read them.
     */
    static List<de.ralmetra.app.android.models.content.Content> toContentModels(List<Content> contents) {
        List<de.ralmetra.app.android.models.content.Content> models = new ArrayList<>();
        for (Content content : contents) {
            models.add(ContentFactory.INSTANCE.create(content));
        }
        return models;
    }

    /**
     * Reads the factory from the application-level Hilt entry point, so any context from this
     * application gives the same lookup.
     */
    static BannerViewControllerFactory bannerViewControllerFactory(Context context) {
        return EntryPoints.get(context.getApplicationContext(), SingletonDependencies.class)
                .bannerViewControllerFactory();
    }

    /**
     * Only ever hides the container: a true value leaves it as bindWeek set it.
     */
    public static void setBannerVisible(NoPromotionsWeekView view, Boolean isVisible) {
        if (!isVisible) {
            view.bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sets only the toolbar title; the listener is not used.
     */
    @Override
    public void showTitle(String title, PromotionFragment listener) {
        toolbar.setTitle(title);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        PromotionsNoPromotionWeekBinding binding = PromotionsNoPromotionWeekBinding.bind(this);
        dateRangeText = binding.titleText;
        separator = binding.actionLayout;
        toolbar = binding.toolbar.toolbar;
        // Navigation clicks are consumed with no action.
        toolbar.setNavigationOnClickListener(view -> { });

        PromotionBannerListItemBinding bannerBinding = binding.banner;
        bannerContainer = bannerBinding.container;
        bannerList = bannerBinding.bannerContainer;

        messageText = binding.subtitleText;

        binding.firstButton.setOnClickListener(v -> openBrowser(this, v));
        binding.secondButton.setOnClickListener(v -> openBrowser(this, v));
        binding.thirdButton.setOnClickListener(v -> openBrowser(this, v));

        // The URL and the Browser are set up once here, so every button click reuses them.
        browserUrl = getContext().getString(R.string.product_search_url);
        browser = new Browser(getContext());
        browser.mayLaunchUrls(browserUrl);
    }

    /**
     * Static click target for all three buttons; the clicked view is ignored.
     */
    public static void openBrowser(NoPromotionsWeekView view, View clickedView) {
                view.browser.openUrl(view.browserUrl);
    }
}
