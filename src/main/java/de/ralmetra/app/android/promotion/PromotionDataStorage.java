/*
 * Persists promotion web responses in the greenDAO session and reads them back for the promotion
 * screens. storeResponse and storeResponsePage each run in one database transaction: they purge
 * mappings whose promotion is gone and replace the stored promotion period, which wipes
 * PROMOTIONS-origin data when the week changes. They then reconcile categories, and updateCategory
 * upserts each product by EAN with its content, image and category mapping rows. savePromotions
 * upserts promotions of a given origin plus their per-EAN periods. Many writes end with
 * daoSession.clear() so later loads read rows instead of entities the session still holds.
 */
package de.ralmetra.app.android.promotion;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.dao.model.Catalog;
import de.ralmetra.app.android.dao.model.CatalogDao;
import de.ralmetra.app.android.dao.model.DaoSession;
import de.ralmetra.app.android.dao.model.PromotionCategoryMappingV2;
import de.ralmetra.app.android.dao.model.PromotionCategoryMappingV2Dao;
import de.ralmetra.app.android.dao.model.PromotionCategoryV2;
import de.ralmetra.app.android.dao.model.PromotionCategoryV2Dao;
import de.ralmetra.app.android.dao.model.PromotionContent;
import de.ralmetra.app.android.dao.model.PromotionContentDao;
import de.ralmetra.app.android.dao.model.PromotionImage;
import de.ralmetra.app.android.dao.model.PromotionImageDao;
import de.ralmetra.app.android.dao.model.PromotionPeriodV2;
import de.ralmetra.app.android.dao.model.PromotionPeriodV2Dao;
import de.ralmetra.app.android.dao.model.PromotionV2;
import de.ralmetra.app.android.dao.model.PromotionV2Dao;
import de.ralmetra.app.android.business.util.DateTimeUtils;
import de.ralmetra.app.android.webservices.model.promotion.Category;
import de.ralmetra.app.android.webservices.model.promotion.Paging;
import de.ralmetra.app.android.webservices.model.promotion.PromotionResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import timber.log.Timber;

public class PromotionDataStorage {

    @VisibleForTesting
    final DaoSession daoSession;
    /**
     * Built once from the time provider's date at construction, so catalog queries on a long-lived
     * instance keep filtering against that moment rather than the current time.
     */
    private final WhereCondition catalogVisibilityCondition;

    PromotionDataStorage(final @NonNull DaoSession daoSession, @NonNull final TimeProvider timeProvider) {
        this.daoSession = daoSession;
        this.catalogVisibilityCondition =
            daoSession.getCatalogDao().queryBuilder()
                .and(CatalogDao.Properties.VisibleFrom.le(timeProvider.getCurrentDate()),
                    CatalogDao.Properties.VisibleUntil.ge(timeProvider.getCurrentDate()));
    }

    /**
     * Loads every mapping and deletes each one whose promotion id no longer loads a row. The
     * session is cleared only when something was deleted, so held entities do not keep pointing at
     * removed mappings.
     */
    private void removeOrphanedMappings() {
        boolean changes = false;
        for (PromotionCategoryMappingV2 mapping : daoSession.getPromotionCategoryMappingV2Dao().loadAll()) {
            PromotionV2 promotion = daoSession.getPromotionV2Dao().load(mapping.getPromotionId());
            if (promotion == null) {
                daoSession.delete(mapping);
                changes = true;
            }
        }
        if (changes) {
            daoSession.clear();
        }
    }

    /**
     * Returns the first category with this UUID, or null when none matches.
     */
    private PromotionCategoryV2 findCategoryByUuid(final String id) {
        final QueryBuilder<PromotionCategoryV2> queryBuilder =
                daoSession.getPromotionCategoryV2Dao().queryBuilder();
        queryBuilder.where(PromotionCategoryV2Dao.Properties.Uuid.eq(id));
        final List<PromotionCategoryV2> results = queryBuilder.build().list();
        if (results == null || results.size() == 0) {
            return null;
        }

        return results.get(0);
    }

