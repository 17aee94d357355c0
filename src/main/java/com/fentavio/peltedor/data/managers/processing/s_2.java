/*
 * Orders j0_2 objects by their A field using Kotlin's compareValues, where null sorts before any
 * value.
 */
package com.fentavio.peltedor.data.managers.processing;

import com.fentavio.peltedor.data.j0_2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class s_2<T> implements Comparator {
	@Override
	public final int compare(Object first, Object second) {
		return ComparisonsKt.compareValues(((j0_2) first).A, ((j0_2) second).A);
	}
}
