/*
 * Looks up the three child views of an EditableTextView by id and assigns them to its fields.
 * findRequiredView fails when an id is absent from the layout. unbind nulls the same three fields,
 * so the target stops holding the views.
 */
package de.ralmetra.app.android.view;

import android.view.View;

import butterknife.ButterKnife;

public class EditableTextView$$ViewBinder<T extends EditableTextView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493054, "field 'textView'");
    target.textView = finder.castView(view, 2131493054, "field 'textView'");
    view = finder.findRequiredView(source, 2131493065, "field 'editText'");
    target.editText = finder.castView(view, 2131493065, "field 'editText'");
    view = finder.findRequiredView(source, 2131493064, "field 'viewSwitcher'");
    target.viewSwitcher = finder.castView(view, 2131493064, "field 'viewSwitcher'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.editText = null;
    target.viewSwitcher = null;
  }
}
