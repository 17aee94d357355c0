/*
 * Looks up the legal-notes screen's views in a source view and stores them in the activity's
 * fields, then clears those fields again on unbind. The constructor calls the base binding first,
 * so inherited fields are set before these six. Unbind nulls this level's fields before delegating
 * to the base. A second unbind call throws, because the first one clears the target reference.
 */
package de.ralmetra.app.android.account.legalnotes;

import androidx.constraintlayout.widget.Group;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public class LegalNotesActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by the first unbind; a null value marks the binding as
   * already released.
   */
  private LegalNotesActivity target;

  public LegalNotesActivity_ViewBinding(LegalNotesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup here is required: findRequiredViewAsType throws if the id is missing from
    // source or the view is not of the given class, and the quoted text names the field in that
    // error.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.placeholderView = Utils.findRequiredViewAsType(source, R.id.placeholder_view, "field 'placeholderView'", ViewGroup.class);
    target.legalNoteGroup = Utils.findRequiredViewAsType(source, R.id.legal_note_group, "field 'legalNoteGroup'", Group.class);
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the lines below can still reach the
    // activity and null its fields.
    LegalNotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.title = null;
    target.toolbarView = null;
    target.webView = null;
    target.placeholderView = null;
    target.legalNoteGroup = null;

    super.unbind();
  }
}
