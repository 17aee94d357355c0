/*
 * Delivers each value passed to sendAction at most once to each lifecycle owner that has observed
 * it. Every owner gets its own pending copy in a map. One inner observer per owner, registered
 * with the base LiveData, hands that copy to the owner's observers and then clears it. An owner's
 * entries in both maps are dropped when it is destroyed or removeObservers is called for it.
 * Direct setValue and postValue throw, so sendAction on the main thread is the only way to
 * publish.
 */
package com.lorrilix.core.support.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActionLiveData<T> extends MutableLiveData<T> {
    /**
     * Holds the pending value for each owner; null means there is nothing left to deliver.
     */
    private Map<LifecycleOwner, T> mDataPerLifecycle = new HashMap<>();
    private Map<LifecycleOwner, List<Observer<T>>> mObserversPerLifecycle = new HashMap<>();

    private Observer<T> createObserver(final LifecycleOwner owner) {
        // The value handed over by the base LiveData is ignored; the owner's pending copy is
        // delivered instead.
        return o -> dispatchToObservers(owner, o);
    }

    private T getValue(LifecycleOwner lifecycleOwner) {
        return mDataPerLifecycle.get(lifecycleOwner);
    }

    private void dispatchToObservers(LifecycleOwner lifecycleOwner, Object o) {
        // The null check keeps the base LiveData from delivering the same action twice when it
        // re-dispatches its last value, for example when an owner becomes active again. It also
        // means a null action is never delivered.
        if (getValue(lifecycleOwner) != null) {
            for (Observer<T> observer : mObserversPerLifecycle.get(lifecycleOwner)) {
                observer.onChanged(getValue(lifecycleOwner));
            }
            // Clearing after the loop lets every observer of this owner see the value before it is
            // consumed.
            setValue(lifecycleOwner, null);
        }
    }

    private void setValue(LifecycleOwner lifecycleOwner, T value) {
        mDataPerLifecycle.put(lifecycleOwner, value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // The first observe call for an owner registers one inner observer and one destroy
        // listener. Later observers for the same owner only join its list.
        if (mObserversPerLifecycle.get(owner) == null) {
            mObserversPerLifecycle.put(owner, new ArrayList<Observer<T>>());
            super.observe(owner, createObserver(owner));
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    mDataPerLifecycle.remove(owner);
                    mObserversPerLifecycle.remove(owner);
                }
            });
        }
        List<Observer<T>> observers = mObserversPerLifecycle.get(owner);
        observers.add((Observer<T>) observer);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // The base LiveData only knows the per-owner inner observers, so the caller's observer is
        // found in the lists below.
        super.removeObserver(observer);
        Collection<List<Observer<T>>> observers = mObserversPerLifecycle.values();
        for (List<Observer<T>> value : observers) {
            // The search stops at the first list that held the observer, so an observer added
            // under two owners is taken out of only one list.
            if (value.remove(observer))
                break;
        }
    }

    @Override
    public void removeObservers(@NonNull LifecycleOwner owner) {
        super.removeObservers(owner);
        mDataPerLifecycle.remove(owner);
        mObserversPerLifecycle.remove(owner);
    }

    @MainThread
    public void sendAction(T value) {
        // Only owners that have already observed get a copy, so an owner that observes later never
        // receives this value.
        Set<LifecycleOwner> lifecycleOwners = mObserversPerLifecycle.keySet();
        for (LifecycleOwner owner : lifecycleOwners) {
            setValue(owner, value);
        }
        // This notifies the inner observers of active owners at once; inactive owners keep their
        // pending copy until they become active.
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        throw new IllegalAccessError("You must not call postValue() from ActionLiveData. Use sendAction() instead.");
    }

    @Override
    public void setValue(T value) {
        throw new IllegalAccessError("You must not call setValue() from ActionLiveData. Use sendAction() instead.");
    }
}
