/*
 * Lists where loaded data came from, each with its analytics name in value. It maps each origin to
 * the coarser PeltedorDataSource: only Local becomes Local, while Network, ETag and Cache all
 * report API.
 */
package com.fentavio.peltedor.data.managers.network;

import com.fentavio.peltedor.PeltedorDataSource;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Where loaded data came from; value is its name in analytics.
 */
public enum DataSource {
	Network("network"),
	Local("local"),
	ETag("etag"),
	Cache("cache");


	@NotNull
	public final String value;

	DataSource(@NotNull String value) {
		this.value = value;
	}

	public final PeltedorDataSource toPeltedorDataSource() {
		switch (this) {
			case Network:
				return PeltedorDataSource.API;
			case Local:
				return PeltedorDataSource.Local;
			case ETag:
				return PeltedorDataSource.API;
			case Cache:
				return PeltedorDataSource.API;
			default:
				// No constant reaches this branch, but Java requires every path of the switch to
				// return or throw.
				throw new NoWhenBranchMatchedException();
		}
	}
}
