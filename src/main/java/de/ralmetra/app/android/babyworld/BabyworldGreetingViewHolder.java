package de.ralmetra.app.android.babyworld;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.GenericViewHolder;
import de.ralmetra.app.android.databinding.BabyworldHeaderBinding;
import de.ralmetra.app.android.util.ViewUtils;

import timber.log.Timber;

/**
 * Row holder for the greeting header: it prints the greeting string in yellow-orange followed by
 * the user name in grey, both upper-cased, in the bundled Cera Pro typeface. Its views are found
 * in onBind, not in the constructor. Scroll callbacks slide the two side views horizontally in
 * opposite directions by the reported offset. onScrolled dereferences the side views, so it throws
 * a NullPointerException if it arrives before the first bind.
 */
class BabyworldGreetingViewHolder extends GenericViewHolder implements BabyworldOverviewAdapter.ScrollListener {

    View leftView;
    TextView textView;
    View rightView;

    private final Context context;

    BabyworldGreetingViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
    }

    @Override
    public void onScrolled(int yOffset) {
        Timber.d(String.valueOf(yOffset));
        // An offset of 40 moves the left view 40 pixels right and the right view 40 pixels left.
        leftView.setTranslationX(yOffset);
        rightView.setTranslationX(-yOffset);
    }

    @Override
    protected void onBind(Object item) {
        BabyworldGreetingDisplayModel greetingDisplayModel = (BabyworldGreetingDisplayModel) item;
        // Binding is repeated on every bind, so the view fields always point at the current row's
        // views.
        BabyworldHeaderBinding binding = BabyworldHeaderBinding.bind(itemView);

        leftView = binding.leftView;
        textView = binding.greetingText;
        rightView = binding.rightView;

        SpannableString greeting = new SpannableString(context.getString(R.string.babyworld_greeting).toUpperCase());
        // The span covers the length of the greeting resource, which the upper-cased copy is
        // assumed to match.
        greeting.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellowOrange)), 0,
                context.getString(R.string.babyworld_greeting).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(greeting);

        // A null greeting from the display model throws here.
        SpannableString greetingName = new SpannableString(greetingDisplayModel.getGreeting().toUpperCase());
        greetingName.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.coolGrey)), 0, greetingName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.append(greetingName);

        // The typeface is created from assets again on each bind.
        textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), ViewUtils.CustomTypeface.CERA_PRO.getPath()));
    }
}
