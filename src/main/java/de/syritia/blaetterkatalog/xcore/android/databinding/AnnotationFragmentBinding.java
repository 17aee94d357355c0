/*
 * Binds the annotation panel layout: a LinearLayout root holding a RecyclerView, an empty-list
 * TextView and an included header that gets its own nested SidePanelHeaderBinding. inflate creates
 * the tree and passes it to bind. bind finds each child by ID in a fixed order and fails on the
 * first one that is absent. The labeled block works as an early exit: every successful path
 * returns inside it, so leaving it always means a lookup returned null and id still holds that
 * lookup's ID.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class AnnotationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView annotationList;

  @NonNull
  public final TextView annotationsEmptyListMessage;

  @NonNull
  public final SidePanelHeaderBinding sidePanelHeader;

  private AnnotationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView annotationList, @NonNull TextView annotationsEmptyListMessage,
      @NonNull SidePanelHeaderBinding sidePanelHeader) {
    this.rootView = rootView;
    this.annotationList = annotationList;
    this.annotationsEmptyListMessage = annotationsEmptyListMessage;
    this.sidePanelHeader = sidePanelHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnotationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnotationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.annotation_fragment, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnotationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.annotation_list;
      RecyclerView annotationList = ViewBindings.findChildViewById(rootView, id);
      if (annotationList == null) {
        break missingId;
      }

      id = R.id.annotations_empty_list_message;
      TextView annotationsEmptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (annotationsEmptyListMessage == null) {
        break missingId;
      }

      id = R.id.side_panel_header;
      View sidePanelHeader = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelHeader == null) {
        break missingId;
      }
      // The header view is bound in turn by its own class. Any exception thrown there for its
      // inner views passes out of this bind unchanged.
      SidePanelHeaderBinding binding_sidePanelHeader = SidePanelHeaderBinding.bind(sidePanelHeader);

      return new AnnotationFragmentBinding((LinearLayout) rootView, annotationList,
          annotationsEmptyListMessage, binding_sidePanelHeader);
    }
    // Example: if annotation_list is found but annotations_empty_list_message is not, id was last
    // set to the latter, so the message names that resource; side_panel_header is then never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
