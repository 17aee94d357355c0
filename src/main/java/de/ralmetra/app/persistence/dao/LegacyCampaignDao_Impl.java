package de.ralmetra.app.persistence.dao;

import androidx.collection.ArrayMap;
import androidx.compose.foundation.text.input.a_2;
import androidx.compose.material3.l1_2;
import androidx.room.coroutines.FlowUtil;
import androidx.room.coroutines.FlowUtil$createFlow$$inlined$map$1;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.c;

import de.ralmetra.app.android.ui.dorrilia.DorriLiaLambda;
import de.ralmetra.app.persistence.AppDatabase_Impl;
import de.ralmetra.app.persistence.model.CouponProductEanMappingEntity;

import java.util.ArrayList;
import java.util.Set;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for legacy campaigns over AppDatabase_Impl. Each suspend method passes a callback plus
 * two boolean flags to DBUtil, and the flag pair differs per method, so keep each pair with its
 * own method when editing.
 */
public final class LegacyCampaignDao_Impl extends LegacyCampaignDao {
    public final AppDatabase_Impl database;

    public LegacyCampaignDao_Impl(AppDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public final Object countLegacyCampaigns(long id, Continuation continuation) {
        return DBUtil.f(this.database, continuation, new c(8, id), true, false);
    }

    @Override
    public final Object deleteLegacyCampaigns(long id, Continuation continuation) {
        return DBUtil.f(this.database, continuation, new l1_2(this, id, 5), true, true);
    }

    @Override
    public final FlowUtil$createFlow$$inlined$map$1 observeLegacyCampaigns(long start, long end) {
        // The flow is re-queried when either listed table changes, so every table the query reads
        // must appear here or its edits go unnoticed.
        final String[] tableNames = {"coupon_product_ean_mappings", "coupons"};
        // The query constructor takes end before start, the reverse of this method's parameters.
        // Swapping them would silently flip the window.
        final LegacyCampaignCouponsWalletQuery legacyCampaignCouponsWalletQuery = new LegacyCampaignCouponsWalletQuery(this, end, start);
        return FlowUtil.createFlow(this.database, true, tableNames, legacyCampaignCouponsWalletQuery);
    }

    @Override
    public final FlowUtil$createFlow$$inlined$map$1 observeLegacyCampaignWindow(long start, long end) {
        final String[] tableNames = {"coupon_product_ean_mappings", "coupons"};
        // Same reversed argument order as in observeLegacyCampaigns: end first, then start.
        final LegacyCampaignCouponsQuery legacyCampaignCouponsQuery = new LegacyCampaignCouponsQuery(this, end, start);
        return FlowUtil.createFlow(this.database, true, tableNames, legacyCampaignCouponsQuery);
    }

    @Override
    public final Object getLegacyCampaignByCode(String code, Continuation continuation) {
        return DBUtil.f(this.database, continuation, new DorriLiaLambda(24, this, code), true, true);
    }

    // Fills the map's lists with the EAN mappings of the coupon ids in its keys; large maps are fetched in chunks.
    public final void readCouponProductEanMappings(SQLiteConnection connection, ArrayMap map) throws Exception {
        Set keys = map.keySet();
        // With no keys there is nothing to look up, so no query runs and the map is left as it is.
        if (keys.isEmpty()) {
            return;
        }
        if (map.c > 999) {
            RelationUtil.a(map, new DaoDispatchFunction(7, this, connection));
            return;
        }
        StringBuilder builder = a_2.t("SELECT `coupon_id`,`product_ean` FROM `coupon_product_ean_mappings` WHERE `coupon_id` IN (");
        StringUtil.a(keys.size(), builder);
        SQLiteStatement statement = connection.prepare(builder.append(")").toString());
        // SQLite parameters are 1-based, so with 3 keys they bind to 1, 2 and 3, matching the IN
        // list's placeholders in iteration order.
        int index = 1;
        for (String key : (Set<String>) keys) {
            statement.bindText(index, key);
            index++;
        }
        try {
            int couponIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "coupon_id");
            if (couponIdIndex == -1) {
                // A missing coupon_id column adds nothing, and finally still closes the statement.
                return;
            }
            while (statement.step()) {
                // Rows whose coupon_id is not a key, or maps to a null list, are skipped.
                ArrayList arrayList = (ArrayList) map.get(statement.getText(couponIdIndex));
                if (arrayList != null) {
                    // Columns 0 and 1 follow the SELECT order (coupon_id, product_ean), so
                    // reordering that SELECT would swap the entity's fields.
                    arrayList.add(new CouponProductEanMappingEntity(statement.getText(0), statement.getText(1)));
                }
            }
        } finally {
            statement.close();
        }
    }
}
