/*
 * Binds a PlaceholderViewController's six view fields from a source view and later clears them.
 * The constructor looks up each id with ButterKnife's required-view lookup and casts where the
 * field type is narrower than View. unbind nulls every field and forgets the target, so it may run
 * only once.
 */
package de.ralmetra.app.android.util;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class PlaceholderViewController_ViewBinding implements Unbinder {
	private PlaceholderViewController target;

	/**
	 * The lookup throws if any id is absent or has the wrong view type, so the source view must
	 * contain the whole placeholder layout.
	 */
	@UiThread
	public PlaceholderViewController_ViewBinding(PlaceholderViewController target, View source) {
		this.target = target;

		target.button = Utils.castView(Utils.findRequiredView(source, R.id.placeholder_button, "field 'button'"), R.id.placeholder_button, "field 'button'", Button.class);
		target.closeView = Utils.findRequiredView(source, R.id.placeholder_close, "field 'closeView'");
		target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.placeholder_image, "field 'imageView'"), R.id.placeholder_image, "field 'imageView'", ImageView.class);
		target.messageView = Utils.castView(Utils.findRequiredView(source, R.id.placeholder_text, "field 'messageView'"), R.id.placeholder_text, "field 'messageView'", TextView.class);
		target.parent = Utils.findRequiredView(source, R.id.placeholder_view, "field 'parent'");
		target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.placeholder_title, "field 'titleView'"), R.id.placeholder_title, "field 'titleView'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		PlaceholderViewController target = this.target;
		// A second unbind throws instead of doing nothing.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.button = null;
		target.closeView = null;
		target.imageView = null;
		target.messageView = null;
		target.parent = null;
		target.titleView = null;
	}
}
