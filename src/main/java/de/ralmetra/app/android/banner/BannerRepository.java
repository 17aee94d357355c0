/*
 * Keeps the local banner tables in step with the campaign web service and answers category queries
 * against them. A sync fetches the account's banners, replaces every stored banner and category
 * mapping inside one database transaction, and emits the new list; any failure ends the sync with
 * no result. getBannersForCategory reads only the local tables, filtered by the current time from
 * the TimeProvider, so it returns whatever the last successful sync stored. The sync-needed check
 * always answers true, and syncWithOptions hands the flags to SyncComponentHelper.
 */
package de.ralmetra.app.android.banner;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.coupon.SyncComponent;
import de.ralmetra.app.android.coupon.SyncComponentHelper;
import de.ralmetra.app.android.dao.model.BannerCategoryMappingDao;
import de.ralmetra.app.android.dao.model.BannerDao;
import de.ralmetra.app.android.dao.model.DaoSession;
import de.ralmetra.app.android.webservices.CampaignWebService;
import de.ralmetra.app.android.webservices.model.BannerWeb;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.operators.maybe.MaybeOnErrorNext;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * {@link SyncComponent} for repository and local storage of banners (advertisements).
 *
 */
public class BannerRepository implements SyncComponent {

    private final BannerDao bannerDao;
    private final BannerCategoryMappingDao bannerCategoryMappingDao;
    private final DaoSession daoSession;
    private final AccountInfo accountInfo;
    private final CampaignWebService campaignWebService;
    private final TimeProvider timeProvider;

    BannerRepository(
            DaoSession daoSession,
            CampaignWebService campaignWebService,
            AccountInfo accountInfo,
            TimeProvider timeProvider) {

        this.daoSession = daoSession;
        // Both DAOs come from the same session, so the work storeBanners does through them inside
        // daoSession.callInTx shares one transaction.
        this.bannerDao = daoSession.getBannerDao();
        this.bannerCategoryMappingDao = daoSession.getBannerCategoryMappingDao();

        this.campaignWebService = campaignWebService;

        this.accountInfo = accountInfo;
        this.timeProvider = timeProvider;
    }

    @Override
    public Maybe<List<Banner>> syncCoupons(final boolean doInitialSync) {
        // Sends the "no-cache" hint only while the local banner table is empty, and null
        // otherwise. A response without a body completes empty and leaves the stored banners
        // untouched. A stored result is emitted only after callInTx has committed. The wrapper
        // below is built with allowFatal set to true, so it turns every Throwable into an empty
        // result, not just exceptions.
        Maybe banners = campaignWebService
                .fetch(accountInfo.getAccountId(),
                        accountInfo.getAccountHash(),
                        bannerDao.count() < 1 ? "no-cache" : null)
                .flatMapMaybe(response -> response.body() != null ? Maybe.just(response.body()) : Maybe.<List<BannerWeb>>empty())
                .map(bannerWebs -> daoSession.callInTx(() -> storeBanners(bannerWebs)));
        // errors end the sync without a result
        return new MaybeOnErrorNext<>(banners, throwable -> Maybe.empty(), true);
    }

    /**
     * Matches banners that are active, whose position equals defaultPosition, and whose window
     * contains now with both ends inclusive. They must also be joined to a mapping for the given
     * category. For example, with now at noon, a banner whose showTo is exactly noon still
     * qualifies.
     */
    public List<Banner> getBannersForCategory(final @NonNull Category category, int defaultPosition) {
        final Date now = timeProvider.getCurrentDate();

        final QueryBuilder<Banner> bannerQueryBuilder = bannerDao.queryBuilder();

        bannerQueryBuilder.where(
                BannerDao.Properties.Active.eq(true),
                BannerDao.Properties.ShowFrom.le(now),
                BannerDao.Properties.ShowTo.ge(now),
                BannerDao.Properties.Position.eq(defaultPosition));

        // Joins each mapping's BannerId column to the banner's primary key and keeps only rows
        // whose category column equals category.getValue().
        bannerQueryBuilder
                .join(BannerCategoryMapping.class, BannerCategoryMappingDao.Properties.BannerId)
                .where(BannerCategoryMappingDao.Properties.Category.eq(category.getValue()));

        return bannerQueryBuilder.list();
    }

    /**
     * Must run inside a transaction, as syncCoupons arranges, because it starts by deleting all
     * stored rows; a failure partway outside one would leave the tables empty or half filled.
     * Returns the banners in input order. Two inputs with the same id overwrite each other's row
     * through insertOrReplace, yet both stay in the returned list.
     */
    public List storeBanners(List<BannerWeb> bannerWebs) {
        // Mappings are cleared before banners, so at no step is a mapping left pointing at a
        // banner row that is already gone.
        bannerCategoryMappingDao.deleteAll();
        bannerDao.deleteAll();

        final ArrayList<Banner> bannerResult = new ArrayList<>();

        for (final BannerWeb bannerWeb : bannerWebs) {

            final Banner banner = new Banner(bannerWeb.isActive(),
                    bannerWeb.getImageUrl1(),
                    bannerWeb.getBadgePosition(),
                    bannerWeb.getBadgeUrl(),
                    bannerWeb.getBody(),
                    bannerWeb.getCallToActionImageUrl(),
                    bannerWeb.getCallToActionLink(),
                    bannerWeb.getCallToActionText(),
                    bannerWeb.getCampaignId(),
                    bannerWeb.isClosable(),
                    bannerWeb.isDarkTextColor(),
                    bannerWeb.getFrequency(),
                    FrequencyUnit.fromValue(bannerWeb.getFrequencyUnit()),
                    bannerWeb.getId(),
                    bannerWeb.getMaxShowCount(),
                    bannerWeb.getPosition(),
                    bannerWeb.getPriority(),
                    bannerWeb.getImageUrl2(),
                    bannerWeb.getShowFrom(),
                    bannerWeb.getShowTo(),
                    bannerWeb.getTitle(),
                    Type.fromValue(bannerWeb.getCampaignContentTypeId()));

            bannerResult.add(banner);

            final ArrayList<BannerCategoryMapping> bannerCategories = new ArrayList<>();

            // setBanner copies the banner id, so every web banner must carry a non-null id. The
            // category mappings are written before the banner row itself.
            for (final Integer category : bannerWeb.getCategories()) {

                final BannerCategoryMapping categoryMapping = new BannerCategoryMapping();
                categoryMapping.setBanner(banner);
                categoryMapping.setCategory(Category.fromValue(category));
                bannerCategoryMappingDao.insertOrReplace(categoryMapping);

                bannerCategories.add(categoryMapping);
            }

            banner.setCategories(bannerCategories);
            bannerDao.insertOrReplace(banner);
        }

        return bannerResult;
    }

    @Override
    public Single<Boolean> checkSyncNeeded(boolean ignoreCache) {
        // Always reports that a sync is needed, whatever ignoreCache says.
        return Single.just(true);
    }

    @Override
    public Maybe syncWithOptions(boolean forceSync, boolean doInitialSync) {
        // Passes this component and both flags to SyncComponentHelper; how the flags are applied
        // is decided there.
        return SyncComponentHelper.syncWithOptions(this, forceSync, doInitialSync);
    }
}
