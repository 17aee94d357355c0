/*
 * Gives typed access to the user profile layout: a version text, a bottom button, a RecyclerView
 * and a toolbar under a ConstraintLayout root. Instances come only from bind, reached directly or
 * through the inflate overloads. bind throws instead of returning when any of the four views is
 * absent, so each public field is non-null.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aupAppVersionTxt;

  @NonNull
  public final AppCompatButton aupBottomBtn;

  @NonNull
  public final RecyclerView aupContentRV;

  @NonNull
  public final Toolbar aupToolbar;

  private ScActivityUserProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView aupAppVersionTxt, @NonNull AppCompatButton aupBottomBtn, @NonNull RecyclerView aupContentRV, @NonNull Toolbar aupToolbar) {
    this.rootView = rootView;
    this.aupAppVersionTxt = aupAppVersionTxt;
    this.aupBottomBtn = aupBottomBtn;
    this.aupContentRV = aupContentRV;
    this.aupToolbar = aupToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the returned view the layout root
    // rather than the parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sc_activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityUserProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.aup_app_version_txt;
      // findChildViewById searches below rootView, and its result is cast to the declared type on
      // assignment, so a view with this id of another class throws ClassCastException rather than
      // breaking out.
      AppCompatTextView aupAppVersionTxt = ViewBindings.findChildViewById(rootView, id);
      if (aupAppVersionTxt == null) {
        break missingId;
      }

      id = R.id.aup_bottom_btn;
      AppCompatButton aupBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (aupBottomBtn == null) {
        break missingId;
      }

      id = R.id.aup_content_rv;
      RecyclerView aupContentRV = ViewBindings.findChildViewById(rootView, id);
      if (aupContentRV == null) {
        break missingId;
      }

      id = R.id.aup_toolbar;
      Toolbar aupToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aupToolbar == null) {
        break missingId;
      }

      return new ScActivityUserProfileBinding((ConstraintLayout) rootView, aupAppVersionTxt, aupBottomBtn, aupContentRV, aupToolbar);
    }
    // Reached only by a break; getResourceName turns the numeric id of the first missing view into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