    /**
     * Sets the origin, inserts the row and then writes contents and images keyed by the new row
     * id. Images are written only for a non-empty list. The result is re-read by EAN, so callers
     * get the instance loaded from the database.
     */
    private PromotionV2 insertPromotion(@NonNull final PromotionV2 promotion,
                                        @NonNull final PromotionV2.Origin origin) {
        promotion.setOrigin(origin);
        final long id = daoSession.insert(promotion);
        replaceContents(promotion.getContents(), id);
        if (promotion.getImages() != null && promotion.getImages().size() > 0) {
            replaceImages(promotion, id);
        }
        return findPromotionByEan(promotion.getEan()).get();
    }

    /**
     * A null EAN selects the period rows stored without an EAN, which act as the overall promotion
     * period. That case needs IS NULL because an SQL equality test never matches NULL.
     */
    private List<PromotionPeriodV2> loadPromotionPeriods(@Nullable final String ean) {
        final WhereCondition whereCondition;
        if (ean != null) {
            whereCondition = PromotionPeriodV2Dao.Properties.Ean.eq(ean);
        } else {
            whereCondition = PromotionPeriodV2Dao.Properties.Ean.isNull();
        }
        final QueryBuilder<PromotionPeriodV2> qb =
                daoSession.getPromotionPeriodV2Dao().queryBuilder();
        qb.where(whereCondition);

        return qb.list();
    }

    /**
     * Deletes every content row of promotion id, then inserts the given contents re-keyed to that
     * id. Null contents leave the promotion with no content rows, and an empty list has the same
     * effect.
     */
    private void replaceContents(final Iterable<PromotionContent> contents,
                                 final long id) {
        final QueryBuilder<PromotionContent> queryBuilder =
            daoSession.getPromotionContentDao().queryBuilder();
        queryBuilder.where(PromotionContentDao.Properties.PromotionId.eq(id));
        for (PromotionContent content : queryBuilder.list()) {
            daoSession.delete(content);
        }
        if (contents != null) {
            for (PromotionContent content : contents) {
                content.setPromotionId(id);
                daoSession.insert(content);
            }
        }
    }

    /**
     * Clears the promotion's image rows, then inserts new PromotionImage rows that copy only the
     * URL. The incoming objects are never inserted themselves, so ids from another source cannot
     * collide.
     */
    private void replaceImages(final PromotionV2 promotion,
                               final long promotionId) {
        final QueryBuilder<PromotionImage> queryBuilder =
                daoSession.getPromotionImageDao().queryBuilder();
        queryBuilder.where(PromotionImageDao.Properties.PromotionId.eq(promotionId));
        for (PromotionImage image : queryBuilder.list()) {
            daoSession.delete(image);
        }
        for (PromotionImage image : promotion.getImages()) {
            final PromotionImage promotionImage = new PromotionImage();
            promotionImage.setPromotionId(promotionId);
            promotionImage.setImageUrl(image.getImageUrl());
            daoSession.insert(promotionImage);
        }
    }

    /**
     * A null period leaves storage untouched. Otherwise the new period is compared with the first
     * stored global period, and if they differ every PROMOTIONS-origin promotion, every category
     * mapping and every content row is removed before the period is replaced.
     */
    private void storePromotionPeriod(final PromotionPeriodV2 promotionPeriod) {
        if (promotionPeriod == null) {
            return;
        }

        final Optional<PromotionPeriodV2> existingPromotionPeriodOptional =
            Optional.firstOf(loadPromotionPeriods(null));

        if (existingPromotionPeriodOptional.isPresent()) {
            final PromotionPeriodV2 existingPromotionPeriod = existingPromotionPeriodOptional.get();
            // Same week number and in-stores dates in the same weeks. For example, stored week 12
            // starting Monday and incoming week 12 starting Tuesday of that week count as the
            // same, while week 13 triggers the wipe.
            final boolean samePeriod = existingPromotionPeriod != null
                && existingPromotionPeriod.getPromotionWeek()
                    == promotionPeriod.getPromotionWeek()
                && DateTimeUtils.isSameWeek(
                    existingPromotionPeriod.getInStoresFrom(),
                    promotionPeriod.getInStoresFrom())
                && DateTimeUtils.isSameWeek(
                    existingPromotionPeriod.getInStoresUntil(),
                    promotionPeriod.getInStoresUntil());

            if (!samePeriod) {
                final QueryBuilder<PromotionV2> queryBuilder =
                        daoSession.getPromotionV2Dao().queryBuilder();
                queryBuilder
                        .where(PromotionV2Dao.Properties.Origin.eq(PromotionV2.Origin.PROMOTIONS.value()));
                // Deleting through a query leaves previously loaded entities in the session, which
                // is one reason for the clear below.
                queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
                // These two tables are emptied for every promotion, whatever its origin, not just
                // the PROMOTIONS ones deleted above.
                daoSession.getPromotionCategoryMappingV2Dao().deleteAll();
                daoSession.getPromotionContentDao().deleteAll();
            }
        }
        if (existingPromotionPeriodOptional.isPresent()) {
            daoSession.delete(existingPromotionPeriodOptional.get());
        }
        // Clearing before the insert keeps the session from returning entities whose rows were
        // just deleted.
        daoSession.clear();
        daoSession.insert(promotionPeriod);
    }

