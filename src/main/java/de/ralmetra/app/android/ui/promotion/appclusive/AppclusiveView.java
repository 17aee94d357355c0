package de.ralmetra.app.android.ui.promotion.appclusive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;


import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.AppclusiveViewBinding;
import de.ralmetra.app.android.ui.shared.ImageLoader;
import de.ralmetra.app.android.ui.system.DIComponentKt;

public class AppclusiveView extends CardView {

    private AppclusiveViewBinding binding;

    public AppclusiveView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this card in the constructor, so the child views exist as
        // soon as the view is constructed.
        binding = AppclusiveViewBinding.bindInflated(LayoutInflater.from(context), this);
        DIComponentKt.getInjector().injectAppclusiveView(this);
    }

    public void bindModel(AppclusiveDisplayModel model) {
        binding.fourthText.setText(model.getSubtitle());
        binding.thirdText.setText(model.getTitle());
        final ImageView imageView = binding.image;
        // Width 0 with a fixed height taken from the dimension resource. The placeholder stays
        // visible while the image loads.
        // The loaded image is cropped to fill the view; on failure the placeholder is centred
        // without scaling. (The URL goes in as the loader's template; it holds no size
        // placeholders.)
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.Companion.create(0,
                (int) getResources().getDimension(R.dimen.promotion_image_section_height),
                model.getImageUrl())
                .withPlaceholder(R.drawable.image_placeholder)
                .loadInto(imageView, error -> {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setImageResource(R.drawable.image_placeholder);
                    return kotlin.Unit.INSTANCE;
                });
        binding.secondText.setText(model.getDescription());
        // The code is shown through a formatted string resource, not as raw text.
        binding.firstText.setText(getContext().getString(R.string.appclusive_code, model.getCode()));
    }
}
