/*
 * Stores shopping lists, their positions, per-list history items, position coupon EANs and an
 * audit trail of quantity changes through one greenDAO DaoSession. Changes to positions made
 * through savePositionWithAudit, takePosition and movePositionsToHistory also record an audit
 * object whose quantity is the signed change. Each one saved that way posts
 * ShoppingAuditTrailWrittenEvent. Titles are matched case-insensitively by comparing lower(column)
 * with a lowercased argument, and lists are limited to the account from AccountInfo. The Single
 * and Completable methods only wrap the synchronous ones and do their work when subscribed.
 */
package de.ralmetra.app.android.shopping;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.dao.model.DaoSession;
import de.ralmetra.app.android.business.dao.model.Position;
import de.ralmetra.app.android.business.dao.model.PositionCouponEan;
import de.ralmetra.app.android.business.dao.model.PositionCouponEanDao;
import de.ralmetra.app.android.business.dao.model.PositionDao;
import de.ralmetra.app.android.business.dao.model.ShoppingAuditTrailObject;
import de.ralmetra.app.android.business.dao.model.ShoppingAuditTrailObjectDao;
import de.ralmetra.app.android.business.dao.model.ShoppingHistoryItem;
import de.ralmetra.app.android.business.dao.model.ShoppingHistoryItemDao;
import de.ralmetra.app.android.business.dao.model.ShoppingList;
import de.ralmetra.app.android.business.dao.model.ShoppingListDao;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import timber.log.Timber;

/**
 * Lombok generates a package-private constructor taking the three final fields in declaration
 * order: session, time provider, account info.
 */
@RequiredArgsConstructor(access = AccessLevel.PACKAGE)
class ShoppingDataStorage {
    private final DaoSession daoSession;
    private final TimeProvider timeProvider;
    private final AccountInfo accountInfo;

    private void saveAuditTrail(ShoppingAuditTrailObject trailObject) {
        // A null object or a zero change is only logged, with no row and no event. For example,
        // saving a position whose quantity stays at 3 gives a difference of 0 and ends here.
        if (trailObject == null || trailObject.getQuantity() == 0) {
            Timber.w("This should not happen....");
        } else {
            daoSession.getShoppingAuditTrailObjectDao().save(trailObject);
            EventBus.getDefault().post(new ShoppingAuditTrailWrittenEvent());
        }
    }

    private WhereCondition.StringCondition lowerCaseCondition(String condition, String arg) {
        // The column name is joined into the SQL text while the value is bound as a parameter; arg
        // must be non-null, so callers check title first.
        return new WhereCondition.StringCondition("lower(" + condition + ")=?", arg.toLowerCase());
    }

    private void deletePosition(Position position) {
        // The trail is built before the delete so it copies the row's values; a quantity of 2 is
        // logged as -2.
        ShoppingAuditTrailObject trailObject = createAuditTrail(position);
        trailObject.setQuantity(0 - position.getQuantity());
        DaoSession session = daoSession;
        session.getPositionDao().delete(position);

        saveAuditTrail(trailObject);
    }

    private ShoppingAuditTrailObject createAuditTrail(Position position) {
        // Copies identity and sort fields only; every caller sets the quantity itself.
        ShoppingAuditTrailObject trailObject = new ShoppingAuditTrailObject();
        trailObject.setTitle(position.getTitle());
        trailObject.setEan(position.getEan());
        trailObject.setListId(position.getListId());
        trailObject.setTimestamp(timeProvider.getCurrentDate());
        trailObject.setSortDate(position.getSortDate());
        trailObject.setOrigin(position.getOrigin());
        return trailObject;
    }

    Single<Position> savePositionAsync(@NonNull Position position, boolean update, boolean writeAuditTrail) {
        // Nothing runs until subscription, and no scheduler is set, so the work runs on the
        // subscribing thread; note the argument order differs from savePositionWithAudit.
        return new SingleFromCallable<Position>(() -> savePositionWithAudit(update, position, writeAuditTrail));
    }

    void saveHistoryItem(@NonNull ShoppingHistoryItem item) {
        // Plain saves with no audit trail and no event.
        daoSession.getShoppingHistoryItemDao().save(item);
    }

    void savePosition(@NonNull Position position) {
        daoSession.getPositionDao().save(position);
    }

    /**
     * Logs each position's full quantity as a positive change in one transaction. It skips
     * saveAuditTrail, so zero quantities are stored and no event is posted; it returns true in
     * every case.
     */
    boolean logPositions(@NonNull final Iterable<Position> positions) {
        final List<ShoppingAuditTrailObject> trailObjects = new ArrayList<>();

        for (Position position : positions) {
            ShoppingAuditTrailObject trailObject = createAuditTrail(position);
            trailObject.setQuantity(position.getQuantity());
            trailObjects.add(trailObject);
        }

        if (!trailObjects.isEmpty()) {
            daoSession.getShoppingAuditTrailObjectDao().saveInTx(trailObjects);
        }

        return true;
    }

