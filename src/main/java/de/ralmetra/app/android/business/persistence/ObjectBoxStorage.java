/*
 * Adapts one ObjectBox Box to the generic Storage interface, so each call goes straight to the
 * wrapped box or to its BoxStore. Transactions run on the box's store, so work in runInTx or
 * callInTx can touch other boxes of the same store. callInTx passes any exception from the store
 * to the caller unchanged, including checked ones the interface does not declare.
 */
package de.ralmetra.app.android.business.persistence;

import io.objectbox.Box;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ObjectBoxStorage<T> implements Storage<T> {

    @NotNull
    private final Box<T> box;

    public ObjectBoxStorage(@NotNull Box<T> box) {
        this.box = box;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void insertAll(@NotNull Collection<? extends T> entities) {
        // The cast only widens the wildcard type so it matches Box.put's Collection<T> parameter.
        box.put((Collection<T>) entities);
    }

    @Override
    public void runInTx(@NotNull Runnable runnable) {
        box.getStore().runInTx(runnable);
    }

    @Override
    public long count() {
        return box.count();
    }

    @NotNull
    @Override
    public List<T> getAll() {
        return box.getAll();
    }

    @Override
    public void clear() {
        box.removeAll();
    }

    @Override
    public long insert(T data) {
        return box.put(data);
    }

    @Override
    public void remove(T entity) {
        box.remove(entity);
    }

    @Override
    public <R> R callInTx(@NotNull Callable<R> callable) {
        try {
            // BoxStore.callInTx declares a checked exception, which this method's signature cannot
            // declare, so anything thrown goes through rethrow.
            return box.getStore().callInTx(callable);
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only tells the compiler that the method
            // ends here.
            throw rethrow(throwable);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void removeAll(@NotNull Collection<? extends T> entities) {
        box.remove((Collection<T>) entities);
    }

    @Nullable
    @Override
    public T findById(long id) {
        return box.get(id);
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to E is unchecked and erased at runtime, so the original throwable leaves as it
        // is while the compiler treats E as unchecked.
        throw (E) thrown;
    }
}
