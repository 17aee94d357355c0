package de.ralmetra.start

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Stand-in for the device's Google Play services (Robolectric has none), for the start and the tests: only its FCM
 * registration, the service that firebase-messaging's token request binds (action com.google.android.c2dm.intent.REGISTER
 * in package com.google.android.gms) and asks over a Messenger. On a device Play services registers the app instance
 * with Google's FCM server and answers with its registration token; no such server can be had here, so the stand-in
 * makes the token: one per app, app instance (the request's Firebase installation id) and sender, the same for each
 * request of that registration while the JVM runs (the app asks for no deletion).
 * [install] adds the package (a version that registers over the Messenger) and binds the intent to the stand-in.
 */
object PlayServicesStandIn {

    private const val PACKAGE = "com.google.android.gms"
    private val registrations = ConcurrentHashMap<String, String>()

    fun install() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            @Suppress("DEPRECATION")
            versionCode = 220_000_000
        })
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.c2dm.intent.REGISTER").setPackage(PACKAGE),
            ComponentName(PACKAGE, "$PACKAGE.gcm.RegistrationService"),
            Messenger(Handler(Looper.getMainLooper(), ::register)).binder,
        )
    }

    /** The registration tokens given so far. */
    val tokens: Collection<String> get() = registrations.values

    /** A request: data = {pkg, data = the registration's parameters}; the answer: data = {data = {registration_id}}. */
    private fun register(request: Message): Boolean {
        val parameters = request.data.getBundle("data") ?: Bundle.EMPTY
        val appId = parameters.getString("appid").orEmpty()
        val key = listOf(request.data.getString("pkg"), appId, parameters.getString("sender"), parameters.getString("scope")).joinToString("|")
        val token = registrations.getOrPut(key) { "$appId:" + UUID.randomUUID().toString().replace("-", "") }
        val result = Bundle().apply { putString("registration_id", token) }
        request.replyTo.send(Message.obtain().apply { arg1 = request.arg1; data = Bundle().apply { putBundle("data", result) } })
        return true
    }
}