    Completable movePositionsToHistoryAsync(@NonNull Iterable<Position> positions, boolean moveToHistory) {
        // runInTx makes the deletes, audit rows and history saves commit together, or roll back if
        // any step throws.
        return new CompletableFromAction(() -> daoSession.runInTx(() ->
            movePositionsToHistory(positions, moveToHistory)));
    }

    void deleteHistory(@NonNull String title, long listId, String ean) {
        QueryBuilder<ShoppingHistoryItem> builder = historyQuery(listId, title, ean);
        // The bulk delete leaves deleted entities in the session cache, so clear() empties the
        // whole cache, not just the deleted rows.
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();
    }

    @VisibleForTesting
    QueryBuilder<ShoppingHistoryItem> historyQuery(long listId, String title, String ean) {
        final QueryBuilder<ShoppingHistoryItem> builder = daoSession.getShoppingHistoryItemDao().queryBuilder();
        builder.where(ShoppingHistoryItemDao.Properties.ListId.eq(listId));

        if (title != null) {
            builder.where(lowerCaseCondition(ShoppingHistoryItemDao.Properties.Title.columnName, title.toLowerCase()));
        }

        if (ean != null) {
            builder.where(ShoppingHistoryItemDao.Properties.Ean.eq(ean));
        } else {
            builder.where(ShoppingHistoryItemDao.Properties.Ean.isNull());
        }

        return builder;
    }

    /**
     * The history entry of the list with this title (ignoring case) and EAN; null when there is
     * none.
     */
    ShoppingHistoryItem loadHistoryItem(long listId, @NonNull String title, String ean) {
        // greenDAO's unique() throws if more than one row matches.
        return historyQuery(listId, title, ean).unique();
    }

    /**
     * Moves every position of the list to its history when subscribed, as the current version's
     * clearList does.
     */
    Completable clearList(@NonNull ShoppingList list) {
        // Deferring reads the positions at subscription time rather than when clearList is called.
        return Completable.defer(() -> movePositionsToHistoryAsync(positionsForList(list), true));
    }

    public void deleteHistoryForList(long listId) {
        QueryBuilder<ShoppingHistoryItem> builder = daoSession.getShoppingHistoryItemDao().queryBuilder();
        builder.where(ShoppingHistoryItemDao.Properties.ListId.eq(listId));
        // As in deleteHistory, the cache is cleared after a bulk delete that leaves entities
        // attached.
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();
    }

    public List<Position> positionsForList(ShoppingList list) {
        QueryBuilder<Position> builder = daoSession.getPositionDao().queryBuilder();
        builder.where(PositionDao.Properties.ListId.eq(list.getId()));
        // Newest sortDate first, the reverse of positionsSortedAsync.
        builder.orderDesc(PositionDao.Properties.SortDate);
        List<Position> positions = builder.list();
        return positions;
    }

    public ShoppingList createList(String title) {
        ShoppingList list = new ShoppingList();
        list.setTitle(title);
        list.setAccountId(accountInfo.getAccountId());
        // The insert assigns the list its id; the list belongs to the current account.
        daoSession.getShoppingListDao().insert(list);
        return list;
    }

    public void deleteHistoryItem(ShoppingHistoryItem item) {
        daoSession.delete(item);
    }

    /**
     * Each element must be a Position, or the cast throws ClassCastException. Each one is deleted
     * with a negative audit entry. With moveToHistory, a history item matched by list,
     * case-insensitive title and EAN is reused or created, then overwritten with the position's
     * title casing, brand, images and the current time. This method opens no transaction itself.
     */
    public void movePositionsToHistory(Iterable positions, boolean moveToHistory) {
        for (Position position : (Iterable<Position>) positions) {
            deletePosition(position);

            if (moveToHistory) {
                Long listId = position.getListId();
                String title = position.getTitle();

                AbstractDao<ShoppingHistoryItem, Long> historyDao = daoSession.getShoppingHistoryItemDao();

                QueryBuilder<ShoppingHistoryItem> builder = historyQuery(listId, title, position.getEan());

                ShoppingHistoryItem historyItem = builder.unique();

                if (historyItem == null) {
                    historyItem = new ShoppingHistoryItem();
                    historyItem.setListId(listId);
                }

                historyItem.setTitle(title);
                historyItem.setEan(position.getEan());
                historyItem.setBrand(position.getBrand());
                historyItem.setImageUrl(position.getImageUrl());
                historyItem.setEegImageUrl(position.getEegImageUrl());
                historyItem.setLastUpdated(timeProvider.getCurrentDate());

                historyDao.save(historyItem);
            }
        }
    }

