/*
 * Lets OkHttp share cookies with the Android CookieManager, so cookies from responses are stored
 * there and sent again on later requests.
 */
package com.lorrilix.core.networking

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class LocalCookieJar(
        private val cookieManager: CookieManager
) : CookieJar {

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Splits the manager's cookie string on "; " and drops pieces that Cookie.parse rejects;
        // no stored cookie gives an empty list.
        return cookieManager.getCookie(url.toString())?.split("; ")?.mapNotNull { Cookie.parse(url, it) }.orEmpty()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        for (cookie in cookies) {
            val cookieText = cookie.toString()
            cookieManager.setCookie(url.toString(), cookieText)
        }
    }
}
