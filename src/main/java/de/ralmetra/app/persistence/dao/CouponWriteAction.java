/*
 * Wraps a coupon DAO, a list and a kind tag as a Function1 that, given an SQLiteConnection, feeds
 * the list to one of two adapters and returns Unit.
 */
package de.ralmetra.app.persistence.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CouponWriteAction implements Function1 {
    public final int kind;
    public final CouponDao_Impl dao;
    public final List items;

    public CouponWriteAction(final CouponDao_Impl couponDao_Impl, final List list, final int n) {
        this.kind = n;
        this.dao = couponDao_Impl;
        this.items = list;
    }

    @Override
    public final Object invoke(final Object o) {
        final SQLiteConnection connection = (SQLiteConnection) o;
        // Kind 0 goes to the update adapter's d method, any other kind to the mapping insert
        // adapter's c method.
        switch (this.kind) {
            case 0: {
                this.dao.updateCouponAdapter.d(connection, items);
                break;
            }
            default: {
                this.dao.insertMappingAdapter.c(connection, items);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