    /**
     * Finds the category by UUID in the preloaded list, or creates it. It then stores page, name,
     * default flag, more-items flag and product count, and links each incoming product. Returns
     * the page's stored promotions, or null when the category carries no products. Each promotion
     * is also appended to list when it is non-null.
     */
    @Nullable
    private ArrayList<PromotionV2> updateCategory(
        final int page,
        final List<PromotionCategoryV2> dbCategories,
        final List<PromotionV2> list,
        final Category category) {
        PromotionCategoryV2 dbCategory = null;
        final String categoryUuid = category.getId();

        for (PromotionCategoryV2 existingDbCategory : dbCategories) {
            if (existingDbCategory.getUuid().equals(categoryUuid)) {
                dbCategory = existingDbCategory;
                break;
            }
        }
        if (dbCategory == null) {
            dbCategory = new PromotionCategoryV2();
            dbCategory.setUuid(category.getId());
            daoSession.getPromotionCategoryV2Dao().insert(dbCategory);
            // The category is re-read by UUID after the insert, so the code below works on the row
            // as stored. It is not added to dbCategories.
            dbCategory = findCategoryByUuid(category.getId());
        }

        final Paging paging = category.getPaging();


        dbCategory.setCurrentPage(page);
        dbCategory.setName(category.getName());
        dbCategory.setDefaultCategory(category.isDefaultCategory());
        // More items exist only when paging names a next page. A null or empty next value means
        // this was the last page.
        dbCategory.setHasMoreItems(paging != null && !TextUtils.isEmpty(paging.getNext()));

        final List<PromotionV2> givenProducts = category.getProducts();
        // The paging total wins over the list length. For example, paging count 120 with 20
        // products stores 120. With neither paging nor products, the stored count is left as it
        // was.
        if (paging != null) {
            dbCategory.setProductCount(paging.getProductCount());
        } else if (givenProducts != null) {
            dbCategory.setProductCount(givenProducts.size());
        }
        daoSession.update(dbCategory);

        final List<PromotionV2> products = category.getProducts();
        if (products == null || products.size() == 0) {
            return null;
        }

        // set current page to current given page.
        dbCategory.setCurrentPage(page);
        daoSession.update(dbCategory);

        final ArrayList<PromotionV2> promotionsInPage = new ArrayList<>();
        for (final PromotionV2 promotion : category.getProducts()) {

            // All promotions are reloaded for every product, so a promotion inserted earlier in
            // this loop is found by EAN and not inserted twice.
            final List<PromotionV2> promotions =
                    new ArrayList<>(daoSession.getPromotionV2Dao().loadAll());

            // find promotion by ean from db.
            PromotionV2 dbPromotion = null;
            final String ean = promotion.getEan();
            for (PromotionV2 existingPromotion : promotions) {
                if (existingPromotion.getEan().equals(ean)) {
                    dbPromotion = existingPromotion;
                    break;
                }
            }
            if (dbPromotion == null) {
                dbPromotion = insertPromotion(promotion, PromotionV2.Origin.PROMOTIONS);
                promotions.add(dbPromotion);
            }
            // A mapping is added only when none of the promotion's mappings already points to a
            // category with this UUID. This keeps repeated pages from duplicating links.
            boolean alreadyAddedToCategory = false;
            if (dbPromotion != null) {
                final List<PromotionCategoryMappingV2> mappingList = dbPromotion.getMappingList();
                if (mappingList != null) {
                    for (final PromotionCategoryMappingV2 mapping : mappingList) {
                        if (dbCategory.getUuid().equals(mapping.getCategory().getUuid())) {
                            alreadyAddedToCategory = true;
                            break;
                        }
                    }
                }
            }
            if (!alreadyAddedToCategory) {
                final PromotionCategoryMappingV2 mapping = new PromotionCategoryMappingV2();
                mapping.setCategory(dbCategory);
                mapping.setPromotion(dbPromotion);
                daoSession.insert(mapping);
            }
            // Newly inserted promotions also pass through here, so their contents and images are
            // written again from the same incoming object.
            updatePromotion(dbPromotion, promotion, PromotionV2.Origin.PROMOTIONS);
            if (list != null) {
                list.add(dbPromotion);
            }
            promotionsInPage.add(dbPromotion);
        }
        return promotionsInPage;
    }

