/*
 * Emits a Triple of three sources' values whenever any one of them changes. The new value sits in
 * its own position, and the other two positions take those sources' current values, which are null
 * if a source has never been set.
 */
package com.lorrilix.core.support.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public class TripleTriggerLiveData<X, Y, Z> extends MediatorLiveData<Triple<X, Y, Z>> {

    /**
     * Example: if second changes to 5 while first holds "a" and third was never set, the result is
     * ("a", 5, null).
     */
    public TripleTriggerLiveData(final LiveData<X> first, final LiveData<Y> second, final LiveData<Z> third) {
        addSource(first, value -> combineFromFirst(second, third, value));
        addSource(second, value -> combineFromSecond(first, third, value));
        addSource(third, value -> combineFromThird(first, second, value));
    }

    @SuppressWarnings("unchecked")
    private void combineFromFirst(LiveData second, LiveData third, Object firstValue) {
        X outX = (X) firstValue;
        Y outY = (Y) second.getValue();
        Z outZ = (Z) third.getValue();
        setValue(Triple.create(outX, outY, outZ));
    }

    @SuppressWarnings("unchecked")
    private void combineFromSecond(LiveData first, LiveData third, Object secondValue) {
        X outX = (X) first.getValue();
        Y outY = (Y) secondValue;
        Z outZ = (Z) third.getValue();
        setValue(Triple.create(outX, outY, outZ));
    }

    @SuppressWarnings("unchecked")
    private void combineFromThird(LiveData first, LiveData second, Object thirdValue) {
        X outX = (X) first.getValue();
        Y outY = (Y) second.getValue();
        Z outZ = (Z) thirdValue;
        setValue(Triple.create(outX, outY, outZ));
    }

}
