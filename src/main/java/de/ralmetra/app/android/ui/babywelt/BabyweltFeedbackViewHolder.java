package de.ralmetra.app.android.ui.babywelt;

import de.ralmetra.app.android.R;
import android.content.Context;
import android.widget.ImageView;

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
        // The baby club's feedback address with the app's general feedback subject and device info
        // (GUESS at the subject/body strings: FeedbackController has no openFeedbackForm).
        binding.feedbackButton.setOnClickListener(v -> imageView.getContext().startActivity(
                feedbackController.createFeedbackIntent(R.string.babyworld_feedback_address,
                        R.string.feedback_general_subject, R.string.feedback_general_info, -1)));
        this.imageLoader = imageLoader;
    }

    @Override
    public void bind(final ListItem item) {
        ImageLoaderWithCoil loader = this.imageLoader;
        Context context = imageView.getContext();
        // A new Builder is made on every bind through the loader (its context and scope, with
        // Coil's app-wide singleton image loader); its request is then replaced.
        Builder builder = loader.builderForUrl("");
        // Request data is the placeholder drawable resource
        builder.setRequestBuilder(new ImageRequest.Builder(context).data(R.drawable.babywelt_img_feedback));
        // The bound item is ignored, so every bind shows the same image.
        builder.into(imageView);
    }
}
