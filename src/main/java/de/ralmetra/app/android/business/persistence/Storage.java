/*
 * Generic persistence contract for entities of type T: single and bulk writes, removal, lookup by
 * id, counting and transactions. The default methods findFirst, update and reset are built only on
 * getAll, insert and clear.
 */
package de.ralmetra.app.android.business.persistence;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Storage<T> {

    void insertAll(@NotNull Collection<? extends T> entities);

    long insert(T entity);

    void remove(T entity);

    void runInTx(@NotNull Runnable runnable);

    long count();

    @NotNull
    List<T> getAll();

    void clear();

    @Nullable
    T findById(long id);

    <R> R callInTx(@NotNull Callable<R> callable);

    void removeAll(@NotNull Collection<? extends T> entities);

    @Nullable
    default T findFirst() {
        // Loads every stored entity just to take the first one; on an empty store it returns null.
        List<T> all = getAll();
        return all.isEmpty() ? null : all.get(0);
    }

    default void update(T entity) {
        // update and reset add no behaviour of their own; the implementation's insert and clear
        // decide their effect.
        insert(entity);
    }

    default void reset() {
        clear();
    }

}
