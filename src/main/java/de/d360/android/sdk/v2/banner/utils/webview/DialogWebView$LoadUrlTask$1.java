package de.d360.android.sdk.v2.banner.utils.webview;

import java.util.HashMap;

class DialogWebView$LoadUrlTask$1 extends HashMap<String, String> {

    final DialogWebView$LoadUrlTask task;

    DialogWebView$LoadUrlTask$1(DialogWebView$LoadUrlTask task) {
        super();
        this.task = task;
        // Event params sent with NOT_DOWNLOADED when the URL cannot be parsed.
        put("reason", "invalidUrl");
    }
}