    /**
     * Copies the display fields of updatedPromotion onto the stored row. A missing stored row is
     * only logged. Contents are always replaced, and a null list clears them, but images are
     * replaced only when the incoming list is non-empty. The origin changes only to PROMOTIONS. A
     * promotion that appears in a category is therefore marked PROMOTIONS, while a later save from
     * another origin keeps that mark.
     */
    private void updatePromotion(final PromotionV2 promotion,
                                 final PromotionV2 updatedPromotion,
                                 @NonNull final PromotionV2.Origin origin) {
        if (promotion == null) {
            Timber.d("update promotion failed: promotion not found in database with ean %s",
                    updatedPromotion.getEan());
        } else {
            promotion.setName(updatedPromotion.getName());
            promotion.setBrand(updatedPromotion.getBrand());
            promotion.setBrandImageUrl(updatedPromotion.getBrandImageUrl());
            promotion.setImageUrl(updatedPromotion.getImageUrl());
            promotion.setSize(updatedPromotion.getSize());
            promotion.setSuperSparTipp(updatedPromotion.getSuperSparTipp());
            promotion.setIdeenwelt(updatedPromotion.getIdeenwelt());
            promotion.setDescription(updatedPromotion.getDescription());
            promotion.setBasicPrice(updatedPromotion.getBasicPrice());
            promotion.setOriginalPrice(updatedPromotion.getOriginalPrice());
            promotion.setPrice(updatedPromotion.getPrice());
            promotion.setEegDetails(updatedPromotion.getEegDetails());
            if (PromotionV2.Origin.PROMOTIONS.equals(origin)) {
                promotion.setOrigin(origin);
            }
            promotion.setAverage(updatedPromotion.getAverage());
            promotion.setNumberOfRatings(updatedPromotion.getNumberOfRatings());

            daoSession.update(promotion);

            replaceContents(updatedPromotion.getContents(), promotion.getId());

            if (updatedPromotion.getImages() != null && updatedPromotion.getImages().size() > 0) {
                replaceImages(updatedPromotion, promotion.getId());
            }

        }
    }

    /**
     * Wraps each promotion in order and flags it when its EAN is on the shopping list. A null EAN
     * list flags none.
     */
    List<ProductListItem> toDisplayModels(final List<PromotionV2> promotions,
                                          final List<String> shoppingListEans) {
        final List<ProductListItem> displayModels = new ArrayList<>();

        for (PromotionV2 promotion : promotions) {
            final boolean onShoppingList = shoppingListEans != null &&
                    shoppingListEans.contains(promotion.getEan());
            displayModels.add(new PromotionDisplayModel(promotion, onShoppingList));
        }
        return displayModels;
    }

    /**
     * Combines the type filter with the visibility window. The limit of one keeps unique() to a
     * single row even when several visible catalogs share the type.
     */
    @NonNull
    Optional<Catalog> findCatalogByType(@NonNull String catalogType) {
        final QueryBuilder<Catalog> queryBuilder = daoSession.getCatalogDao().queryBuilder();

        queryBuilder.where(CatalogDao.Properties.Type.eq(catalogType),
            catalogVisibilityCondition);
        queryBuilder.limit(1);
        return Optional.ofNullable(queryBuilder.unique());
    }

