/*
 * Parses a string resource as HTML and passes it to LinkUtils.withClickCallback with a handler
 * that ignores the url and calls onNewsletterClicked. It then sets LinkMovementMethod so links
 * receive taps.
 */
package de.ralmetra.app.android.util;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.StringRes;

public class NewsletterUtils {
	public static void setHtmlWithLinks(Context context, TextView textView, NewsletterCallback callback, @StringRes int textId) {
		textView.setText(
				LinkUtils.withClickCallback(
						Html.fromHtml(context.getString(textId)),
						url -> callback.onNewsletterClicked()
				)
		);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	public interface NewsletterCallback {
		void onNewsletterClicked();
	}
}
