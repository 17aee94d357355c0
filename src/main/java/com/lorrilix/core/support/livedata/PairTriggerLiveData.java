/*
 * Emits a Pair of the two sources' values whenever either source changes. The changed value is
 * combined with the other source's current value, which is null if that source has never been set.
 * For example, if the trigger emits 3 while the paired source holds "x", the result is (3, "x").
 */
package com.lorrilix.core.support.livedata;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public class PairTriggerLiveData<X, Y> extends MediatorLiveData<Pair<X, Y>> {

    public PairTriggerLiveData(final LiveData<X> triggerSource, final LiveData<Y> pairedSource) {
        addSource(triggerSource, value -> pairWithFirst(pairedSource, value));
        addSource(pairedSource, value -> pairWithSecond(triggerSource, value));
    }

    @SuppressWarnings("unchecked")
    private void pairWithFirst(LiveData second, Object firstValue) {
        X outX = (X) firstValue;
        Y outY = (Y) second.getValue();
        setValue(Pair.create(outX, outY));
    }

    @SuppressWarnings("unchecked")
    private void pairWithSecond(LiveData first, Object secondValue) {
        X outX = (X) first.getValue();
        Y outY = (Y) secondValue;
        setValue(Pair.create(outX, outY));
    }

}
