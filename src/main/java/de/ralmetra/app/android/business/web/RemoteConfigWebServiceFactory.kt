/*
 * Declares an injectable web service factory configured only with the injected Gson.
 */
package de.ralmetra.app.android.business.web

import javax.inject.Inject
import com.google.gson.Gson

import javax.inject.Singleton

@Singleton
class RemoteConfigWebServiceFactory @Inject constructor(gson: Gson) : AbstractWebServiceFactory(gson)