    public void deleteAuditTrails(Iterable auditTrails) {
        ShoppingAuditTrailObjectDao dao = daoSession.getShoppingAuditTrailObjectDao();
        dao.deleteInTx(auditTrails);
    }

    /**
     * Attention: That method deletes the position.
     */
    public Position takePosition(String title, String ean, long listId) {
        // Unlike historyQuery and findPosition, a null title here matches only rows whose title is
        // null.
        WhereCondition checkTitle = null;

        if (title != null) {
            checkTitle = lowerCaseCondition(PositionDao.Properties.Title.columnName, title);
        } else {
            checkTitle = PositionDao.Properties.Title.isNull();
        }

        WhereCondition checkEan = null;

        if (ean != null) {
            checkEan = PositionDao.Properties.Ean.eq(ean);
        } else {
            checkEan = PositionDao.Properties.Ean.isNull();
        }

        QueryBuilder<Position> positionQueryBuilder = daoSession.getPositionDao().queryBuilder();
        positionQueryBuilder.where(PositionDao.Properties.ListId.eq(listId), checkTitle, checkEan);

        Position foundPos = positionQueryBuilder.unique();

        if (foundPos != null) {
            // The deletion also writes an audit entry with the negated quantity, and the removed
            // position is still returned.
            deletePosition(foundPos);
        }

        return foundPos;
    }

    public Optional<ShoppingList> findListByTitle(String title) {
        QueryBuilder<ShoppingList> listQueryBuilder = daoSession.getShoppingListDao().queryBuilder();
        // Title equality here is exact and case-sensitive, and limited to the current account.
        listQueryBuilder.where(ShoppingListDao.Properties.Title.eq(title), ShoppingListDao.Properties.AccountId.eq(accountInfo.getAccountId()));

        return Optional.ofNullable(listQueryBuilder.unique());
    }

    public Optional<Position> findPosition(long listId, String title, String ean) {
        QueryBuilder<Position> positionQueryBuilder = daoSession.getPositionDao().queryBuilder();
        // A null title is ignored, while a null EAN requires a null EAN column.
        positionQueryBuilder.where(PositionDao.Properties.ListId.eq(listId));

        if (title != null) {
            WhereCondition titleCondition = lowerCaseCondition(PositionDao.Properties.Title.columnName, title);
            positionQueryBuilder.where(titleCondition);
        }

        if (ean != null) {
            positionQueryBuilder.where(PositionDao.Properties.Ean.eq(ean));
        } else {
            positionQueryBuilder.where(PositionDao.Properties.Ean.isNull());
        }

        return Optional.ofNullable(positionQueryBuilder.unique());
    }

    public Position loadPosition(long id) {
        // greenDAO returns null when no row has this id.
        return daoSession.getPositionDao().load(id);
    }

    public List<ShoppingAuditTrailObject> unsyncedAuditTrails(long listId) {
        QueryBuilder<ShoppingAuditTrailObject> builder = daoSession.getShoppingAuditTrailObjectDao().queryBuilder();

        // Selects rows whose SyncPending flag is false, newest timestamp first.
        builder.where(ShoppingAuditTrailObjectDao.Properties.ListId.eq(listId), ShoppingAuditTrailObjectDao.Properties.SyncPending.eq(Boolean.FALSE));
        builder.orderDesc(ShoppingAuditTrailObjectDao.Properties.Timestamp);

        return builder.list();
    }

    public List<ShoppingList> allLists() {
        QueryBuilder<ShoppingList> builder = daoSession.getShoppingListDao().queryBuilder();
        builder.where(ShoppingListDao.Properties.AccountId.eq(accountInfo.getAccountId()));
        return builder.list();
    }

    public List<ShoppingHistoryItem> historyItemsForList(long listId, Integer limit) {
        QueryBuilder<ShoppingHistoryItem> builder = daoSession.getShoppingHistoryItemDao().queryBuilder();
        builder.where(ShoppingHistoryItemDao.Properties.ListId.eq(listId));
        // Oldest lastUpdated first; a null limit returns every item of the list.
        builder.orderAsc(ShoppingHistoryItemDao.Properties.LastUpdated);

        if (limit != null) {
            builder.limit(limit);
        }

        return builder.list();
    }

