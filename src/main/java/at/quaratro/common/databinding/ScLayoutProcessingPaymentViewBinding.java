package at.quaratro.common.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

/**
 * Processing-payment binding exposing both a ProgressBar and a WebView; getRoot returns rootView,
 * which is typed only as View.
 */
public final class ScLayoutProcessingPaymentViewBinding implements ViewBinding {

    public final View rootView;

    public final ProgressBar progressBar;

    public final WebView paymentWebView;

    public ScLayoutProcessingPaymentViewBinding(
        View rootView,
        ProgressBar progressBar,
        WebView paymentWebView
    ) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.paymentWebView = paymentWebView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
