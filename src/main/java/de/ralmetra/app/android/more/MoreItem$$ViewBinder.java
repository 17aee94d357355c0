/*
 * Fills the imageView and textView fields of a MoreItem from a source view, and clears them again
 * in unbind. Both fields stay null until bind has run, so the item must be bound before they are
 * used.
 */
package de.ralmetra.app.android.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$ViewBinder;

public class MoreItem$$ViewBinder<T extends MoreItem> implements ButterKnife$ViewBinder<T> {
  @Override public void bind(final ButterKnife$Finder finder, final T target, Object source) {
    target.imageView = (ImageView) finder.a((View) finder.a(source, 2131492952, "field 'imageView'"), 2131492952, "field 'imageView'");
    target.textView = (TextView) finder.a((View) finder.a(source, 2131493071, "field 'textView'"), 2131493071, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.textView = null;
  }
}
