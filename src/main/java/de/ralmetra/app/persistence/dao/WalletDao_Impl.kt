/*
 * Runs the wallet's coupon queries against the Room database. Each suspending query prepares its
 * SQL on a connection from performSuspending, binds the timestamp at index 1 and any collection
 * elements from index 2 on, then closes the statement. Counts go through __count. Coupon lists go
 * through __queryCouponsWithMappings, which is shared with CouponDao_Impl. observeActiveCoupons
 * wraps the same kind of read in a Flow.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.persistence.AppDatabase_Impl
import de.ralmetra.app.persistence.dao.CouponDao_Impl.Companion.__bindTexts
import de.ralmetra.app.persistence.dao.CouponDao_Impl.Companion.__bindTypes
import de.ralmetra.app.persistence.dao.CouponDao_Impl.Companion.__inQuery
import de.ralmetra.app.persistence.dao.CouponDao_Impl.Companion.__queryCouponsWithMappings
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import kotlinx.coroutines.flow.Flow

/**
 * Coupon queries of the wallet. Several of them build their IN list at call time, with one
 * placeholder per element of the passed collection; coupon rows and their EAN mappings are read
 * as in [CouponDao_Impl].
 */
class WalletDao_Impl(database: AppDatabase_Impl) : WalletDao() {
    val __db: AppDatabase_Impl = database

    override suspend fun containsOutOfSyncCoupons(): Boolean {
        // AND binds tighter than OR in SQL, so this matches any coupon whose server flag
        // is_in_wallet and local flag is_in_wallet_local disagree, either 1/0 or 0/1.
        val _sql: String =
            "\n      select exists(\n         select * from coupons\n         where is_in_wallet=1 and is_in_wallet_local=0\n" +
                "            or is_in_wallet=0 and is_in_wallet_local=1\n      )\n    "
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // exists yields 0 or 1, so any non-zero value is true; if no row comes back, the
                // answer is false.
                if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Counts unredeemed coupons in the local wallet whose show_to lies after now and whose type is
     * in couponTypes.
     */
    override suspend fun countActiveCoupons(couponTypes: Set<CouponType>, now: Long): Long {
        val _sql: String = __inQuery(
            "\n      select count(*) from coupons\n      where is_redeemed=0\n         and show_to > ?\n" +
                "         and is_in_wallet_local=1\n         and type in (",
            couponTypes.size,
            ")\n    ",
        )
        return performSuspending(__db, true, false) { _connection ->
            __count(_connection.prepare(_sql)) { _stmt ->
                _stmt.bindLong(1, now)
                // The types follow now; with three types the statement has four parameters: now at
                // 1 and the types at 2, 3 and 4.
                __bindTypes(_stmt, 2, couponTypes)
            }
        }
    }

    /**
     * Counts unredeemed one-per-wallet coupons in the local wallet that are still shown and whose
     * id is not among couponIds.
     */
    override suspend fun countCouponsByCode(couponIds: List<String>, now: Long): Long {
        val _sql: String = __inQuery(
            "\n      select count(*) from coupons\n      where is_only_one_per_wallet=1\n         and is_in_wallet_local=1\n" +
                "         and is_redeemed=0\n         and show_to > ?\n         and id not in (",
            couponIds.size,
            ")\n    ",
        )
        return performSuspending(__db, true, false) { _connection ->
            __count(_connection.prepare(_sql)) { _stmt ->
                _stmt.bindLong(1, now)
                __bindTexts(_stmt, 2, couponIds)
            }
        }
    }

    /**
     * Returns unredeemed coupons of the given types that the server flag marks as in the wallet
     * and whose show_to lies after validUntil.
     */
    override suspend fun findExpiredCoupons(types: Set<CouponType>, validUntil: Long): List<CouponWithProductEanMappings> {
        val _sql: String = __inQuery(
            "\n      select * from coupons\n      where show_to > ?\n         and is_redeemed=0\n         and type in (",
            types.size,
            ")\n         and is_in_wallet=1\n    ",
        )
        // The third argument runs the read in a transaction, so coupon rows and their mappings
        // come from one consistent state.
        return performSuspending(__db, true, true) { _connection ->
            __queryCouponsWithMappings(_connection, _sql) { _stmt ->
                _stmt.bindLong(1, validUntil)
                __bindTypes(_stmt, 2, types)
            }
        }
    }

    /**
     * Returns the local-wallet coupons whose show_to lies after now, the most recently changed
     * locally first.
     */
    override suspend fun deleteExpiredBefore(now: Long): List<CouponWithProductEanMappings> =
        performSuspending(__db, true, true) { _connection ->
            __queryCouponsWithMappings(
                _connection,
                "select * from coupons where is_in_wallet_local=1 and show_to > ? order by local_change_date desc",
            ) { it.bindLong(1, now) }
        }

    override fun observeActiveCoupons(couponTypes: Set<CouponType>, timestamp: Long): Flow<List<CouponWithProductEanMappings>> {
        val _sql: String = __inQuery(
            "\n      select * from coupons\n      where is_redeemed=0\n         and show_to > ?\n" +
                "         and is_in_wallet_local=1\n         and type in (",
            couponTypes.size,
            ")\n      order by priority desc\n    ",
        )
        // The query re-runs whenever coupons or coupon_product_ean_mappings change. The SQL is
        // built once, so the type set stays fixed for the flow's lifetime.
        return createFlow(__db, true, arrayOf("coupon_product_ean_mappings", "coupons")) { _connection ->
            __queryCouponsWithMappings(_connection, _sql) { _stmt ->
                _stmt.bindLong(1, timestamp)
                __bindTypes(_stmt, 2, couponTypes)
            }
        }
    }

    /**
     * Binds, steps once and returns the first column, or 0 when there is no row. The finally block
     * closes the statement even if binding or stepping throws.
     */
    private fun __count(stmt: SQLiteStatement, bind: (SQLiteStatement) -> Unit): Long {
        try {
            bind(stmt)
            return if (stmt.step()) stmt.getLong(0) else 0L
        } finally {
            stmt.close()
        }
    }
}
