/*
 * Shows a single web page inside a fragment. createInstance stores the URL directly on the field,
 * and onSaveInstanceState copies it into the saved state so onCreateView can read it back after
 * the fragment is recreated. onCreateView sets the host's action bar title from a translation,
 * then loads the URL into a WebView with JavaScript on. onPause and onResume pass the fragment's
 * lifecycle on to that WebView.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.additionalcontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Inject;

public class AdditionalContentFragment extends DaggerFragment {

    public final static String TAG = "xcore_additionalcontent_fragment";

    @Inject
    protected XCoreTranslator xCoreTranslator;

    private WebView webView;
    private String url;

    private final static String KEY_ADDITIONAL_CONTENT_URL = "additionalContentUrl";

    public AdditionalContentFragment() {
        // required empty constructor
    }

    public static AdditionalContentFragment createInstance(String url) {
        AdditionalContentFragment result = new AdditionalContentFragment();
        // The URL goes on the field, not into the arguments bundle, so after recreation it comes
        // back only through the saved instance state.
        result.url = url;
        return result;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.additional_content_fragment, container, false);

        // Both checks are needed: the host may not be an AppCompatActivity, or it may have no
        // support action bar, and either would break the calls below.
        if ((getActivity() instanceof AppCompatActivity) && (((AppCompatActivity) getActivity()).getSupportActionBar() != null)) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(xCoreTranslator.translate("additional_content_panel_title"));
        }

        // A URL already on the field, set by createInstance, takes priority. The saved value is
        // read only when the field is null or empty and a saved state exists.
        if ((url == null || url.isEmpty()) && savedInstanceState != null) {
            url = savedInstanceState.getString(KEY_ADDITIONAL_CONTENT_URL);
        }

        // With no usable URL, webView stays null and the page area stays empty. onPause and
        // onResume check for that null.
        if (url != null && !url.isEmpty()) {
            webView = rootView.findViewById(R.id.additional_content_webview);

            webView.loadUrl(url);

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Setting any WebViewClient makes the WebView load followed links itself instead of
            // handing them to another app.
            webView.setWebViewClient(new WebViewClient());
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // This may store null when no URL was ever set. The restore step then finds null and shows
        // no page again.
        outState.putString(KEY_ADDITIONAL_CONTENT_URL, url);
    }
}
