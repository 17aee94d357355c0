package de.ralmetra.app.web.rx2

import de.ralmetra.app.web.java.toOptional

import io.reactivex.Maybe

import retrofit2.Response

// An empty body yields an empty Maybe.
fun <T : Any> Response<T>.toMaybe(): Maybe<T> = Maybe.fromCallable { toOptional().orElse(null) }
