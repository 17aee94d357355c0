/*
 * Runs one write statement on the connection passed to invoke, taking its parameters from a stored
 * set. Kinds 0 and 1 bind the elements as longs and kind 2 as text, in iteration order from
 * parameter 1, then step once. The two-argument constructor selects the remaining branch, which
 * treats sql as a coupon id and stores the set as that coupon's categories. Each branch closes its
 * statement in a finally, and any Throwable leaves invoke unchecked.
 */
package de.ralmetra.app.persistence.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import de.ralmetra.app.persistence.TypeConverters;

import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetStatementAction implements Function1 {
    public final int kind;
    public final String sql;
    public final Set ids;

    /**
     * sql must hold one placeholder per element of the set, since every element is bound and the
     * count is not compared.
     */
    public SetStatementAction(final String sql, final int kind, final Set set) {
        this.kind = kind;
        this.sql = sql;
        this.ids = set;
    }

    @Override
    public final Object invoke(final Object o) {
        try {
            switch (this.kind) {
                case 0: {
                    final SQLiteStatement statement = ((SQLiteConnection) o).prepare(this.sql);
                    try {
                        final Iterator iterator = ids.iterator();
                        // Parameters are 1-based: with ids {5, 9} the loop binds 5 to parameter 1
                        // and 9 to parameter 2.
                        int i = 1;
                        while (iterator.hasNext()) {
                            final Long n = (Long) iterator.next();
                            statement.bindLong(i, n);
                            ++i;
                        }
                        statement.step();
                        // The break still runs the finally, so the statement is closed before Unit
                        // is returned.
                        break;
                    } finally {
                        statement.close();
                    }
                }
                case 1: {
                    final SQLiteStatement statement = ((SQLiteConnection) o).prepare(this.sql);
                    try {
                        final Iterator iterator = ids.iterator();
                        int j = 1;
                        while (iterator.hasNext()) {
                            final Long n = (Long) iterator.next();
                            statement.bindLong(j, n);
                            ++j;
                        }
                        statement.step();
                        break;
                    } finally {
                        statement.close();
                    }
                }
                case 2: {
                    final SQLiteStatement statement = ((SQLiteConnection) o).prepare(this.sql);
                    try {
                        final Iterator iterator = ids.iterator();
                        int k = 1;
                        while (iterator.hasNext()) {
                            // Elements must be Strings here; a Long in the set fails this cast.
                            final String s = (String) iterator.next();
                            statement.bindText(k, s);
                            ++k;
                        }
                        statement.step();
                        break;
                    } finally {
                        statement.close();
                    }
                }
                default: {
                    // Here sql holds the coupon id and ids its categories
                    final SQLiteStatement statement = ((SQLiteConnection) o).prepare("update coupons set categories=? where id=?");
                    try {
                        // The whole set becomes one text value, bound before the id to follow the
                        // order of the two placeholders.
                        statement.bindText(1, TypeConverters.setToCommaSeparated(ids));
                        statement.bindText(2, sql);
                        statement.step();
                        break;
                    } finally {
                        statement.close();
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 3 steers invoke to the default branch, with the coupon id carried in the sql field.
     */
    public SetStatementAction(final String couponId, final Set categories) {
        this.kind = 3;
        this.ids = categories;
        this.sql = couponId;
    }

    /**
     * The cast to T is erased, so the Throwable is rethrown as is, checked or not; the declared
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
