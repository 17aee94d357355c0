/*
 * Holds the three host names accepted for a catalog link's target url.
 */
package de.ralmetra.app.android.ui.shared.deeplink

val allowedHosts = setOf("shop.example", "shop-net.example", "shop-eu.example")
