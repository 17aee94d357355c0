/*
 * Runs a stored SQL string on the given SQLiteConnection, using the RoomRawQuery's binding
 * function to fill placeholders, and shapes the result by kind. Every branch prepares the
 * statement, binds, steps and closes the statement in a finally block. Depending on kind, the
 * result is a list of search data rows, a single history entity, an int count or a single position
 * entity.
 */
package de.ralmetra.app.persistence.dao;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class RawQueryExecutor implements Function1 {
    // 0: search data list, 1: first shopping list history entry, 2: count, otherwise: first shopping list position
    public final int kind;
    public final String sql;
    public final RoomRawQuery query;

    /**
     * kind picks the branch in invoke, and values outside 0 to 2 use the default branch.
     */
    public RawQueryExecutor(final Object owner, final String sql, final RoomRawQuery query, final int kind) {
        this.kind = kind;
        this.sql = sql;
        this.query = query;
    }

    /**
     * Shorthand that fixes kind at 2, the count branch.
     */
    public RawQueryExecutor(final String sql, final RoomRawQuery query) {
        this.kind = 2;
        this.sql = sql;
        this.query = query;
    }

    @Override
    public final Object invoke(final Object input) {
        switch (this.kind) {
            case 0: {
                final RoomRawQuery query = this.query;
                final SQLiteStatement statement = ((SQLiteConnection) input).prepare(this.sql);
                try {
                    // Binding must happen before the first step, since the parameters take effect
                    // when the statement executes.
                    query.getBindingFunction().invoke(statement);
                    final ArrayList list = new ArrayList();
                    // All rows are read, so an empty result gives an empty list.
                    while (statement.step()) {
                        list.add(SearchDataDao_Impl.readEntity(statement));
                    }
                    return list;
                }
                finally {
                    statement.close();
                }
            }
            case 1: {
                final RoomRawQuery query = this.query;
                final SQLiteStatement statement = ((SQLiteConnection) input).prepare(this.sql);
                try {
                    query.getBindingFunction().invoke(statement);
                    Object result;
                    // Only the first row is read and any further rows are ignored. No row gives
                    // null.
                    if (statement.step()) {
                        result = ShoppingListHistoryDao_Impl.readEntity(statement);
                    }
                    else {
                        result = null;
                    }
                    return result;
                }
                finally {
                    statement.close();
                }
            }
            case 2: {
                final RoomRawQuery query = this.query;
                final SQLiteStatement statement = ((SQLiteConnection) input).prepare(this.sql);
                try {
                    query.getBindingFunction().invoke(statement);
                    int count;
                    if (statement.step()) {
                        // Takes column 0 of the first row, narrowed to int so only the low 32 bits
                        // survive. The value is returned boxed as an Integer.
                        count = (int) statement.getLong(0);
                    }
                    else {
                        // A query that yields no row counts as 0 instead of null.
                        count = 0;
                    }
                    return count;
                }
                finally {
                    statement.close();
                }
            }
            default: {
                final RoomRawQuery query = this.query;
                final SQLiteStatement statement = ((SQLiteConnection) input).prepare(this.sql);
                try {
                    query.getBindingFunction().invoke(statement);
                    Object result;
                    // Same single-row rule as the history branch: the first row becomes a position
                    // entity, and no row returns null.
                    if (statement.step()) {
                        result = ShoppingListPositionDao_Impl.readEntity(statement);
                    }
                    else {
                        result = null;
                    }
                    return result;
                }
                finally {
                    // Each branch closes its own statement, including when binding or reading
                    // throws.
                    statement.close();
                }
            }
        }
    }
}
