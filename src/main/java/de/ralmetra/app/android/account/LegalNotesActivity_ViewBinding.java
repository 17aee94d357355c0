/*
 * Assigns the four views of LegalNotesActivity's layout to its fields without attaching any
 * listeners. unbind nulls those fields and the target, and throws if called a second time. The
 * target is protected so a subclass binding can read it before the parent clears it.
 */
package de.ralmetra.app.android.account;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.LoadingView;

public class LegalNotesActivity_ViewBinding<T extends LegalNotesActivity> implements Unbinder
{
	protected T target;

	public LegalNotesActivity_ViewBinding(T target, View source)
	{
		this.target = target;

		// Each lookup throws if the id is missing or the view has a different type.
		target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
		target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
	}

	@Override
	public void unbind()
	{
		T target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.loadingView = null;
		target.title = null;
		target.toolbarView = null;
		target.webView = null;

		this.target = null;
	}
}
