/*
 * Fills a LongSparseArray passed as the function argument by calling a fetch method of
 * UserProfileDao_Impl, using the connection captured at construction. A relation code of 0 loads
 * user addresses and any other code loads children. invoke always returns Unit.INSTANCE, so
 * results reach the caller only through the map.
 */
package de.ralmetra.app.persistence.dao;

import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserProfileMapLoader implements Function1 {
    // Selects which relation of the user profile gets loaded into the map
    public final int relation;
    public final UserProfileDao_Impl dao;
    public final SQLiteConnection connection;

    public UserProfileMapLoader(UserProfileDao_Impl userProfileDao_Impl, SQLiteConnection connection, int relation) {
        this.relation = relation;
        this.dao = userProfileDao_Impl;
        this.connection = connection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.relation) {
            case 0: {
                SQLiteConnection connection = this.connection;
                // The map argument must be a LongSparseArray; the dao fills it in place using the
                // stored connection rather than one passed in.
                LongSparseArray map = (LongSparseArray) obj;
                this.dao.fetchUserAddresses(connection, map);
                break;
            }
            default: {
                SQLiteConnection connection = this.connection;
                LongSparseArray map = (LongSparseArray) obj;
                this.dao.fetchChildren(connection, map);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
