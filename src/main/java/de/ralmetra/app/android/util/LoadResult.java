/*
 * Holds the outcome of a load as a status plus optional data. Only success carries data; both
 * error factories store null. Instances come only from the static factories.
 */
package de.ralmetra.app.android.util;

import androidx.annotation.Nullable;

import java.io.IOException;

public class LoadResult<T> {
	private final T data;
	private final Status status;

	private LoadResult(Status status, @Nullable T data) {
		this.status = status;
		this.data = data;
	}

	public static <T> LoadResult<T> generalError() {
		return new LoadResult<>(Status.GENERAL_ERROR, null);
	}

	public static <T> LoadResult<T> networkError() {
		return new LoadResult<>(Status.NETWORK_ERROR, null);
	}

	/**
	 * An IOException, such as a missing connection, is a network error; any other failure is a
	 * general one.
	 */
	public static <T> LoadResult<T> error(Throwable throwable) {
		return throwable instanceof IOException ? networkError() : generalError();
	}

	public static <T> LoadResult<T> success(T data) {
		return new LoadResult<>(Status.SUCCESS, data);
	}

	public Status getStatus() {
		return status;
	}

	@Nullable
	public T getData() {
		return data;
	}

	/**
	 * Check this before reading getData, which is null for both error statuses.
	 */
	public enum Status {
		SUCCESS,
		NETWORK_ERROR,
		GENERAL_ERROR
	}
}
