package de.ralmetra.app.android.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.legalnotes.LegalNotesActivity;
import de.ralmetra.app.android.account.legalnotes.LegalNotesRouter;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;

import java.util.Calendar;

public abstract class ProfilePresenter {
  @BindView(R.id.copyright)
  TextView copyrightView;
  LegalNotesRouter legalNotesRouter;
  @BindView(R.id.version)
  TextView versionView;
  protected Context context;

  ProfilePresenter(Context context) {
    this.context = context;
    Injector.get().inject(this);
  }

  private void openLegalNotes(String type) {
    context.startActivity(LegalNotesActivity.createLoadIntent(context, "374", type, 0));
  }

  public abstract void bindProfile(UserProfileEntity userProfileEntity);

  final View inflateView(ViewGroup parent, int layoutRes) {
    // The layout is inflated with attachToRoot true, so it is added to parent. ButterKnife must
    // bind before the footer views are touched, because they are null until then.
    View inflatedView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, true);
    ButterKnife.bind(this, inflatedView);
    versionView.setText(context.getString(R.string.version, "2.8.3.613", 2830613));
    copyrightView.setText(
        context.getString(R.string.copyright, Calendar.getInstance().get(Calendar.YEAR)));
    return inflatedView;
  }

  public abstract boolean isPremiumPresenter();

  @OnClick(R.id.conditions)
  void onConditionsClick() {
    openLegalNotes("termsAndConditions");
  }

  @OnClick(R.id.imprint)
  void onImprintClick() {
    openLegalNotes("aboutUs");
  }

  @OnClick(R.id.privacy)
  void onPrivacyClick() {
    openLegalNotes("privacyStatement");
  }

  public abstract void pause();

  public abstract void restoreState(Bundle bundle);

  public abstract void resume();

  public abstract void saveState(Bundle bundle);

  /**
   * Does nothing by default. ProfileFragment calls it with the activity's intent before each bind.
   */
  void handleIntent(Intent intent) {
  }
}
