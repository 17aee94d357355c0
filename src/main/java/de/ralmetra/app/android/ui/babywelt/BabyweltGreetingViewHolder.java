/*
 * Shows a greeting header in a list: bind builds a title from an uppercase gray label followed by
 * an uppercase red last name, set in a custom typeface loaded from assets. It also keeps the
 * header's icon and action layout, which onScrollPositionChanged moves in opposite directions as
 * the reported scroll changes. bind must run before any scroll callback, because the callback uses
 * the views that bind stores.
 */
package de.ralmetra.app.android.ui.babywelt;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.BabyworldHeaderBinding;
import de.ralmetra.app.android.ui.shared.ViewUtils;
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder;
import de.ralmetra.app.android.ui.shared.view.ListItem;

class BabyweltGreetingViewHolder extends GenericViewHolder<BabyweltItemDisplayModel.BabyweltGreetingDisplayModel> implements
    BabyweltOverviewAdapter.ScrollListener {

    public ImageView imageView;
    public RelativeLayout contentLayout;

    public BabyweltGreetingViewHolder(@NonNull ViewBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public void bind(@NonNull ListItem displayModel) {
        BabyweltItemDisplayModel.BabyweltGreetingDisplayModel greetingDisplayModel = (BabyweltItemDisplayModel.BabyweltGreetingDisplayModel) displayModel;
        // The binding is rebuilt from itemView on every bind, so a recycled holder refreshes its
        // stored views each time.
        BabyworldHeaderBinding binding = BabyworldHeaderBinding.bind(itemView);

        imageView = binding.iconImage;
        AppCompatTextView titleText = binding.titleText;
        contentLayout = binding.actionLayout;

        initWelcomeTitle(titleText, greetingDisplayModel);
    }

    private void initWelcomeTitle(@NonNull AppCompatTextView titleText, @NonNull BabyweltItemDisplayModel.BabyweltGreetingDisplayModel displayModel) {
        final SpannableString welcomeLabelText = new SpannableString(itemView.getContext().getString(R.string.babyworld_welcome_label_text).toUpperCase());
        // The gray span runs from 0 to the length of the label string as read from resources, and
        // the color is resolved against the current theme.
        welcomeLabelText.setSpan(new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.gray, getContext().getTheme())), 0,
            itemView.getContext().getString(R.string.babyworld_welcome_label_text).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleText.setText(welcomeLabelText);

        // getLastName must not return null, because toUpperCase is called on it directly.
        final SpannableString nameText = new SpannableString(displayModel.getLastName().toUpperCase());
        nameText.setSpan(new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.red, getContext().getTheme())), 0,
            nameText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleText.append(nameText);
        ViewUtils.CustomTypeface typeface = ViewUtils.CustomTypeface.CERA_PRO;
        // The typeface is created from assets on every bind, using the path that CustomTypeface
        // supplies.
        titleText.setTypeface(Typeface.createFromAsset(titleText.getContext().getAssets(), typeface.getTypefacePath()));
    }

    @Override
    public void onScrollPositionChanged(int scrollPositionX) {
        // For example, a scroll value of 40 shifts the icon 40 pixels right and the content layout
        // 40 pixels left, and 0 returns both to their laid-out positions.
        imageView.setTranslationX(scrollPositionX);
        contentLayout.setTranslationX(-scrollPositionX);
    }
}
