/*
 * Room data access for coupons of type 12 that carry a campaign id, and for their product EAN
 * mappings. Every call goes through the shared AppDatabase_Impl. One-shot reads run via
 * DBUtil.performSuspending, while the two observe methods return Flows that re-run their query
 * whenever the coupons or coupon_product_ean_mappings table changes. Coupon rows and their
 * mappings are assembled by CouponDao_Impl.__queryCouponsWithMappings, and fetchProductEanMappings
 * loads mapping rows into a map keyed by coupon id.
 */
package de.ralmetra.app.persistence.dao;

import androidx.collection.ArrayMap;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.c;

import de.ralmetra.app.persistence.AppDatabase_Impl;
import de.ralmetra.app.persistence.model.CouponProductEanMappingEntity;
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class LegacyCampaignDao_Impl extends LegacyCampaignDao {
    public final AppDatabase_Impl database;

    public LegacyCampaignDao_Impl(AppDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public final Object countLegacyCampaigns(long id, Continuation continuation) {
        // The second and third arguments make this a read-only call outside a transaction, and the
        // id travels with the block object built here.
        return DBUtil.performSuspending(this.database, true, false, new c(8, id), continuation);
    }

    @Override
    public final Object deleteLegacyCampaigns(long id, Continuation continuation) {
        // This call is read-only but runs inside a transaction. It selects wallet coupons
        // (is_in_wallet_local=1) of type 12 with a campaign id whose show_to lies after the given
        // value, highest priority first, then latest show_to, with ascending id breaking ties.
        return DBUtil.performSuspending(this.database, true, true, connection ->
                CouponDao_Impl.__queryCouponsWithMappings(connection,
                        "\n      select * from coupons\n      where is_in_wallet_local=1\n         and type=12\n         and campaign_id is not null\n         and show_to > ?\n      order by priority desc, show_to desc, id asc\n    ",
                        statement -> {
                            // The single placeholder is the show_to bound, so the id argument is
                            // compared against show_to.
                            statement.bindLong(1, id);
                            return Unit.INSTANCE;
                        }), continuation);
    }

    @Override
    public final Flow<List<CouponWithProductEanMappings>> observeLegacyCampaigns(long start, long end) {
        // Listing both tables makes the Flow re-query when either a coupon or one of its EAN
        // mappings changes.
        final String[] tableNames = {"coupon_product_ean_mappings", "coupons"};
        // The query object takes the DAO and both bounds, with end passed before start.
        final LegacyCampaignCouponsWalletQuery legacyCampaignCouponsWalletQuery = new LegacyCampaignCouponsWalletQuery(this, end, start);
        return FlowUtil.createFlow(this.database, true, tableNames, legacyCampaignCouponsWalletQuery);
    }

    @Override
    public final Flow<List<CouponWithProductEanMappings>> observeLegacyCampaignWindow(long start, long end) {
        final String[] tableNames = {"coupon_product_ean_mappings", "coupons"};
        final LegacyCampaignCouponsQuery legacyCampaignCouponsQuery = new LegacyCampaignCouponsQuery(this, end, start);
        return FlowUtil.createFlow(this.database, true, tableNames, legacyCampaignCouponsQuery);
    }

    @Override
    public final Object getLegacyCampaignByCode(String code, Continuation continuation) {
        // This is an exact text match on campaign_id, with no wallet or show_to filter, read-only
        // inside a transaction.
        return DBUtil.performSuspending(this.database, true, true, connection ->
                CouponDao_Impl.__queryCouponsWithMappings(connection,
                        "select * from coupons where type=12 and campaign_id = ?",
                        statement -> {
                            statement.bindText(1, code);
                            return Unit.INSTANCE;
                        }), continuation);
    }

    // Fills the map's lists with the EAN mappings of the coupon ids in its keys; large maps are fetched in chunks.
    public final void fetchProductEanMappings(SQLiteConnection connection, ArrayMap map) {
        Set keys = map.keySet();
        // An empty map needs no query and is left as it is.
        if (keys.isEmpty()) {
            return;
        }
        // 999 matches SQLite's classic limit on bound parameters. Larger maps are split by
        // recursiveFetchArrayMap, so 2,500 ids are handled in pieces of at most 999, each handed
        // to the callback built with this DAO and the connection.
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, true, (kotlin.jvm.functions.Function1) new DaoDispatchFunction(7, this, connection));
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `coupon_id`,`product_ean` FROM `coupon_product_ean_mappings` WHERE `coupon_id` IN (");
        // One placeholder is added per key, so three coupon ids give IN (?,?,?).
        StringUtil.appendPlaceholders(builder, keys.size());
        SQLiteStatement statement = connection.prepare(builder.append(")").toString());
        int index = 1;
        // Parameters are numbered from 1 in the key set's iteration order, and every key must be a
        // String for the cast to hold.
        for (String key : (Set<String>) keys) {
            statement.bindText(index, key);
            index++;
        }
        try {
            int couponIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "coupon_id");
            // Without a coupon_id column nothing is filled, and the finally block still closes the
            // statement.
            if (couponIdIndex == -1) {
                return;
            }
            while (statement.step()) {
                // Rows are matched back to the map by coupon id. The caller must have put an
                // ArrayList under each key, and rows with no list are skipped.
                ArrayList arrayList = (ArrayList) map.get(statement.getText(couponIdIndex));
                if (arrayList != null) {
                    // Columns 0 and 1 are coupon_id and product_ean, in the order the SELECT lists
                    // them.
                    arrayList.add(new CouponProductEanMappingEntity(statement.getText(0), statement.getText(1)));
                }
            }
        } finally {
            statement.close();
        }
    }
}
