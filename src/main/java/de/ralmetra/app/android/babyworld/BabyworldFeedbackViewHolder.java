/*
 * Row holder that shows a feedback image and a button opening the feedback screen. The constructor
 * binds the layout, keeps the image view, wires the button and then asks the app component to
 * inject the feedback controller and Picasso. The click handler and onBind read those injected
 * fields only when they run. By then the constructor has finished injection, so the order inside
 * the constructor does not matter for them.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.databinding.BabyworldFeedbackBinding;
import de.ralmetra.app.android.settings.FeedbackController;

import javax.inject.Inject;

public class BabyworldFeedbackViewHolder extends GenericViewHolder {
    @Inject
    FeedbackController feedbackController;

    @Inject
    Picasso picasso;

    ImageView imageView;


    BabyworldFeedbackViewHolder(View itemView) {
        super(itemView);

        BabyworldFeedbackBinding binding = BabyworldFeedbackBinding.bind(itemView);

        imageView = binding.feedbackImage;

        // The intent is built on each click from the controller and started with the row view's
        // context.
        binding.feedbackButton.setOnClickListener(v -> itemView.getContext().startActivity(feedbackController.babyworldFeedbackIntent()));

        Injector.getAppComponent().injectBabyworldFeedbackViewHolder(this);
    }

    @Override
    protected void onBind(Object item) {
        // The cast fails with ClassCastException if the adapter passes any other item type.
        BabyworldFeedbackItemDisplayModel feedbackItem = (BabyworldFeedbackItemDisplayModel) item;

        loadFeedbackImage();
    }

    protected void loadFeedbackImage() {
        // Loads the bundled drawable with no callback, on every bind.
        picasso.load(R.drawable.babywelt_img_feedback).into(imageView, null);
    }
}
