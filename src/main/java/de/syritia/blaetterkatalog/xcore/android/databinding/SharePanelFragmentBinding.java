/*
 * Holds typed references to every view of the share_panel_fragment layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by id in a fixed order and throws on the first one absent. It
 * wraps the side panel header in its own SidePanelHeaderBinding and only then calls the private
 * constructor, so every public field of a built instance refers to a real view. The root must be a
 * LinearLayout, since bind casts it to one.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class SharePanelFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The share options come as triples of text, icon and LinearLayout: app link, complete PDF,
   * current page, double page, left page, page range, PDF link and right page, eight in all, each
   * member found by bind under its own id.
   */
  @NonNull
  public final TextView appLink;

  @NonNull
  public final ImageView appLinkImg;

  @NonNull
  public final LinearLayout appLinkLayout;

  /**
   * The catalog page count and title are plain TextViews with no icon or layout around them.
   */
  @NonNull
  public final TextView catalogNumPages;

  @NonNull
  public final TextView catalogTitle;

  @NonNull
  public final TextView completePdf;

  @NonNull
  public final ImageView completePdfImg;

  @NonNull
  public final LinearLayout completePdfLayout;

  @NonNull
  public final TextView currentPage;

  @NonNull
  public final ImageView currentPageImg;

  @NonNull
  public final LinearLayout currentPageLayout;

  @NonNull
  public final TextView doublePage;

  @NonNull
  public final ImageView doublePageImg;

  @NonNull
  public final LinearLayout doublePageLayout;

  /**
   * A FlexboxLayout from the flexbox library, while the FrameLayout in
   * SingleFragmentActivityBinding uses the same id name; each bind searches only under its own
   * root, so the two never clash.
   */
  @NonNull
  public final FlexboxLayout fragmentContainer;

  @NonNull
  public final TextView leftPage;

  @NonNull
  public final ImageView leftPageImg;

  @NonNull
  public final LinearLayout leftPageLayout;

  @NonNull
  public final TextView pageRange;

  @NonNull
  public final ImageView pageRangeImg;

  @NonNull
  public final LinearLayout pageRangeLayout;

  @NonNull
  public final TextView pdfLink;

  @NonNull
  public final ImageView pdfLinkImg;

  @NonNull
  public final LinearLayout pdfLinkLayout;

  @NonNull
  public final TextView rightPage;

  @NonNull
  public final ImageView rightPageImg;

  @NonNull
  public final LinearLayout rightPageLayout;

  /**
   * A nested binding rather than a raw View, so its label is reached as
   * sidePanelHeader.sidePanelHeaderLabel without a second lookup.
   */
  @NonNull
  public final SidePanelHeaderBinding sidePanelHeader;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of these arguments is null.
   */
  private SharePanelFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView appLink,
      @NonNull ImageView appLinkImg, @NonNull LinearLayout appLinkLayout,
      @NonNull TextView catalogNumPages, @NonNull TextView catalogTitle,
      @NonNull TextView completePdf, @NonNull ImageView completePdfImg,
      @NonNull LinearLayout completePdfLayout, @NonNull TextView currentPage,
      @NonNull ImageView currentPageImg, @NonNull LinearLayout currentPageLayout,
      @NonNull TextView doublePage, @NonNull ImageView doublePageImg,
      @NonNull LinearLayout doublePageLayout, @NonNull FlexboxLayout fragmentContainer,
      @NonNull TextView leftPage, @NonNull ImageView leftPageImg,
      @NonNull LinearLayout leftPageLayout, @NonNull TextView pageRange,
      @NonNull ImageView pageRangeImg, @NonNull LinearLayout pageRangeLayout,
      @NonNull TextView pdfLink, @NonNull ImageView pdfLinkImg,
      @NonNull LinearLayout pdfLinkLayout, @NonNull TextView rightPage,
      @NonNull ImageView rightPageImg, @NonNull LinearLayout rightPageLayout,
      @NonNull SidePanelHeaderBinding sidePanelHeader) {
    // No checks here; the constructor relies on bind having rejected every missing view before
    // calling it.
    this.rootView = rootView;
    this.appLink = appLink;
    this.appLinkImg = appLinkImg;
    this.appLinkLayout = appLinkLayout;
    this.catalogNumPages = catalogNumPages;
    this.catalogTitle = catalogTitle;
    this.completePdf = completePdf;
    this.completePdfImg = completePdfImg;
    this.completePdfLayout = completePdfLayout;
    this.currentPage = currentPage;
    this.currentPageImg = currentPageImg;
    this.currentPageLayout = currentPageLayout;
    this.doublePage = doublePage;
    this.doublePageImg = doublePageImg;
    this.doublePageLayout = doublePageLayout;
    this.fragmentContainer = fragmentContainer;
    this.leftPage = leftPage;
    this.leftPageImg = leftPageImg;
    this.leftPageLayout = leftPageLayout;
    this.pageRange = pageRange;
    this.pageRangeImg = pageRangeImg;
    this.pageRangeLayout = pageRangeLayout;
    this.pdfLink = pdfLink;
    this.pdfLinkImg = pdfLinkImg;
    this.pdfLinkLayout = pdfLinkLayout;
    this.rightPage = rightPage;
    this.rightPageImg = rightPageImg;
    this.rightPageLayout = rightPageLayout;
    this.sidePanelHeader = sidePanelHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePanelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_* attributes of the layout's root; callers
    // that need them honoured should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePanelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is requested, so the parent only supplies layout
    // params and inflate returns the new root; with true it would return the parent instead, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.share_panel_fragment, parent, false);
    // Passing true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePanelFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup, so after a break it still holds the failing id. The order of
    // lookups decides which id is reported: if both app_link and pdf_link are missing, only
    // app_link appears in the message.
    missingId: {
      id = R.id.app_link;
      // The type is inferred from the variable, so a view that has this id but is not a TextView
      // fails with ClassCastException instead of yielding null.
      TextView appLink = ViewBindings.findChildViewById(rootView, id);
      if (appLink == null) {
        break missingId;
      }

      id = R.id.app_link_img;
      ImageView appLinkImg = ViewBindings.findChildViewById(rootView, id);
      if (appLinkImg == null) {
        break missingId;
      }

      id = R.id.app_link_layout;
      LinearLayout appLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLinkLayout == null) {
        break missingId;
      }

      id = R.id.catalog_num_pages;
      TextView catalogNumPages = ViewBindings.findChildViewById(rootView, id);
      if (catalogNumPages == null) {
        break missingId;
      }

      id = R.id.catalog_title;
      TextView catalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogTitle == null) {
        break missingId;
      }

      id = R.id.complete_pdf;
      TextView completePdf = ViewBindings.findChildViewById(rootView, id);
      if (completePdf == null) {
        break missingId;
      }

      id = R.id.complete_pdf_img;
      ImageView completePdfImg = ViewBindings.findChildViewById(rootView, id);
      if (completePdfImg == null) {
        break missingId;
      }

      id = R.id.complete_pdf_layout;
      LinearLayout completePdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (completePdfLayout == null) {
        break missingId;
      }

      id = R.id.current_page;
      TextView currentPage = ViewBindings.findChildViewById(rootView, id);
      if (currentPage == null) {
        break missingId;
      }

      id = R.id.current_page_img;
      ImageView currentPageImg = ViewBindings.findChildViewById(rootView, id);
      if (currentPageImg == null) {
        break missingId;
      }

      id = R.id.current_page_layout;
      LinearLayout currentPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPageLayout == null) {
        break missingId;
      }

      id = R.id.double_page;
      TextView doublePage = ViewBindings.findChildViewById(rootView, id);
      if (doublePage == null) {
        break missingId;
      }

      id = R.id.double_page_img;
      ImageView doublePageImg = ViewBindings.findChildViewById(rootView, id);
      if (doublePageImg == null) {
        break missingId;
      }

      id = R.id.double_page_layout;
      LinearLayout doublePageLayout = ViewBindings.findChildViewById(rootView, id);
      if (doublePageLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FlexboxLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.left_page;
      TextView leftPage = ViewBindings.findChildViewById(rootView, id);
      if (leftPage == null) {
        break missingId;
      }

      id = R.id.left_page_img;
      ImageView leftPageImg = ViewBindings.findChildViewById(rootView, id);
      if (leftPageImg == null) {
        break missingId;
      }

      id = R.id.left_page_layout;
      LinearLayout leftPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftPageLayout == null) {
        break missingId;
      }

      id = R.id.page_range;
      TextView pageRange = ViewBindings.findChildViewById(rootView, id);
      if (pageRange == null) {
        break missingId;
      }

      id = R.id.page_range_img;
      ImageView pageRangeImg = ViewBindings.findChildViewById(rootView, id);
      if (pageRangeImg == null) {
        break missingId;
      }

      id = R.id.page_range_layout;
      LinearLayout pageRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageRangeLayout == null) {
        break missingId;
      }

      id = R.id.pdf_link;
      TextView pdfLink = ViewBindings.findChildViewById(rootView, id);
      if (pdfLink == null) {
        break missingId;
      }

      id = R.id.pdf_link_img;
      ImageView pdfLinkImg = ViewBindings.findChildViewById(rootView, id);
      if (pdfLinkImg == null) {
        break missingId;
      }

      id = R.id.pdf_link_layout;
      LinearLayout pdfLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLinkLayout == null) {
        break missingId;
      }

      id = R.id.right_page;
      TextView rightPage = ViewBindings.findChildViewById(rootView, id);
      if (rightPage == null) {
        break missingId;
      }

      id = R.id.right_page_img;
      ImageView rightPageImg = ViewBindings.findChildViewById(rootView, id);
      if (rightPageImg == null) {
        break missingId;
      }

      id = R.id.right_page_layout;
      LinearLayout rightPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightPageLayout == null) {
        break missingId;
      }

      id = R.id.side_panel_header;
      // Looked up as a plain View because it is handed to SidePanelHeaderBinding.bind, which
      // checks its children itself.
      View sidePanelHeader = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelHeader == null) {
        break missingId;
      }
      // A missing header label throws from inside this call with its own message, naming
      // side_panel_header_label, and does not pass through the missingId block below.
      SidePanelHeaderBinding binding_sidePanelHeader = SidePanelHeaderBinding.bind(sidePanelHeader);

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new SharePanelFragmentBinding((LinearLayout) rootView, appLink, appLinkImg,
          appLinkLayout, catalogNumPages, catalogTitle, completePdf, completePdfImg,
          completePdfLayout, currentPage, currentPageImg, currentPageLayout, doublePage,
          doublePageImg, doublePageLayout, fragmentContainer, leftPage, leftPageImg, leftPageLayout,
          pageRange, pageRangeImg, pageRangeLayout, pdfLink, pdfLinkImg, pdfLinkLayout, rightPage,
          rightPageImg, rightPageLayout, binding_sidePanelHeader);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view the layout lacks, not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