    @NonNull
    List<Catalog> loadCatalogs() {
        final QueryBuilder<Catalog> queryBuilder = daoSession.getCatalogDao().queryBuilder();

        queryBuilder.where(catalogVisibilityCondition);
        return queryBuilder.list();
    }

    /**
     * The query runs only on subscription and emits the first global period, or an empty Optional
     * when none is stored.
     */
    Single<Optional<PromotionPeriodV2>> observePromotionPeriods() {
        final Callable<List<PromotionPeriodV2>> callable = () -> loadPromotionPeriods(null);

        return new SingleFromCallable<>(callable).map(Optional::firstOf);
    }

    /**
     * Returns the first row with this EAN. Other rows sharing the EAN are ignored.
     */
    Optional<PromotionV2> findPromotionByEan(String ean) {
        final QueryBuilder<PromotionV2> queryBuilder =
                daoSession.getPromotionV2Dao().queryBuilder();
        queryBuilder.where(PromotionV2Dao.Properties.Ean.eq(ean));
        final List<PromotionV2> dbPromotionList = queryBuilder.list();
        if (dbPromotionList != null && dbPromotionList.size() != 0) {
            return Optional.of(dbPromotionList.get(0));
        }
        return Optional.empty();
    }

    /**
     * Returns only PROMOTIONS-origin promotions. The join matches each promotion's primary key
     * against the mapping's PromotionId, then keeps mappings for categoryId.
     */
    @VisibleForTesting
    List<PromotionV2> loadPromotionsForCategory(final long categoryId) {
        final QueryBuilder<PromotionV2> queryBuilder = daoSession.getPromotionV2Dao().queryBuilder();
        queryBuilder.where(PromotionV2Dao.Properties.Origin.eq(PromotionV2.Origin.PROMOTIONS.value()));
        queryBuilder
                .join(PromotionCategoryMappingV2.class, PromotionCategoryMappingV2Dao.Properties.PromotionId)
                .where(PromotionCategoryMappingV2Dao.Properties.CategoryId.eq(categoryId));
        return queryBuilder.list();
    }

    /**
     * Does nothing once the emitter is disposed. An unknown UUID is reported as an error;
     * otherwise the category is emitted once and the stream completes.
     */
    public void emitCategory(final String categoryId, final ObservableEmitter emitter) {
        if (!emitter.isDisposed()) {
            final PromotionCategoryV2 category = findCategoryByUuid(categoryId);
            if (category == null) {
                emitter.onError(new RuntimeException("category '" + categoryId + "' not found"));
            } else {
                emitter.onNext(category);
                emitter.onComplete();
            }
        }
    }

    /**
     * Throws for an unknown UUID instead of returning an empty list.
     */
    public List findPromotionsByCategory(final String categoryUuid) {
        final PromotionCategoryV2 category = findCategoryByUuid(categoryUuid);
        if (category == null) {
            throw new RuntimeException("category not found");
        }

        return loadPromotionsForCategory(category.getId());
    }

    /**
     * An unknown category emits false rather than an error. A known one emits true when at least
     * one mapping row references it.
     */
    public void emitCategoryHasPromotions(final String categoryId, final ObservableEmitter emitter) {
        if (!emitter.isDisposed()) {
            final PromotionCategoryV2 category = findCategoryByUuid(categoryId);
            boolean hasPromotions = false;
            if (category != null) {
                final QueryBuilder<PromotionCategoryMappingV2> qb = daoSession.getPromotionCategoryMappingV2Dao().queryBuilder();
                qb.where(PromotionCategoryMappingV2Dao.Properties.CategoryId.eq(category.getId()));
                if (qb.count() > 0) {
                    hasPromotions = true;
                }
            }
            emitter.onNext(hasPromotions);
            emitter.onComplete();
        }
    }

