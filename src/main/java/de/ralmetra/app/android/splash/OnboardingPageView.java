/*
 * Shows one onboarding page: bind fills in the title, description, a progress label and an image,
 * and the next and skip buttons publish their clicks on two static subjects shared by every page
 * view, which OnboardingActivity subscribes to.
 */
package de.ralmetra.app.android.splash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.ui.view.LoadingView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class OnboardingPageView extends FrameLayout {

    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.description)
    TextView descriptionView;
    @BindView(R.id.progress)
    TextView progressView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.onboarding_image)
    ImageView onboardingImage;
    @BindView(R.id.skip)
    View skipView;
    @BindView(R.id.next)
    View nextView;

    @Inject
    Picasso picasso;

    /**
     * Being static, one stream carries clicks from all pages; the value emitted is the page's own
     * position, which the subscriber uses to pick the next page.
     */
    private static final PublishSubject<Integer> pageNextSubject = PublishSubject.create();
    private static final PublishSubject<Object> skipSubject = PublishSubject.create();
    /**
     * Set by bind and 0 until bind runs.
     */
    private int position;

    static Observable<Integer> nextClicks() {
        return pageNextSubject;
    }

    static Observable<Object> skipClicks() {
        return skipSubject;
    }

    public OnboardingPageView(final Context context) {
        super(context);

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as root attaches the layout to the view before ButterKnife binds its
        // children.
        ButterKnife.bind(this, inflater.inflate(R.layout.onboarding_view_item, this));

        // Picasso has to be injected before bind calls picasso.load.
        Injector.getAppComponent().injectOnboardingPageView(this);
    }

    @OnClick(R.id.skip)
    void onSkipClicked() {
        skipSubject.onNext(Optional.empty());
    }

    @OnClick(R.id.next)
    void onNextClicked() {
        pageNextSubject.onNext(position);
    }

    /**
     * For position 0 of 3, the progress label is formatted with 1 and 3, because positions start
     * at 0.
     */
    void bind(final OnboardingAdapterItem adapterItem, final int position, final int totalPages) {
        this.position = position;
        titleView.setText(adapterItem.getTitle());
        descriptionView.setText(adapterItem.getDescription());
        progressView.setText(
                getContext().getString(R.string.onboarding_progress,
                        position + 1,
                        totalPages)
                );
        picasso.load(adapterItem.getImageResource(getContext()))
                .into(onboardingImage, null);

        // Returns the next button to clickable and fully opaque each time a page is bound.
        nextView.setClickable(true);
        nextView.setAlpha(1.0f);
    }
}
