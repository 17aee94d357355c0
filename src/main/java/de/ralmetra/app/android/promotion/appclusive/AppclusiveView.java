/*
 * Card view for one promotion. The constructor inflates its own layout into the card, binds five
 * child views and then gets a Picasso instance injected. ImageLoadCallback is handed to an image
 * load and switches the image's scaling, or swaps in a fallback drawable, depending on whether the
 * load succeeded.
 */
package de.ralmetra.app.android.promotion.appclusive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.Injector;

import javax.inject.Inject;
import com.squareup.picasso.Callback;

public class AppclusiveView extends CardView {

    @Inject
    Picasso picasso;

    @BindView(R.id.appclusive_image)
    ImageView imageView;
    @BindView(R.id.appclusive_legal_note)
    TextView legalNote;
    @BindView(R.id.appclusive_rebate_text)
    TextView rebateText;
    @BindView(R.id.appclusive_subtitle)
    TextView subtitle;
    @BindView(R.id.appclusive_title)
    TextView title;

    /**
     * Inflating with this as the root attaches the layout's children directly to the card, so the
     * bind call finds them under this view. The injected picasso field is null until the last line
     * of this constructor runs.
     */
    public AppclusiveView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.appclusive_view, this));
        Injector.getAppComponent().injectAppclusiveView(this);
    }

    /**
     * Keeps a strong reference to the card until the load finishes, and writes to its imageView
     * from the load's result callbacks.
     */
    static class ImageLoadCallback
    implements Callback {
        final AppclusiveView view;

        ImageLoadCallback(AppclusiveView appclusiveView) {
            this.view = appclusiveView;
        }

        /**
         * On a failed load, a local placeholder drawable is shown, with CENTER_INSIDE so that the
         * drawable is scaled down to fit rather than cropped.
         */
        @Override
        public void onError(Exception exception) {
            this.view.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            this.view.imageView.setImageResource(R.drawable.fallback_appklusiv_product);
        }

        /**
         * A loaded image fills the view with CENTER_CROP, trimming the edges that do not match the
         * view's aspect ratio.
         */
        @Override
        public void onSuccess() {
            this.view.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
