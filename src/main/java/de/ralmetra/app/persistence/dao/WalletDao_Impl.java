package de.ralmetra.app.persistence.dao;

import androidx.collection.ArrayMap;
import androidx.room.coroutines.FlowUtil;
import androidx.room.coroutines.FlowUtil$createFlow$$inlined$map$1;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import de.ralmetra.app.persistence.AppDatabase_Impl;
import de.ralmetra.app.persistence.model.CouponProductEanMappingEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;

/**
 * Coupon queries. Several of them build their IN list at call time, with one placeholder per
 * element of the passed collection.
 */
public final class WalletDao_Impl extends WalletDao {
    public final AppDatabase_Impl __db;

    public WalletDao_Impl(final AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
    }

    @Override
    public final Object getAll(final Continuation continuation) {
        return DBUtil.f(this.__db, continuation, new de.ralmetra.app.android.ui.shared.deeplink.DeeplinkAction(22), true, false);
    }

    @Override
    public final Object countActiveCoupons(final Set set, final long n, final Continuation continuation) {
        // The first placeholder is the show_to bound n, so the type values fill slots 2 onwards.
        // For example, 3 types use slots 2 to 4.
        final StringBuilder builder = androidx.compose.foundation.text.input.a_2.t("\n      select count(*) from coupons\n      where is_redeemed=0\n         and show_to > ?\n         and is_in_wallet_local=1\n         and type in (");
        StringUtil.a(set.size(), builder);
        builder.append(")");
        builder.append("\n");
        builder.append("    ");
        return DBUtil.f(this.__db, continuation, new com.urbanairship.cache.a_2(builder.toString(), n, set, 2), true, false);
    }

    @Override
    public final Object countCouponsByCode(final List list, final long n, final Continuation continuation) {
        // Counts one-per-wallet coupons, excluding the listed ids. Slot 1 is show_to, and the ids
        // start at slot 2.
        final StringBuilder builder = androidx.compose.foundation.text.input.a_2.t("\n      select count(*) from coupons\n      where is_only_one_per_wallet=1\n         and is_in_wallet_local=1\n         and is_redeemed=0\n         and show_to > ?\n         and id not in (");
        StringUtil.a(list.size(), builder);
        builder.append(")");
        builder.append("\n");
        builder.append("    ");
        return DBUtil.f(this.__db, continuation, new com.urbanairship.cache.a_2(builder.toString(), n, list, 3), true, false);
    }

    @Override
    public final Object findExpiredCoupons(final Set set, final long n, final Continuation continuation) {
        // Unlike the other queries, this one filters on is_in_wallet rather than
        // is_in_wallet_local.
        final StringBuilder builder = androidx.compose.foundation.text.input.a_2.t("\n      select * from coupons\n      where show_to > ?\n         and is_redeemed=0\n         and type in (");
        StringUtil.a(set.size(), builder);
        final String sql = util.StringBuilders.appendAndBuild(builder.append(")").append("\n").append("         and is_in_wallet=1"), "\n", "    ");
        return DBUtil.f(this.__db, continuation, new CouponQuery(this, sql, n, set, 0), true, true);
    }

    @Override
    public final Object deleteCoupons(final Set set, final long n, final Continuation continuation) {
        // Selects rows with show_to <= n, the opposite of the show_to > n filter used for active
        // coupons.
        final StringBuilder builder = androidx.compose.foundation.text.input.a_2.t("\n      select * from coupons\n      where is_in_wallet_local=1\n         and show_to <= ?\n         and is_redeemed=0\n         and type in (");
        StringUtil.a(set.size(), builder);
        builder.append(")");
        builder.append("\n");
        builder.append("    ");
        return DBUtil.f(this.__db, continuation, new CouponListQuery(this, builder.toString(), n, set, 1), true, true);
    }

    @Override
    public final Object deleteExpiredBefore(final long n, final Continuation continuation) {
        return DBUtil.f(this.__db, continuation, new androidx.compose.foundation.lazy.layout.c(this, n, 3), true, true);
    }

    @Override
    public final FlowUtil$createFlow$$inlined$map$1 observeActiveCoupons(final Set set, final long n) {
        final StringBuilder builder = androidx.compose.foundation.text.input.a_2.t("\n      select * from coupons\n      where is_redeemed=0\n         and show_to > ?\n         and is_in_wallet_local=1\n         and type in (");
        StringUtil.a(set.size(), builder);
        // Active coupons are returned with the highest priority first.
        final String sql = util.StringBuilders.appendAndBuild(builder.append(")").append("\n").append("      order by priority desc"), "\n", "    ");
        // The mapping table is observed too, so the flow re-emits when a coupon's EAN mappings
        // change, not only the coupon itself.
        final String[] array = {"coupon_product_ean_mappings", "coupons"};
        final CouponQuery query = new CouponQuery(this, sql, n, set, 1);
        return FlowUtil.a(this.__db, true, array, query);
    }

    /**
     * Adds to each coupon_id key's list its product EAN mappings. Unknown coupon_id rows are
     * skipped, and keys without rows keep their lists unchanged.
     */
    public final void fetchProductEanMappings(final SQLiteConnection sqLiteConnection, final ArrayMap<String, ArrayList<CouponProductEanMappingEntity>> arrayMap) throws Exception {
        final Set<String> keySet = (Set<String>) arrayMap.keySet();
        // With no keys, no query is run.
        if (keySet.isEmpty()) {
            return;
        }
        // Beyond SQLite's bind-variable limit the keys are fetched in chunks
        if (arrayMap.size() > 999) {
            RelationUtil.a(arrayMap, new RelationFetcher(16, this, sqLiteConnection));
            return;
        }
        final StringBuilder builder = androidx.compose.foundation.text.input.a_2.t("SELECT `coupon_id`,`product_ean` FROM `coupon_product_ean_mappings` WHERE `coupon_id` IN (");
        StringUtil.a(keySet.size(), builder);
        builder.append(")");
        final SQLiteStatement statement = sqLiteConnection.prepare(builder.toString());
        // Keys are placed into slots from 1 onwards, in keySet iteration order, one key per
        // placeholder.
        int i = 1;
        for (final String next : keySet) {
            statement.bindText(i, next);
            ++i;
        }
        try {
            final int columnIndex = SQLiteStatementUtil.getColumnIndex(statement, "coupon_id");
            // If the result has no coupon_id column, nothing is filled. The statement is still
            // closed.
            if (columnIndex == -1) {
                return;
            }
            while (statement.step()) {
                final ArrayList elements = (ArrayList) arrayMap.get(statement.getText(columnIndex));
                if (elements == null) {
                    continue;
                }
                // Column 0 is coupon_id and column 1 is product_ean, as in the SELECT list.
                elements.add(new CouponProductEanMappingEntity(statement.getText(0), statement.getText(1)));
            }
        } finally {
            statement.close();
        }
    }
}