    /**
     * Upserts each promotion by EAN and adds the stored instance to newList in input order. When
     * the incoming promotion carries periods, that EAN's stored periods are deleted and replaced,
     * with the EAN stamped on each. Null periods keep the stored ones, and an empty list deletes
     * them all. The method opens no transaction itself.
     */
    public void savePromotions(final List<PromotionV2> promotions,
                               final PromotionV2.Origin origin, final List<PromotionV2> newList) {
        for (final PromotionV2 promotion :  promotions) {
            final Optional<PromotionV2> dbPromotionOptional = findPromotionByEan(promotion.getEan());
            if (dbPromotionOptional.isPresent()) {
                updatePromotion(dbPromotionOptional.get(), promotion, origin);
                newList.add(dbPromotionOptional.get());
            } else {
                newList.add(insertPromotion(promotion, origin));
            }
            final List<PromotionPeriodV2> promotionPeriods =
                    promotion.getPromotionPeriods();

            final String ean = promotion.getEan();

            if (promotionPeriods != null) {

                final QueryBuilder<PromotionPeriodV2> queryBuilder =
                        daoSession.getPromotionPeriodV2Dao().queryBuilder();
                queryBuilder.where(PromotionPeriodV2Dao.Properties.Ean.eq(ean));
                queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
                for (PromotionPeriodV2 promotionPeriod : promotionPeriods) {
                    promotionPeriod.setEan(ean);
                    daoSession.insert(promotionPeriod);
                }
            }
        }
    }

