/*
 * Chooses which banner to show next and records each showing in persistent storage. The
 * constructor injects its dependencies, adds the SG filter, sorts the models by their natural
 * order and pushes them onto a stack. As a result the last element in sort order is offered first.
 * popNextBanner pops until a banner passes shouldShow. That check applies every filter, then a
 * per-banner show counter and a next-allowed timestamp kept in KeyValueRepository.
 * recordBannerShown advances both stored values and posts BannerClosedEvent. hasBannerToShow runs
 * the same check on a throwaway controller, without consuming or recording anything.
 */
package de.ralmetra.app.android.banner;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.scanandgo.SGBannerFilter;
import de.ralmetra.app.android.scanandgo.SGController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import timber.log.Timber;

public class BannerViewController {

    /**
     * The banner id is appended to these prefixes, so each banner has its own counter key and
     * timestamp key.
     */
    private static final String SHOWN_COUNTER = "banner_shown_counter_";
    private static final String NEXT_SHOW_TIMESTAMP_MS = "banner_next_show_timestamp_";

    @Inject
    KeyValueRepository keyValueRepository;

    @Inject
    TimeProvider timeProvider;

    @Inject
    SGController sgController;

    // Adjust visibility for unit testing
    @VisibleForTesting
    Stack<BannerDisplayModel> banners;

    @VisibleForTesting
    BannerDisplayModel currentBanner;

    @VisibleForTesting
    final List<BannerFilter> filters = new ArrayList<>();

    public BannerViewController(@NonNull Iterable<BannerDisplayModel> bannerDisplayModels) {
        // Injection has to run first, because the filter created on the next line receives the
        // injected fields and would otherwise get nulls.
        Injector.getAppComponent().injectBannerViewController(this);
        filters.add(new SGBannerFilter(keyValueRepository, timeProvider, sgController));
        banners = new Stack<>();

        final List<BannerDisplayModel> sortedList;
        // A List argument is sorted in place, so the caller's list is reordered.
        if (bannerDisplayModels instanceof List) {
            sortedList = (List<BannerDisplayModel>) bannerDisplayModels;
        } else {
            sortedList = new ArrayList<>();
            for (final BannerDisplayModel bannerDisplayModel : bannerDisplayModels) {
                sortedList.add(bannerDisplayModel);
            }
        }

        if (sortedList.size() > 1) {
            Collections.sort(sortedList);
        }

        // Pushing in ascending order leaves the last sorted item on top. For example, a sorted [A,
        // B, C] is offered as C, then B, then A.
        for (final BannerDisplayModel b : sortedList) {
            banners.push(b);
        }
    }

    private int getShownCounter(@NonNull BannerDisplayModel banner) {
        return keyValueRepository.getInt(SHOWN_COUNTER + banner.getId());
    }

    public static boolean hasBannerToShow(final Iterable<BannerDisplayModel> bannerDisplayModels) {
        final BannerViewController bannerViewController = new BannerViewController(
            bannerDisplayModels);
        boolean hasBanner = false;
        final int bannerCount = bannerViewController.banners.size();
        // Walks from the top index down, which is the order popNextBanner would pop in, but reads
        // with get so the stack stays intact.
        for (int i = bannerCount - 1; i >= 0; --i) {
            final BannerDisplayModel banner = bannerViewController.banners.get(i);
            if (bannerViewController.shouldShow(banner)) {
                hasBanner = true;
                break;
            }
        }
        return hasBanner;
    }

    /**
     * Returns false if any filter rejects the banner, or its counter has reached getMaxShowCount,
     * or its stored next-show time is still in the future. For example, a max of 3 with a counter
     * of 3 blocks the banner.
     */
    private boolean shouldShow(@NonNull BannerDisplayModel banner) {
        boolean blocked = false;
        for (final BannerFilter bannerFilter : filters) {
            if (!bannerFilter.shouldDisplay(banner)) {
                blocked = true;
                break;
            }
        }
        if (blocked) {
            // Blocked by filters
            return false;
        }

        final int shownCounter = getShownCounter(banner);
        final long nextShowTimeStampMs = keyValueRepository
                .getLong(NEXT_SHOW_TIMESTAMP_MS + banner.getId());
        final boolean reachedMaxShowCount = shownCounter >= banner.getMaxShowCount();
        final boolean reachedNextShowTimeStampMs =
                nextShowTimeStampMs <= timeProvider.getCurrentMillis();

        if (reachedMaxShowCount) {
            Timber.d("%s reached max show count (counter: %s)", banner, shownCounter);
            return false;
        }

        if (!reachedNextShowTimeStampMs) {
            Timber.d("Next show timestamp for %s not reached (next show timestamp: %s)", banner,
                new Date(nextShowTimeStampMs));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Banners that fail shouldShow are popped and discarded for this controller's lifetime.
     * currentBanner ends as the returned banner, or null once the stack is empty.
     */
    Optional<BannerDisplayModel> popNextBanner() {
        Timber.d("Search for the next banner that should be shown");

        while (!banners.isEmpty()) {
            final BannerDisplayModel b = banners.pop();
            if (shouldShow(b)) {
                Timber.d("Next banner found: %s", b);
                currentBanner = b;
                return Optional.of(b);
            }
        }

        Timber.d("No banner to show");
        currentBanner = null;
        return Optional.empty();
    }

    /**
     * Increments the stored counter and sets the next-show time to now plus frequency in the
     * banner's unit. For example, frequency 2 with WEEK adds 14 days, and DAY adds 2 calendar
     * days. With UNKNOWN, the default case adds nothing, so the next-show time is now and only the
     * max count limits the banner.
     */
    void recordBannerShown(@NonNull BannerDisplayModel banner) {
        final int shownCounter = getShownCounter(banner);
        final KeyValueRepository.Editor editor = keyValueRepository.edit(true);

        final int newShownCounter = shownCounter + 1;
        editor.putInt(SHOWN_COUNTER + banner.getId(), newShownCounter);

        final String nextShowTimestampKey = NEXT_SHOW_TIMESTAMP_MS + banner.getId();
        final long nextShowTimestamp = timeProvider.getCurrentMillis();
        final int frequency = banner.getFrequency();
        final FrequencyUnit frequencyUnit = banner.getFrequencyUnit();

        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nextShowTimestamp);

        switch (frequencyUnit) {
            case SECOND:
                calendar.add(Calendar.SECOND, frequency);
                break;

            case HOUR:
                calendar.add(Calendar.HOUR, frequency);
                break;

            case DAY:
                calendar.add(Calendar.DAY_OF_MONTH, frequency);
                break;

            case WEEK:
                calendar.add(Calendar.DAY_OF_MONTH, frequency * 7);
                break;

            case MONTH:
                // Calendar clamps the day of month when the target month is shorter.
                calendar.add(Calendar.MONTH, frequency);
                break;

            default:
                break;
        }

        final long nextAvailableTimestamp = calendar.getTimeInMillis();

        Timber.d("Set next show timestamp of %s: %s (frequency: %s, frequencyUnit: %s)",
            banner, new Date(nextAvailableTimestamp), frequency, frequencyUnit);
        editor.putLong(nextShowTimestampKey, nextAvailableTimestamp);
        // The counter and the timestamp are written through one editor and applied together.
        editor.apply();
        Timber.d("Update shown counter for %s: %s", banner, newShownCounter);
        // The event is posted only after both values have been queued for storage.
        EventBus.getDefault().post(new BannerClosedEvent(banner));
    }
}
