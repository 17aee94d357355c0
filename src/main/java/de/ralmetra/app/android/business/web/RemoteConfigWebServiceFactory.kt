package de.ralmetra.app.android.business.web

import com.google.gson.Gson

import javax.inject.Singleton

/**
 * Adds no members. It only gives the base factory its own singleton type.
 */
@Singleton
class RemoteConfigWebServiceFactory constructor(gson: Gson) : AbstractWebServiceFactory(gson)
