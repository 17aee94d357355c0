package de.ralmetra.app.android.ui.babywelt;

import android.content.Context;
import android.widget.ImageView;

import coil3.SingletonImageLoader;
import coil3.request.ImageRequest;

import de.ralmetra.app.android.databinding.BabyworldFeedbackBinding;
import de.ralmetra.app.android.ui.settings.FeedbackController;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.Builder;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;
import de.ralmetra.app.android.ui.shared.view.ListItem;

/**
 * Feedback row: the button opens the feedback form, and the image is loaded again on each bind.
 */
public class BabyweltFeedbackViewHolder
    extends GenericViewHolder<BabyweltItemDisplayModel.BabyweltFeedbackItemDisplayModel> {

    public static final int viewType = 0;

    public final ImageView imageView;
    public final ImageLoaderWithCoil imageLoader;

    public BabyweltFeedbackViewHolder(final BabyworldFeedbackBinding binding,
                                      final FeedbackController feedbackController,
                                      final ImageLoaderWithCoil imageLoader) {
        super(binding);

        this.imageView = binding.feedbackImage;
        // The listener captures imageView, so the form opens with this holder's view and its
        // context.
        binding.feedbackButton.setOnClickListener(v -> feedbackController.openFeedbackForm(imageView, imageView.getContext()));
        this.imageLoader = imageLoader;
    }

    @Override
    public void bind(final ListItem item) {
        ImageLoaderWithCoil loader = this.imageLoader;
        Context context = loader.context;
        // A new Builder is made on every bind, reusing the loader's context, options and defaults
        // together with Coil's app-wide singleton image loader.
        Builder builder = new Builder(context, SingletonImageLoader.get(context), loader.options, loader.defaults);
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
        // Request data is the placeholder drawable resource
        requestBuilder.c = 2131230884;
        builder.request = requestBuilder;
        // The bound item is ignored, so every bind shows the same image.
        builder.into(imageView);
    }
}
