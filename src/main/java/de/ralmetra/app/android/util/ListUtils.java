/*
 * Small collection helpers that use their own single-method Function and Predicate interfaces, so
 * callers can pass lambdas.
 */
package de.ralmetra.app.android.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ListUtils {

	/**
	 * Returns the first item in iteration order that passes. Null means either no match or a
	 * matching null item.
	 */
	@Nullable
	public static <T> T findFirst(Collection<T> collection, Predicate<T> predicate) {
		for (T item : collection) {
			if (predicate.test(item)) {
				return item;
			}
		}
		return null;
	}

	public static boolean isNullOrEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}

	/**
	 * Empty input yields the shared immutable empty list, while non-empty input yields a new
	 * mutable ArrayList.
	 */
	public static <T, R> List<R> mapAll(@NonNull Collection<T> collection, @NonNull Function<T, R> transformer) {
		if (collection.isEmpty()) {
			return Collections.emptyList();
		} else {
			List<R> result = new ArrayList<>();
			for (T entry : collection) {
				result.add(transformer.apply(entry));
			}
			return result;
		}
	}

	public interface Function<T, R> {
		R apply(T object);
	}

	public interface Predicate<T> {
		boolean test(T object);
	}
}