    /**
     * Stores one page of a paginated response inside a transaction and returns the stored
     * promotions of every category on that page. A page number of 1 or less restarts the given
     * category from scratch, while later pages only add to it.
     */
    public List storeResponsePage(
        final PromotionResponse response,
        final int page,
        final PromotionCategoryV2 dbCategory) {

        final Database database = daoSession.getDatabase();
        final ArrayList<PromotionV2> retPromotions = new ArrayList<>();
        database.beginTransaction();
        try {

        removeOrphanedMappings();

        final PromotionPeriodV2 promotionPeriod = response.getPromotionPeriod();
        storePromotionPeriod(promotionPeriod);

        // drop products
        if (page <= 1 && dbCategory != null) {
            // remove all mappings and remove promotion if not used in other category
            for (PromotionV2 promotion : loadPromotionsForCategory(dbCategory.getId())) {
                final QueryBuilder<PromotionCategoryMappingV2> qb0 =
                        daoSession.getPromotionCategoryMappingV2Dao().queryBuilder();
                qb0.where(PromotionCategoryMappingV2Dao.Properties.CategoryId.eq(dbCategory.getId()),
                        PromotionCategoryMappingV2Dao.Properties.PromotionId.eq(promotion.getId()));
                qb0.buildDelete().executeDeleteWithoutDetachingEntities();
                // remove promotion, if not used in any other category

                final QueryBuilder<PromotionCategoryMappingV2> qb1 =
                        daoSession.getPromotionCategoryMappingV2Dao().queryBuilder();
                qb1.where(PromotionCategoryMappingV2Dao.Properties.PromotionId.eq(promotion.getId()));
                // No mapping left means no category uses the promotion any more.
                if (qb1.count() <= 0) {
                    daoSession.delete(promotion);
                }
            }
        }


        final List<PromotionCategoryV2> dbCategories =
                daoSession.getPromotionCategoryV2Dao().loadAll();
        final List<Category> categories = response.getCategories();

        // Null categories are handled as an empty list, so only the period and orphan cleanup take
        // effect.
        for (final Category category : categories != null ? categories : new ArrayList<Category>()) {
            final ArrayList<PromotionV2> storedPromotions = updateCategory(
                    page,
                    dbCategories,
                    retPromotions,
                    category);
            if (storedPromotions == null) {
                continue;
            }
            // The response's products are swapped for the stored entities so callers see database
            // ids. Categories without products keep their original list.
            category.setProducts(storedPromotions);
        }
        database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        daoSession.clear();
        return retPromotions;
    }

    /**
     * Applies a full response inside one transaction. Catalogs are replaced wholesale, and the
     * response gets back only the currently visible ones. Stored categories missing from the
     * response are removed, together with their promotions that no other category maps. Each
     * incoming category is then stored as page 1.
     */
    Observable<PromotionResponse> storeResponse(final PromotionResponse response) {
        final Database database = daoSession.getDatabase();
        database.beginTransaction();
        try {

        removeOrphanedMappings();

        final PromotionPeriodV2 promotionPeriod = response.getPromotionPeriod();
        storePromotionPeriod(promotionPeriod);

        final List<Catalog> catalogs = response.getCatalogs();
        final AbstractDao<Catalog, ?> catalogDao = daoSession.getCatalogDao();
        // Every catalog row is dropped first, so catalogs absent from the response disappear; null
        // catalogs leave the table empty.
        catalogDao.deleteAll();
        if (catalogs != null) {
            catalogDao.saveInTx(catalogs);
        }
        response.setCatalogs(loadCatalogs());

        final List<Category> categories = response.getCategories();

        if (categories != null) {
            // For example, with stored categories A, B and C and incoming A and C, only B is
            // removed.
            final ArrayList<String> incomingCategoryUuidList = new ArrayList<>();
            for (final Category category : categories) {
                incomingCategoryUuidList.add(category.getId());
            }

            // remove those categories, which are not available anymore
            final List<PromotionCategoryV2> dbCategories =
                    daoSession.getPromotionCategoryV2Dao().loadAll();
            for (PromotionCategoryV2 promotionCategory : dbCategories) {
                if (incomingCategoryUuidList.contains(promotionCategory.getUuid())) {
                    continue;
                }

                // promotions of this category should be affected.
                final List<PromotionV2> promotions = loadPromotionsForCategory(promotionCategory.getId());

                // remove mappings
                final QueryBuilder<PromotionCategoryMappingV2> queryBuilder =
                        daoSession.getPromotionCategoryMappingV2Dao().queryBuilder();
                queryBuilder.where(
                        PromotionCategoryMappingV2Dao.Properties.CategoryId.eq(promotionCategory.getId()));
                queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();

                // remove category
                final QueryBuilder<PromotionCategoryV2> qbDrop =
                        daoSession.getPromotionCategoryV2Dao().queryBuilder();
                qbDrop.where(
                        PromotionCategoryV2Dao.Properties.Id.eq(promotionCategory.getId()));
                qbDrop.buildDelete().executeDeleteWithoutDetachingEntities();

                // check the promotions of obsolete categories and remove those which are not related to another category.
                for (final PromotionV2 promotion : promotions) {
                    final QueryBuilder<PromotionCategoryMappingV2> qb =
                            daoSession.getPromotionCategoryMappingV2Dao().queryBuilder();
                    qb.where(PromotionCategoryMappingV2Dao.Properties.PromotionId.eq(promotion.getId()));
                    final List<PromotionCategoryMappingV2> mappings = qb.list();
                    // Any remaining mapping means another category still uses the promotion, so it
                    // is kept.
                    if (mappings.size() > 0) {
                        continue;
                    }
                    daoSession.delete(promotion);
                }
            }
        }

        final List<PromotionCategoryV2> dbCategories =
                daoSession.getPromotionCategoryV2Dao().loadAll();

        final List<Category> incomingCategories = response.getCategories();

        // The early return still runs the finally block, so the transaction is ended and the
        // session cleared.
        if (incomingCategories == null || incomingCategories.isEmpty()) {
            database.setTransactionSuccessful();
            return new ObservableJust<>(response);
        }

        for (int i = 0; i < incomingCategories.size(); i++) {
            // A null list is passed so no promotions are collected; the response carries them
            // instead through setProducts.
            final ArrayList<PromotionV2> promotions = updateCategory(
                1,
                dbCategories,
                null,
                incomingCategories.get(i));
            if (promotions == null) {
                continue;
            }
            incomingCategories.get(i).setProducts(promotions);
        }
        database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            daoSession.clear();
        }
        return new ObservableJust<>(response);
    }

    /**
     * runInTx runs the save synchronously, so newList is complete when it is returned.
     */
    List<PromotionV2> savePromotionsInTx(@NonNull final List<PromotionV2> promotions,
                                                @NonNull final PromotionV2.Origin origin) {
        final List<PromotionV2> newList = new ArrayList<>();
        final Runnable runnable = () -> savePromotions(promotions, origin, newList);
        daoSession.runInTx(runnable);
        return newList;
    }

}
