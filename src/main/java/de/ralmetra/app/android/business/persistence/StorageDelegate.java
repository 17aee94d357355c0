/*
 * Passes each Storage operation unchanged to the wrapped storage, so a subclass overrides only the
 * calls whose behaviour it changes and inherits the rest. All forwarding goes through the one
 * storage field set in the constructor.
 */
package de.ralmetra.app.android.business.persistence;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A {@link Storage} that hands every operation to another one: the Java form of the Kotlin
 * {@code Storage<T> by GreenDaoStorage(dao)} delegation the storages below were compiled from.
 */
public abstract class StorageDelegate<T> implements Storage<T> {

    /**
     * The storage every call goes to; it is final, so a subclass cannot replace it after
     * construction.
     */
    @NotNull
    protected final Storage<T> storage;

    protected StorageDelegate(@NotNull final Storage<T> storage) {
        this.storage = storage;
    }

    @Override
    public void insertAll(@NotNull final Collection<? extends T> entities) {
        storage.insertAll(entities);
    }

    @Override
    public long insert(final T entity) {
        return storage.insert(entity);
    }

    @Override
    public void remove(final T entity) {
        storage.remove(entity);
    }

    @Override
    public void runInTx(@NotNull final Runnable runnable) {
        storage.runInTx(runnable);
    }

    @Override
    public long count() {
        return storage.count();
    }

    @NotNull
    @Override
    public List<T> getAll() {
        return storage.getAll();
    }

    @Override
    public void clear() {
        storage.clear();
    }

    /**
     * Null when the wrapped storage has no entity with that id.
     */
    @Nullable
    @Override
    public T findById(final long id) {
        return storage.findById(id);
    }

    /**
     * Returns whatever the wrapped storage's transaction returns; exceptions from the callable are
     * not caught here.
     */
    @Override
    public <R> R callInTx(@NotNull final Callable<R> callable) {
        return storage.callInTx(callable);
    }

    @Override
    public void removeAll(@NotNull final Collection<? extends T> entities) {
        storage.removeAll(entities);
    }
}
