/*
 * Drives the placeholder that stands in for the promotions list: refresh() reads the adapter, week
 * and filter state from the PromotionsScreen and either shows the list or one of several
 * no-promotions messages. The out-of-period message depends on the push setting, and the same
 * setting decides whether the placeholder button opens the promotions web page or the settings
 * screen. notificationSettings must be non-null before refresh() reaches the out-of-period branch
 * or the button is clicked, since both read it without a null check.
 */
package de.ralmetra.app.android.promotion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.PushSettings;
import de.ralmetra.app.android.dao.model.PromotionWeek;
import de.ralmetra.app.android.util.PlaceholderViewController;

public class NoPromotionsWeekController {

    private final PromotionsScreen promotionsData;
    private final PlaceholderViewController placeholderController;
    private final Context context;
    private final View rootView;

    /**
     * Read by both refresh() and onButtonClick(), so for the same push state the button text set
     * in refresh() matches the action the click takes.
     */
    PushSettings notificationSettings;

    NoPromotionsWeekController(PromotionsScreen promotionsData, Context context, View rootView) {
        this.promotionsData = promotionsData;
        this.context = context;
        this.rootView = rootView;
        this.placeholderController = new PlaceholderViewController(rootView);
        // Binds the placeholder button under rootView so that its clicks reach onButtonClick().
        ButterKnife.bind(this, rootView);

        android.support.a.a_2.w().a(this);
    }

    /**
     * Shows the generic placeholder with its button hidden and hides the list; the text depends
     * only on whether the favorite filter is on. Callers may overwrite the title, message and
     * button afterwards.
     */
    private void showNoPromotionsMessage() {
        placeholderController.setButtonVisibility(View.GONE);

        if (promotionsData.isFavoriteFilter()) {
            placeholderController.setMessage(context.getString(R.string.promotions_no_favorite_message));
            placeholderController.setTitle(context.getString(R.string.promotions_no_favorite_title));
        } else {
            placeholderController.setTitle(context.getString(R.string.no_promotions_for_filter_title));
            placeholderController.setMessage(context.getString(R.string.no_promotions_for_filter_message));
        }

        placeholderController.setVisibility(View.VISIBLE);

        RecyclerView recyclerView = promotionsData.getRecyclerView();
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    final View getView() {
        return rootView;
    }

    /**
     * Returns true when a placeholder message is left on screen. It returns false only when an
     * adapter and a week both exist, the adapter has at least one item and the week is in its
     * promotion period; in that case the list is visible and the placeholder hidden.
     */
    final boolean refresh() {
        boolean noPromotionsMessageShown = true;
        RecyclerView.Adapter promotionWeeksAdapter = promotionsData.getAdapter();
        if (promotionWeeksAdapter == null) {
            showNoPromotionsMessage();
        } else {
            PromotionWeek weekData = promotionsData.getPromotionWeek();
            if (weekData == null) {
                showNoPromotionsMessage();
            } else {
                placeholderController.setVisibility(View.GONE);

                RecyclerView recyclerView = promotionsData.getRecyclerView();
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                }

                // Cleared on every path that gets this far, including those that still end in a
                // placeholder.
                promotionsData.setHighlightWeek(false);

                if (promotionWeeksAdapter.getItemCount() == 0) {
                    showNoPromotionsMessage();
                } else if (!PromotionPeriodChecker.isInPromotionPeriod(weekData)) {
                    // Set no-promotions screen
                    showNoPromotionsMessage();

                    // Runs after showNoPromotionsMessage(), which hid the button, so this
                    // overrides it; the title and message set below likewise replace the filter
                    // texts.
                    placeholderController.setButtonVisibility(View.VISIBLE);
                    if (notificationSettings.isPushEnabled()) {
                        placeholderController.setTitle(context.getString(R.string.no_promotions_title));
                        // Fills the string with the in-store range: the start as day and month
                        // only, the end with the year added.
                        placeholderController.setMessage(context.getString(
                                R.string.no_promotions_period_message,
                                DateFormat.format("dd.MM.", weekData.getInStoresFrom()),
                                DateFormat.format("dd.MM.yyyy", weekData.getInStoresUntil())));
                        placeholderController.setButtonText(context.getString(R.string.promotions_open_website));
                    } else {
                        // Push notifications disabled, offer to allow them
                        placeholderController.setTitle(context.getString(R.string.no_promotions_title));
                        placeholderController.setMessage(context.getString(R.string.no_promotions_period_and_no_push));
                        placeholderController.setButtonText(context.getString(R.string.promotions_allow_push));
                    }
                } else {
                    noPromotionsMessageShown = false;
                }
            }
        }
        return noPromotionsMessageShown;
    }

    @OnClick
    void onButtonClick() {
        if (notificationSettings.isPushEnabled()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(context.getString(R.string.link_online_shop_promotions)));
            context.startActivity(intent);
        } else {
            context.startActivity(BaseActivity.createIntent(context,
                    "de.ralmetra.app.android.settings"));
        }
    }
}
