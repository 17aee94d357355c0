/*
 * Fragment that shows a WebviewSource, read from the "content" argument, in an AppWebview, either
 * by loading its URL or by rendering its HTML. Its WebView client sends http and https links to an
 * external app and turns mailto links into an email send intent. All other links stay in the
 * WebView. The fragment owns the WebView: it destroys any earlier one when the view is rebuilt,
 * destroys it in onDestroy, and forwards pause and resume to it.
 */
package de.syritia.blaetterkatalog.android.codebase.app.commonview.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.commonview.models.WebviewSource;
import de.syritia.blaetterkatalog.android.codebase.app.util.Strings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class WebViewFragment extends Fragment {

    public static final Pattern mailtoPattern = Pattern.compile("^mailto:(.*?)(?:\\?|$)(?:(.*?)=(.*?)(?:&|$))?(?:(.*?)=(.*?)$)?");

    public WebviewSource source;
    public AppWebview webView;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null without arguments, and then onCreateView loads nothing.
            source = getArguments().getParcelable("content");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup container
            , @Nullable Bundle savedInstanceState) {
        // Releases a WebView left from an earlier onCreateView before a new layout is inflated.
        if (this.webView != null) {
            this.webView.destroy();
        }
        View layout = inflater.inflate(R.layout.fragment_webview, container, false);
        this.webView = layout.findViewById(R.id.webview);
        if (webView != null) {
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    String m_javaScript = "";

                    if (!Strings.isEmpty(m_javaScript)) {
                        webView.evaluateJavascript("(function() {" +
                                "var parent = document.getElementsByTagName('head').item(0);" +
                                "var script = document.createElement('script');" +
                                "script.type = 'text/javascript';" +
                                "script.innerHTML = \"" + m_javaScript + "\";" +
                                "parent.appendChild(script);" +
                                "return \"success\";" +
                                "})()", new ValueCallback() {
                            @Override
                            public void onReceiveValue(Object value) {
                                String result = (String) value;
                                if (!result.equals("success")) {
                                    Timber.w("An error injecting the javascript into the webview occured.");
                                } else {
                                    Timber.i("Received value '%s' as callback", result);
                                }
                            }
                        });
                    }
                    super.onPageFinished(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true keeps the WebView from loading the link itself; instead the
                    // system opens it with an app that handles ACTION_VIEW.
                    if (Strings.isNotEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    }
                    // Handle mailto: links
                    if (Strings.isNotEmpty(url))
                        if (mailtoPattern.matcher(url).matches()) {
                            // matches() has already used the first matcher, so a fresh one is
                            // scanned with find(); values from the last match found are kept.
                            Matcher matcher = mailtoPattern.matcher(url);
                            String recipient = "";
                            String subject = "";
                            String body = "";

                            while (matcher.find()) {
                                recipient = matcher.group(1);

                                if (Strings.isNotEmpty(matcher.group(2)) && matcher.group(2).equals("subject")) {
                                    subject = matcher.group(3);
                                } else if (Strings.isNotEmpty(matcher.group(4)) && matcher.group(4).equals("subject")) {
                                    subject = matcher.group(5);
                                }
                                if (Strings.isNotEmpty(matcher.group(2)) && matcher.group(2).equals("body")) {
                                    body = matcher.group(3);
                                } else if (Strings.isNotEmpty(matcher.group(4)) && matcher.group(4).equals("body")) {
                                    body = matcher.group(5);
                                }
                            }
                            // No intent is sent for an empty recipient, but true is still
                            // returned, so the WebView never loads the mailto link.
                            if (Strings.isNotEmpty(recipient)) {
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
                                // Uri.decode turns percent escapes back into text; for example,
                                // Hi%20there becomes Hi there.
                                intent.putExtra(Intent.EXTRA_SUBJECT,
                                        subject == null ? "" : Uri.decode(subject));
                                intent.putExtra(Intent.EXTRA_TEXT, body == null ? "" : Uri.decode(body));
                                intent.setType("message/rfc822");
                                startActivity(intent);
                            }
                            return true;
                        }
                    // Any other URL is left for the WebView to load.
                    return false;
                }

            });

        }
        if (this.source != null) {
            // Types 0 and 2 load source.url and type 3 renders source.html; any other value leaves
            // the page empty.
            switch (this.source.contentType) {
                case 0:
                case 2:
                    webView.loadUrl(this.source.url);
                    break;
                case 3:
                    webView.setContent(this.source.html);
                    break;

            }
        }
        return layout;
    }

    @Override
    public final void onDestroy() {
        // Destroys the WebView and drops the reference once the fragment itself is destroyed.
        if (this.webView != null) {
            webView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public final void onResume() {
        webView.onResume();
        super.onResume();
    }

}
