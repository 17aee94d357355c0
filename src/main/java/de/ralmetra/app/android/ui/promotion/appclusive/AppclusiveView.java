package de.ralmetra.app.android.ui.promotion.appclusive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.squareup.picasso.Callback;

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
        ImageLoader.INSTANCE.load(model.getImageUrl(), 0,
                (int) getResources().getDimension(R.dimen.promotion_image_section_height))
                .g()
                .k(R.drawable.image_placeholder)
                .into(imageView, new Callback() {

                    @Override
                    public void onError(Exception e) {
                        // On failure the placeholder is centred without scaling. On success the
                        // loaded image is cropped to fill the view.
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        imageView.setImageResource(R.drawable.image_placeholder);
                    }

                    @Override
                    public void onSuccess() {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                });
        binding.secondText.setText(model.getDescription());
        // The code is shown through a formatted string resource, not as raw text.
        binding.firstText.setText(getContext().getString(R.string.appclusive_code, model.getCode()));
    }
}