    /**
     * Cuts titles longer than 255 chars to their first 255 in audit rows, positions and history
     * items. Each table is rewritten in full, including unchanged rows.
     */
    public void truncateTitles() {
        List<ShoppingAuditTrailObject> objectList = daoSession.getShoppingAuditTrailObjectDao().loadAll();

        for (ShoppingAuditTrailObject object : objectList) {
            if (object.getTitle() != null && object.getTitle().length() > 255) {
                object.setTitle(object.getTitle().substring(0, 255));
            }
        }

        daoSession.getShoppingAuditTrailObjectDao().updateInTx(objectList);

        List<Position> positionList = daoSession.getPositionDao().loadAll();

        for (Position position : positionList) {
            if (position.getTitle() != null && position.getTitle().length() > 255) {
                position.setTitle(position.getTitle().substring(0, 255));
            }
        }

        daoSession.getPositionDao().updateInTx(positionList);

        List<ShoppingHistoryItem> historyItems = daoSession.getShoppingHistoryItemDao().loadAll();

        for (ShoppingHistoryItem item : historyItems) {
            if (item.getTitle() != null && item.getTitle().length() > 255) {
                item.setTitle(item.getTitle().substring(0, 255));
            }
        }

        daoSession.getShoppingHistoryItemDao().updateInTx(historyItems);
    }

    public Position savePositionWithAudit(boolean update, Position position, boolean writeAuditTrail) {
        // The sort date is renewed on every update, and on a first save only if none was given.
        if (update || (position.getPrimaryId() == null && position.getSortDate() == null)) {
            position.setSortDate(timeProvider.getCurrentDate());
        }

        final AbstractDao<Position, Long> dao = daoSession.getPositionDao();
        ShoppingAuditTrailObject trailObject = null;

        if (writeAuditTrail) {
            trailObject = createAuditTrail(position);

            // A new position is always logged as +1, whatever its quantity.
            if (position.getPrimaryId() == null) {
                trailObject.setQuantity(1);
            } else {
                // Detaching makes the load below read the stored row instead of the same cached
                // instance. That row must exist, or getQuantity throws NullPointerException.
                dao.detach(position);
                Position old = dao.load(position.getPrimaryId());
                int oldQuantity = old.getQuantity();
                int newQuantity = position.getQuantity();
                int diff = Math.abs(newQuantity - oldQuantity);
                // The result equals new minus old: 2→5 gives 3 and 5→2 gives -3.
                diff = oldQuantity > newQuantity ? diff * -1 : diff;

                trailObject.setQuantity(diff);
            }
        }

        dao.save(position);

        if (writeAuditTrail) {
            // The trail is written only after the position is saved.
            saveAuditTrail(trailObject);
        }

        return position;
    }

    public void setAuditSyncPending(Iterable auditTrails, boolean syncPending) {
        // Elements must be ShoppingAuditTrailObject; the flags are set in memory and then saved in
        // one transaction.
        for (ShoppingAuditTrailObject auditTrail : (Iterable<ShoppingAuditTrailObject>) auditTrails) {
            auditTrail.setSyncPending(syncPending);
        }

        ShoppingAuditTrailObjectDao dao = daoSession.getShoppingAuditTrailObjectDao();
        dao.saveInTx(auditTrails);
    }

    public void savePositionCouponEans(Position position, Iterable eans) {
        if (position.getPrimaryId() == null) {
            // A primary id is required because the coupon rows refer to it.
            throw new IllegalArgumentException("Position has to be persited!");
        }

        QueryBuilder<PositionCouponEan> builder = daoSession.getPositionCouponEanDao().queryBuilder();
        builder.where(PositionCouponEanDao.Properties.PositionId.eq(position.getPrimaryId()));
        // Existing coupon EANs are replaced: all are deleted first, so null eans just clears them.
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();

        if (eans != null) {
            List<PositionCouponEan> couponEans = new ArrayList<>();
            PositionCouponEan obj = null;

            for (String ean : (Iterable<String>) eans) {
                // Each row gets a null id so that saving inserts it, and is linked to the
                // position.
                obj = new PositionCouponEan(ean, null, position.getPrimaryId());
                couponEans.add(obj);
            }

            daoSession.getPositionCouponEanDao().saveInTx(couponEans);
        }
    }

    Single<List<Position>> positionsSortedAsync(long listId) {
        return new SingleFromCallable<List<Position>>(() -> {
            QueryBuilder<Position> builder = daoSession.getPositionDao().queryBuilder();
            builder.where(PositionDao.Properties.ListId.eq(listId));
            builder.orderAsc(PositionDao.Properties.SortDate);
            List<Position> positions = builder.list();
            // Oldest sortDate first, and an empty list in place of null.
            return positions != null ? positions : Collections.<Position>emptyList();
        });
    }
}
