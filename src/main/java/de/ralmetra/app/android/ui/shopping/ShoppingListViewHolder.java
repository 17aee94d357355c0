/*
 * Base view holder for shopping-list rows. Subclasses say whether a row is selectable or deletable
 * and may react to attach and recycle. loadAvatar loads a row's image from a URL over a letter
 * avatar built from the title view's current text, and shows only the letter when there is no URL.
 */
package de.ralmetra.app.android.ui.shopping;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.PixelConverterKt;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.Builder;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;
import de.ralmetra.app.android.ui.shared.view.ListItem;

public abstract class ShoppingListViewHolder<T extends ListItem> extends GenericViewHolder<T> {

    /**
     * Final and set to 0 in the static initializer, so it never changes.
     */
    public static final int viewType;

    static {
        viewType = 0;
    }

    public abstract boolean isSelectable();

    public abstract boolean isDeletable();

    /**
     * Both lifecycle hooks do nothing unless a subclass overrides them.
     */
    public void onViewAttached() {
    }

    public void onViewRecycled() {
    }

    public ShoppingListViewHolder(ViewBinding viewBinding) {
        super(viewBinding);
    }


    public static void loadAvatar(
            Context context,
            String url,
            ImageView avatarImageView,
            TextView textView,
            TextView titleTextView,
            ImageLoaderWithCoil imageLoaderWithCoil
    ) {
        // The title view must be filled before this call, because the letter comes from its
        // current text.
        ShoppingListUtils.setAvatarLetter(textView, titleTextView.getText().toString());

        // Hides the letter and clears any earlier image, so a reused view shows neither until the
        // new state is set.
        textView.setAlpha(0.0f);
        avatarImageView.setImageDrawable(null);

        if (!TextUtils.isEmpty(url)) {
            // The same pixel size is used for width and height, so the image request is square.
            int avatarWidth = PixelConverterKt.forContext(context).dimenToPixels(
                    R.dimen.shopping_list_position_image_size
            );
            Builder imageLoader = imageLoaderWithCoil.builderForUrlSized(
                    url,
                    avatarWidth,
                    avatarWidth
            );
            imageLoader.listener(
                    new ShoppingHolderInitFunction(),
                    (kotlin.jvm.functions.Function1) new ShoppingActionHandler(
                            textView,
                            3
                    )
            );
            imageLoader.into(avatarImageView);

        } else {
            // With no URL only the letter shows, animated from invisible to full opacity.
            textView.animate().alpha(1);
        }
    }
}
