package de.ralmetra.app.android.profile;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.children.AddChildActivity;
import de.ralmetra.app.android.babyworld.children.ChildrenActivity;
import de.ralmetra.app.android.babyworld.registration.ChildActivity;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.BirthdayUploader;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;

import java.util.Objects;

/**
 * This view displays the current Babyworld membership status of the user.
 * It uses the current date of the time provider to determine the
 * current Babyworld status.
 */
public class ProfileBabyworldStatusView extends ProfileBabyworldStatusBaseView implements ProfileBabyworldStatusDisplay {
    public static final int defaultStatus = 0;

    @BindView(R.id.babyworld_emil_wave)
    ImageView babyworldEmilWave;

    private ProfileBabyworldStatusPresenter presenter;

    /**
     * The layout is inflated into this view itself, and the inflated children are stacked
     * vertically.
     */
    public ProfileBabyworldStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.profile_babyworld_status_view, this);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public BirthdayUploader createBirthdayUploader(UserProfileEntity userProfile) {
        return createBirthdayUploader(getContext(), userProfile, this);
    }

    @Override
    public void showMissingBirthday() {
        showErrorDialog(getContext(), this::onBirthdayCancel);
    }

    @Override
    public void showInvalidBirthday() {
        showInfoDialog(getContext(), this::onBirthdayRetry);
    }

    public void onBirthdayRetry() {
        presenter.uploadBirthday();
    }

    public void onBirthdayCancel() {
        presenter.uploadBirthday();
    }

    /**
     * This must run before any unlock click, because it sets userProfile and the presenter that
     * the click handler passes on. The label and button text follow the status resolved for the
     * current date.
     */
    public void bindAccountStatus(@NonNull UserProfileEntity userProfile) {
        this.userProfile = userProfile;
        AccountStatus accountStatus = AccountStatus.resolve(userProfile, timeProvider.getCurrentDate());
        @StringRes int label = accountStatus.getLabelRes();
        @StringRes int button = accountStatus.getButtonTextRes();
        // Resource id 0 marks a status with no label, so the text is left empty.
        babyworldText.setText(label == 0 ? null : getContext().getResources().getText(label));
        // Resource id 0 marks a status with no action, so the button is hidden.
        if (button == 0) {
            unlockBabyworldButton.setVisibility(View.GONE);
        } else {
            unlockBabyworldButton.setVisibility(View.VISIBLE);
            unlockBabyworldButton.setText(getContext().getResources().getText(button));
        }
        // Every bind replaces the previous presenter with a new one.
        presenter = new ProfileBabyworldStatusPresenter(userProfile);
        presenter.setDisplay(this);
    }

    /**
     * Acts on the status resolved now, not the one shown at bind time. For PWithExpiredBW and
     * PWithoutBW, nothing happens when the presenter is null.
     */
    public void handleAccountStatus(@NonNull UserProfileEntity userProfile, ProfileBabyworldStatusPresenter presenter) {
        this.userProfile = userProfile;
        AccountStatus status = AccountStatus.resolve(userProfile, timeProvider.getCurrentDate());
        // There is no default branch, so any other status does nothing. Only the P statuses have
        // a button (AccountStatus gives the others no button text).
        switch (status) {
            case PWithExpiredBW:
                if (presenter != null) {
                    if (ProfileBabyworldStatusPresenter.hasValidBirthday(this.userProfile, timeProvider)) {
                        getContext().startActivity(ChildActivity.createStartIntent(getContext()));
                    } else {
                        presenter.validateBirthday();
                    }
                }
                break;
            case PWithActiveBW:
                // An active membership without children goes to adding the first child.
                if (userProfile.getChildren().isEmpty()) {
                    getContext().startActivity(AddChildActivity.createStartIntent(getContext()));
                    break;
                }
                Intent mainActivity = BaseActivity.createIntent(getContext(), "de.ralmetra.app.android.babyworld.children");
                // Reuses an existing children screen on the back stack and drops whatever sits
                // above it, instead of stacking a new one.
                mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                getContext().startActivity(mainActivity);
                break;
            case PWithoutBW:
                if (presenter != null) {
                    if (ProfileBabyworldStatusPresenter.hasValidBirthday(this.userProfile, timeProvider)) {
                        getContext().startActivity(ChildActivity.createStartIntent(getContext()));
                    } else {
                        presenter.validateBirthday();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            Objects.requireNonNull(presenter);
        }
    }

    /**
     * Relies on bindAccountStatus having set userProfile and presenter.
     */
    @Override
    void onUnlockBabyWorldClicked() {
        handleAccountStatus(userProfile, presenter);
    }
}
