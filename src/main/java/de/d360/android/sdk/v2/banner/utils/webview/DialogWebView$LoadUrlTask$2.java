package de.d360.android.sdk.v2.banner.utils.webview;

import java.util.HashMap;

class DialogWebView$LoadUrlTask$2 extends HashMap<String, String> {

    final DialogWebView$LoadUrlTask task;

    DialogWebView$LoadUrlTask$2(DialogWebView$LoadUrlTask task) {
        super();
        this.task = task;
        // Event params sent with NOT_DOWNLOADED when a well-formed URL fails to download.
        put("reason", "unknonw");
    }
}
