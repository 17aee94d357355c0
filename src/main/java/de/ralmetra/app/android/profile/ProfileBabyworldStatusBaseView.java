/*
 * Abstract base for the babyworld status views: once inflation finishes, it binds the text and
 * unlock button with ButterKnife and injects a TimeProvider through the app component. Subclasses
 * implement the unlock click handler; userProfile is left unset here.
 */
package de.ralmetra.app.android.profile;

import de.ralmetra.app.android.R;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;

import javax.inject.Inject;

public abstract class ProfileBabyworldStatusBaseView extends LinearLayout {

    @Inject TimeProvider timeProvider;

    @BindView(R.id.babyworld_text) TextView babyworldText;
    @BindView(R.id.unlock_babyworld_button) Button unlockBabyworldButton;
    /**
     * Not set in this class; it is null until something else assigns it.
     */
    UserProfileEntity userProfile;

    public ProfileBabyworldStatusBaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding and injection happen here rather than in the constructor, so the bound views and
        // timeProvider are null until inflation has finished.
        ButterKnife.bind(this, this);
        Injector.getAppComponent().injectProfileBabyworldStatusBaseView(this);
    }

    /**
     * Subclasses implement this handler for the unlock button.
     */
    @OnClick
    abstract void onUnlockBabyWorldClicked();
}
