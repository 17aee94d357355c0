/*
 * Base view holder for shopping rows, with attach and detach hooks that do nothing unless
 * overridden, and abstract flags for whether a row may be deleted or edited. loadImage first binds
 * an invisible placeholder from the position text. It then asks Picasso for a resized image and
 * fades the placeholder in only when there is no URL or the load fails.
 */
package de.ralmetra.app.android.shopping;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.util.ImageUtils;
import de.ralmetra.app.android.util.StringUtils;
import de.ralmetra.app.android.util.ViewUtils;

public abstract class ShoppingListViewHolder<T> extends GenericViewHolder<T> {

	ShoppingListViewHolder(View itemView) {
		super(itemView);
	}

	void onAttached() {
		/* no-op */
	}

	void onDetached() {
		/* no-op */
	}

	/* default */ void loadImage(Context context,
								 Picasso picasso,
								 String imageUrl,
								 ImageView imageView,
								 final TextView placeholder,
								 TextView position) {

		ShoppingListUtils.bindPlaceholder(placeholder, position.getText().toString());
		placeholder.setAlpha(0F);

		// Clears any picture left from the row's previous binding so it does not show while the
		// new image loads.
		imageView.setImageDrawable(null);

		if (StringUtils.isNotNullOrEmpty(imageUrl)) {
			// The same pixel size is used for width and height, so the requested image is square.
			int sizeInPx = ViewUtils.dpToPx(context, context.getResources().getDimension(R.dimen.shopping_list_position_image_size));
			picasso.load(ImageUtils.buildResizedUrl(imageUrl, sizeInPx, sizeInPx))
					.into(imageView, new Callback.EmptyCallback() {
						@Override
						public void onError(Exception e) {
							placeholder.animate().alpha(1F);
						}
					});
		} else {
			placeholder.animate().alpha(1F);
		}
	}

	abstract boolean isDeletable();

	abstract boolean isEditable();
}
