/*
 * Builds the request URL lazily, adding width and height only when both are positive.
 */
package de.ralmetra.app.android.ui.shared.imageLoaderWithCoil

class UrlProvider(url: String, width: Int, height: Int) {

    val url: Lazy<String> = lazy {
        if (width > 0 && height > 0) "$url?width=$width&height=$height" else url
    }
}
