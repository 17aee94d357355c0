/*
 * Shows a share panel for one catalog and turns each tapped option into a share action. For a
 * page, a page pair, a page range, the complete PDF or the app, it asks ShareUrlHandler for a URL
 * and hands a translated message with that URL to the system chooser. Catalog and page state
 * arrives through the setters and is saved to and restored from the instance-state Bundle under
 * the key constants. setCatalogURL must run before any URL-based option is tapped, because it
 * creates the shareUrlHandler those options call. Which options are shown depends on the settings
 * flags, kiosk mode, the page count and whether one or two pages are on screen.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.share;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.android.codebase.app.Named;
import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil;
import de.syritia.blaetterkatalog.android.codebase.app.util.NetworkUtil;
import de.syritia.blaetterkatalog.xcore.android.CatalogDisplayConfiguration;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ShareFragment extends DaggerFragment {
	/**
	 * Bundle keys used by onSaveInstanceState and onCreateView to keep the catalog and page state
	 * across recreation; KEY_IS_KIOSKMODE is also the argument key set by createInstance.
	 */
	protected static final String CATALOG_NAME = "CATALOG_NAME";
	protected static final String CATALOG_URL = "CATALOG_URL";
	protected static final String CATALOG_ID = "CATALOG_ID";
	protected static final String PAGE_ID = "PAGE_ID";
	protected static final String PAGE_INDEX = "PAGE_INDEX";
	protected static final String PAGE_AMOUNT = "PAGE_AMOUNT";
	protected static final String KEY_IS_KIOSKMODE = "isKioskMode";
	public static final String TAG = "XCORE_SHARE_FRAGMENT";

	@Inject
	CatalogDisplayConfiguration displayConfiguration;

	protected String catalogName;
	protected String catalogURL;
	protected String catalogId;
	protected String pageID;
	protected int pageIndex;
	protected int pageAmount;
	/**
	 * Read in onCreate, first from saved state and otherwise from the arguments. When true, every
	 * option except the app link and the PDF file is hidden.
	 */
	protected Boolean isKioskMode;

	/**
	 * Root directory under which sendPdfLinkIntent looks for, and downloadPdfIfAvailable writes,
	 * the per-page PDF files.
	 */
	@Named
	@Inject
	protected File catalogStoragePlace;
	@Inject
	protected XCoreAppSettings xCoreAppSettings;
	@Inject
	protected XCoreTranslator xCoreTranslator;

	/**
	 * Created only by the setCatalogURL overloads; every option that fetches a URL dereferences
	 * it.
	 */
	protected ShareUrlHandler shareUrlHandler;

	/**
	 * Kiosk mode travels as a fragment argument so that it survives recreation;
	 * restoreStateKioskMode reads it back when no saved state holds the key.
	 */
	public static ShareFragment createInstance(boolean isKioskMode) {
		ShareFragment fragment = new ShareFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean(KEY_IS_KIOSKMODE, isKioskMode);
		fragment.setArguments(bundle);
		return fragment;
	}

	private void configureLeftPageButton(final View view) {
		final ImageView btn = view.findViewById(R.id.left_page_img);
		TextView txtInfo = view.findViewById(R.id.left_page);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The network check happens before any request, so offline taps only show a toast
				// and never reach shareUrlHandler.
				if (NetworkUtil.isNetworkAvailable(getContext())) {
					shareUrlHandler.getShareUrlWithPageId(pageID, new ShareUrlHandler.ShareUrlCallback() {
						@Override
						public void onShareUrlDetected(String shareUrl) {
							if (!shareUrl.isEmpty()) {
								sendShareIntent(shareUrl, "share_panel_email_composer_page_link_message_body");
							} else {
								// The error toast is posted through runOnUiThreadIfAttached so
								// that nothing is shown once the fragment has lost its activity.
								runOnUiThreadIfAttached(new Runnable() {
									@Override
									public void run() {
										showErrorMessage("share_panel_url_invalid");
									}
								});
							}
						}
					});
				} else {
					showErrorMessage("download_error_no_internet");
				}
			}
		});

		txtInfo.setText(R.string.sharing_selection_left);
	}

	private void configureRightPageButton(final View view) {
		final ImageView btn = view.findViewById(R.id.right_page_img);
		TextView txtInfo = view.findViewById(R.id.right_page);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (NetworkUtil.isNetworkAvailable(getContext())) {
					// The right page is taken as the page after pageID, so pageID must parse as an
					// int; for example, "6" requests page "7".
					shareUrlHandler.getShareUrlWithPageId(String.valueOf(Integer.parseInt(pageID) + 1), new ShareUrlHandler.ShareUrlCallback() {
						@Override
						public void onShareUrlDetected(String shareUrl) {
							if (!shareUrl.isEmpty()) {
								sendShareIntent(shareUrl, "share_panel_email_composer_page_link_message_body");
							} else {
								runOnUiThreadIfAttached(new Runnable() {
									@Override
									public void run() {

										showErrorMessage("share_panel_url_invalid");
									}
								});
							}
						}
					});
				} else {
					showErrorMessage("download_error_no_internet");
				}
			}
		});

		txtInfo.setText(R.string.sharing_selection_right);
	}

	private void configureDoublePageButton(final View view) {
		final ImageView btn = view.findViewById(R.id.double_page_img);
		TextView txtInfo = view.findViewById(R.id.double_page);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (NetworkUtil.isNetworkAvailable(getContext())) {
					// Asks the print/save endpoint for the spread made of pageID and the next
					// page. For example, pageID "4" gives rangeStart=4&rangeEnd=5.
					String requestPath = "/php/web/print_save.php?mode=range&" + "rangeStart=" + pageID + "&rangeEnd=" + (Integer.parseInt(pageID) + 1) + "&type=save";
					shareUrlHandler.getShareUrlWithRequestPath(requestPath, new ShareUrlHandler.ShareUrlCallback() {
						@Override
						public void onShareUrlDetected(String shareUrl) {
							if (!shareUrl.isEmpty()) {
								sendShareIntent(shareUrl, "share_panel_email_composer_page_link_message_body");
							} else {
								runOnUiThreadIfAttached(new Runnable() {
									@Override
									public void run() {
										showErrorMessage("share_panel_url_invalid");
									}
								});
							}
						}
					});
				} else {
					showErrorMessage("download_error_no_internet");
				}
			}
		});
		txtInfo.setText(R.string.sharing_selection_spread);
	}

	private void configureCurrentPageButton(final View view) {
		final ImageView btn = view.findViewById(R.id.current_page_img);
		TextView txtInfo = view.findViewById(R.id.current_page);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (NetworkUtil.isNetworkAvailable(getContext())) {
					shareUrlHandler.getShareUrlWithPageId(pageID, new ShareUrlHandler.ShareUrlCallback() {
						@Override
						public void onShareUrlDetected(String shareUrl) {
							if (!shareUrl.isEmpty()) {
								sendShareIntent(shareUrl, "share_panel_email_composer_page_link_message_body");
							} else {
								runOnUiThreadIfAttached(new Runnable() {
									@Override
									public void run() {
										showErrorMessage("share_panel_url_invalid");
									}
								});
							}
						}
					});
				} else {
					showErrorMessage("download_error_no_internet");
				}
			}
		});

		txtInfo.setText(R.string.sharing_selection_page);
	}

	/**
	 * Static entry point that only forwards to the private dialog method of the given fragment.
	 */
	public static void openPageRangeDialogFor(final ShareFragment shareFragment, final EditText range) {
		shareFragment.openPageRangeDialog(range);
	}

	private void openPageRangeDialog(final EditText range) {
		// The EditText is created by the caller and becomes the dialog's content, so its text is
		// what the OK handler reads.
		AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
		alert.setTitle(R.string.sharing_selection_range);
		alert.setMessage(R.string.share_panel_page_range_hint);
		alert.setView(range);
		alert.setPositiveButton(R.string.common_button_ok, null); //Set to null. We override the onclick
		alert.setNegativeButton(R.string.common_button_cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
			}
		});

		final AlertDialog alertDialog = alert.create();
		alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {

				// The positive button's own listener is replaced after show, because a listener
				// passed to the builder would always dismiss the dialog. This way it stays open
				// when handleRangeInput rejects the input, and the user can correct it.
				Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						String rangeInput = range.getText().toString();
						boolean controlResult = handleRangeInput(rangeInput);
						if (controlResult) {
							alertDialog.dismiss();
						}
					}
				});
			}
		});
		alertDialog.show();
	}

	/**
	 * Validates the typed range in three stages: allowed characters, parseable numbers, then page
	 * count against the configured maximum. Only when all three pass does it start the share and
	 * return true, which closes the dialog. Each failure shows a toast and returns false.
	 */
	public boolean handleRangeInput(String range) {
		// The limit is stored as a string in the settings, so it is parsed on every call.
		int maxPages = Integer.parseInt(xCoreAppSettings.getPageRangeMaxPages());
		if (validateInput(range)) {
			ArrayList numbers;
			try {
				numbers = getNumbers(range);
			} catch (NumberFormatException e) {
				showErrorMessage("share_panel_error_message_faulty_range_input");
				return false;
			}
			if (validateNumbers(numbers, maxPages)) {
				handleValidNumbers(numbers, range);
				return true;
			} else {
				String errorMsg = xCoreTranslator.translate("share_panel_error_message_faulty_page_range");
				// The translated message holds a %s placeholder that is filled with the limit; for
				// example, a limit of 10 turns "%s" into "10".
				errorMsg = errorMsg.replace("%s", maxPages + "");
				Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
			}
		} else {
			showErrorMessage("share_panel_error_message_faulty_range_input");
		}
		return false;
	}

	private void handleValidNumbers(ArrayList numbers, String range) {
		if (NetworkUtil.isNetworkAvailable(getContext())) {
			// The raw input string, not the parsed list, is sent as rangeStart. The mode is
			// "single" only when the input expanded to exactly one number: "5" is single, while
			// "5,5" yields two entries and is sent as range.
			String requestPath = "/php/web/print_save.php?mode=" + (numbers.size() == 1 ? "single" : "range") + "&rangeStart=" + range
					+ "&type=save";

			shareUrlHandler.getShareUrlWithRequestPath(requestPath, new ShareUrlHandler.ShareUrlCallback() {
				@Override
				public void onShareUrlDetected(String shareUrl) {
					if (!shareUrl.isEmpty()) {
						sendShareIntent(shareUrl, "share_panel_email_composer_page_link_message_body");
					} else {
						runOnUiThreadIfAttached(new Runnable() {
							@Override
							public void run() {
								showErrorMessage("share_panel_url_invalid");
							}
						});
					}
				}
			});
		} else {
			showErrorMessage("download_error_no_internet");
		}
	}

	/**
	 * Expands comma-separated sections into a sorted list of page numbers. A plain number adds
	 * itself, and "a-b" adds every number from a to b inclusive. Duplicates are kept, so they
	 * count towards the limit. An empty or non-numeric part throws NumberFormatException, which
	 * handleRangeInput turns into the faulty-input toast.
	 */
	private ArrayList getNumbers(String range) {
		ArrayList numbers = new ArrayList();
		int maxPages = Integer.parseInt(xCoreAppSettings.getPageRangeMaxPages());
		String[] sections = range.split(",");
		int start;
		int end;
		start = 0;
		end = 0;
		for (String section : sections) {
			if (!section.contains("-")) {
				numbers.add(Integer.parseInt(section));
			} else {
				// The -1 limit keeps trailing empty strings, so "3-" has an empty second part that
				// fails to parse instead of being dropped.
				String[] parts = section.split("-", -1);
				start = Integer.parseInt(parts[0]);
				end = Integer.parseInt(parts[1]);
				// swap so that start is not greater than end
				if (end < start) {
					// XOR swap; for example, start=5 and end=2 become 7 and 2, then 7 and 5, then
					// 2 and 5.
					start = end ^ start;
					end = start ^ end;
					start = end ^ start;
				}
				// The loop stops once the list already holds more than maxPages entries, so a huge
				// range such as "1-100000" cannot build a huge list. With maxPages 10, "1-100"
				// stops at 11 entries, which is still enough for validateNumbers to reject it.
				for (int i = start; i <= end && numbers.size() <= maxPages; i++) {
					numbers.add(i);
				}
			}
		}
		Collections.sort(numbers);
		return numbers;
	}

	/**
	 * Only accepts a non-empty string made of digits, '-' and ','. For example, "1-3,5" passes,
	 * while "1 3" fails on the space. It does not check the shape of the sections; getNumbers does
	 * that while parsing.
	 */
	private boolean validateInput(String range) {
		if (range.isEmpty()) {
			return false;
		} else {
			String pattern = "[^0-9\\-,]";
			Pattern pat = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
			Matcher match = pat.matcher(range);
			return !match.find();
		}
	}

	/**
	 * Counts list entries, so duplicates and expanded ranges both count; a size equal to maxPages
	 * still passes.
	 */
	private boolean validateNumbers(ArrayList numbers, int maxPages) {
		return numbers.size() <= maxPages;
	}

	private void configureCompletePdfButton(final View view) {
		final ImageView btn = (ImageView) view.findViewById(R.id.complete_pdf_img);
		TextView txtInfo = (TextView) view.findViewById(R.id.complete_pdf);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (NetworkUtil.isNetworkAvailable(getContext())) {
					shareUrlHandler.getShareUrlWithCompletePdf("complete.pdf", new ShareUrlHandler.ShareUrlCallback() {
						@Override
						public void onShareUrlDetected(String shareUrl) {
							if (!shareUrl.isEmpty()) {
								sendShareIntent(shareUrl, "share_panel_email_composer_page_link_message_body");
							} else {
								runOnUiThreadIfAttached(new Runnable() {
									@Override
									public void run() {
										showErrorMessage("share_panel_url_invalid");
									}
								});
							}
						}
					});
				} else {
					showErrorMessage("download_error_no_internet");
				}
			}
		});

		txtInfo.setText(R.string.sharing_selection_all);
	}

	public void configureAppLinkButton(View v) {
		ImageView btn = v.findViewById(R.id.app_link_img);
		TextView txtInfo = v.findViewById(R.id.app_link);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendAppLinkIntent();
			}
		});
		txtInfo.setText(R.string.sharing_selection_appstorelink);
	}

	public void configurePageRangeButton(View v) {
		ImageView btn = v.findViewById(R.id.page_range_img);
		TextView txtInfo = v.findViewById(R.id.page_range);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new EditText is made on each tap, so the dialog starts empty and never reuses
				// a view that already has a parent.
				final EditText range = new EditText(getContext());
				openPageRangeDialogFor(ShareFragment.this, range);
			}
		});
		txtInfo.setText(R.string.sharing_selection_range);
	}

	public void configurePdfLinkButton(View v) {
		ImageView btn = v.findViewById(R.id.pdf_link_img);
		TextView txtInfo = v.findViewById(R.id.pdf_link);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendPdfLinkIntent();
			}
		});
		txtInfo.setText(R.string.sharing_option_pdf);
	}

	/**
	 * Saved state takes priority over the creation arguments, and false is the default when
	 * neither holds the key.
	 */
	private Boolean restoreStateKioskMode(Bundle savedInstanceState) {
		if (savedInstanceState != null && savedInstanceState.containsKey(KEY_IS_KIOSKMODE)) {
			return savedInstanceState.getBoolean(KEY_IS_KIOSKMODE);
		} else if (getArguments() != null && getArguments().containsKey(KEY_IS_KIOSKMODE)) {
			return getArguments().getBoolean(KEY_IS_KIOSKMODE);
		}
		return false;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isKioskMode = restoreStateKioskMode(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
		// Restores the state written by onSaveInstanceState. It goes through the setters so that
		// setCatalogURL rebuilds shareUrlHandler with the injected settings.
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey(CATALOG_NAME)) {
				setCatalogName(savedInstanceState.getString(CATALOG_NAME));
			}

			if (savedInstanceState.containsKey(CATALOG_URL)) {
				setCatalogURL(savedInstanceState.getString(CATALOG_URL));
			}

			if (savedInstanceState.containsKey(CATALOG_ID)) {
				setCatalogId(savedInstanceState.getString(CATALOG_ID));
			}

			if (savedInstanceState.containsKey(PAGE_ID)) {
				setPageID(savedInstanceState.getString(PAGE_ID));
			}

			if (savedInstanceState.containsKey(PAGE_INDEX)) {

				setPageIndex(savedInstanceState.getInt(PAGE_INDEX));
			}

			if (savedInstanceState.containsKey(PAGE_AMOUNT)) {
				setPageAmount(savedInstanceState.getInt(PAGE_AMOUNT));
			}

		}

		View v = inflater.inflate(R.layout.share_panel_fragment, container, /* attachToRoot */false);

		//Header
		final View header = v.findViewById(R.id.side_panel_header);
		header.setVisibility(View.VISIBLE);

		TextView lblHeader = header.findViewById(R.id.side_panel_header_label);
		lblHeader.setText(xCoreTranslator.translate("share_panel_title"));

		TextView txtTitle = v.findViewById(R.id.catalog_title);
		txtTitle.setText(catalogName);
		TextView txtPages = v.findViewById(R.id.catalog_num_pages);
		// The page count label is built from pageAmount, so setPageAmount must be called before
		// the view is created for a fresh fragment.
		txtPages.setText(pageAmount + " " + xCoreTranslator.translate("overview_panel_number_of_pages"));
		configureLeftPageButton(v);
		configureRightPageButton(v);
		configureDoublePageButton(v);
		configureCurrentPageButton(v);
		configurePageRangeButton(v);
		configureCompletePdfButton(v);
		configureAppLinkButton(v);
		configurePdfLinkButton(v);
		updateVisibilities();
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		updateVisibilities();
	}

	/**
	 * Recomputes every option row from the current settings and page state. It is also called from
	 * onResume, so changes such as an orientation or settings change take effect when the panel is
	 * shown again. It does nothing while there is no view.
	 */
	public void updateVisibilities() {
		View view = getView();
		if (view != null) {
			LinearLayout leftPage = (LinearLayout) view.findViewById(R.id.left_page_layout);
			LinearLayout rightPage = (LinearLayout) view.findViewById(R.id.right_page_layout);
			LinearLayout doublePage = (LinearLayout) view.findViewById(R.id.double_page_layout);
			LinearLayout currentPage = (LinearLayout) view.findViewById(R.id.current_page_layout);
			LinearLayout pageRange = (LinearLayout) view.findViewById(R.id.page_range_layout);
			LinearLayout allPages = (LinearLayout) view.findViewById(R.id.complete_pdf_layout);
			LinearLayout appLink = (LinearLayout) view.findViewById(R.id.app_link_layout);
			LinearLayout pdfLink = (LinearLayout) view.findViewById(R.id.pdf_link_layout);

			leftPage.setVisibility(shouldShowLeftPageLayout() ? View.VISIBLE : View.GONE);
			rightPage.setVisibility(shouldShowRightPageLayout() ? View.VISIBLE : View.GONE);
			doublePage.setVisibility(shouldShowDoublePageLayout() ? View.VISIBLE : View.GONE);
			currentPage.setVisibility(shouldShowCurrentPageLayout() ? View.VISIBLE : View.GONE);
			pageRange.setVisibility(shouldShowPageRangeLayout() ? View.VISIBLE : View.GONE);
			allPages.setVisibility(shouldShowCompletePdfLayout() ? View.VISIBLE : View.GONE);
			appLink.setVisibility(shouldShowAppLinkLayout() ? View.VISIBLE : View.GONE);
			pdfLink.setVisibility(shouldShowPdfLinkLayout() ? View.VISIBLE : View.GONE);
		}
	}

	private boolean shouldShowLeftPageLayout() {
		return xCoreAppSettings.isSharingLeftPageEnabled() && !onlyOnePageVisible() && !isKioskMode;
	}

	private boolean shouldShowRightPageLayout() {
		return xCoreAppSettings.isSharingRightPageEnabled() && !onlyOnePageVisible() && !isKioskMode;
	}

	private boolean shouldShowDoublePageLayout() {
		// The spread and page-range options both depend on the print/save URL, so they are hidden
		// when that setting is empty.
		return xCoreAppSettings.isSharingDoublePageEnabled() && !xCoreAppSettings.getSharingPrintsaveUrl().isEmpty() && !onlyOnePageVisible() && !isKioskMode;
	}

	private boolean shouldShowCurrentPageLayout() {
		return xCoreAppSettings.isSharingCurrentPageEnabled() && onlyOnePageVisible()  && !isKioskMode;
	}

	private boolean shouldShowPageRangeLayout() {
		// A range needs at least two pages in the catalog.
		return xCoreAppSettings.isSharingPageRangeEnabled() && pageAmount > 1 && !xCoreAppSettings.getSharingPrintsaveUrl().isEmpty() && !isKioskMode;
	}

	private boolean shouldShowCompletePdfLayout() {
		return xCoreAppSettings.isSharingCompletePageEnabled() && !isKioskMode;
	}

	private boolean shouldShowAppLinkLayout() {
		return xCoreAppSettings.isSharingApplinkEnabled();
	}

	private boolean shouldShowPdfLinkLayout() {
		return xCoreAppSettings.isSharingPdfFileEnabled();
	}

	/**
	 * True when only one page is on screen: the first page, the last page of a catalog with an
	 * even page count, two-page display switched off, or portrait orientation. For example, with
	 * pageAmount 10 and pageIndex 9 it returns true. Left, right and spread sharing are offered
	 * only when this is false, and current-page sharing only when it is true.
	 */
	public boolean onlyOnePageVisible() {
		return (pageIndex == 0 || (pageAmount % 2 == 0 && pageIndex == pageAmount - 1) || 
				(!displayConfiguration.isShowTwoPages() || getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT));
	}

	public void sendAppLinkIntent() {
		if (NetworkUtil.isNetworkAvailable(getContext())) {

			// The app's own package name is what ShareUrlHandler receives to build the app link.
			String packagename = getActivity().getPackageName();
			shareUrlHandler.getShareUrlWithPackagename(packagename, new ShareUrlHandler.ShareUrlCallback() {
				@Override
				public void onShareUrlDetected(String shareUrl) {
					if (!shareUrl.isEmpty()) {
						sendShareIntent(shareUrl, "share_panel_email_composer_app_link_message_body");
					} else {
						runOnUiThreadIfAttached(new Runnable() {
							@Override
							public void run() {
								showErrorMessage("share_panel_url_invalid");
							}
						});
					}
				}
			});
		} else {
			showErrorMessage("download_error_no_internet");
		}

	}

	public void sendPdfLinkIntent() {
		if (NetworkUtil.isNetworkAvailable(getContext())) {

			// Local path of the PDF for the current page inside this catalog's storage;
			// downloadPdfIfAvailable writes to the same path.
			File file = new File(catalogStoragePlace + "/" + catalogId + "/blaetterkatalog/" + "blaetterkatalog/pdf/bk_" + pageID + ".pdf");

			if (file.exists()) {

				// The file is shared through a FileProvider content URI with a read grant, so the
				// receiving app can open it without direct file access.
				Uri uri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".fileprovider", file);
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("application/pdf");
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				intent.putExtra(Intent.EXTRA_EMAIL, "");
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

				startActivity(Intent.createChooser(intent, xCoreTranslator.translate("share_action_panel_title")));

			} else {
				// After a successful download, downloadPdfIfAvailable calls this method again, and
				// that second call finds the file and shares it.
				downloadPdfIfAvailable(file);
			}

		} else {
			showErrorMessage("download_error_no_internet");
		}
	}

	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
	}

	public void setCatalogURL(String catalogURL) {
		this.catalogURL = catalogURL;
		// Replacing the handler here is what lets the URL-based options work; any earlier handler
		// is discarded.
		this.shareUrlHandler = ShareUrlHandler.createWithCatalogUrlAndSettings(catalogURL, xCoreAppSettings);
	}

	public void setCatalogURL(String catalogURL, XCoreAppSettings xCoreAppSettings) {
		this.catalogURL = catalogURL;
		this.shareUrlHandler = ShareUrlHandler.createWithCatalogUrlAndSettings(catalogURL, xCoreAppSettings);
	}

	public void setPageID(String pageID) {
		this.pageID = pageID;
	}

	public void setCatalogId(String catalogId) {
		this.catalogId = catalogId;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageAmount(int pageAmount) {
		this.pageAmount = pageAmount;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString(CATALOG_NAME, catalogName);
		outState.putString(CATALOG_URL, catalogURL);
		outState.putString(CATALOG_ID, catalogId);
		outState.putString(PAGE_ID, pageID);
		outState.putInt(PAGE_INDEX, pageIndex);
		outState.putInt(PAGE_AMOUNT, pageAmount);
		// isKioskMode is unboxed here; onCreate assigns it before any state can be saved.
		outState.putBoolean(KEY_IS_KIOSKMODE, isKioskMode);
		super.onSaveInstanceState(outState);
	}

	public void sendShareIntent(String shareUrl, String contentKey) {
		// The translated template carries a %s placeholder for the URL. Html.fromHtml turns its
		// markup into plain text before it is put into EXTRA_TEXT.
		String message = xCoreTranslator.translate(contentKey).replace("%s", shareUrl);
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(message).toString());
		sendIntent.setType("text/html");
		startActivity(Intent.createChooser(sendIntent, xCoreTranslator.translate("share_action_panel_title")));
	}

	/**
	 * Posts the runnable to the UI thread while the fragment is attached; a reply that comes after
	 * the panel closed is dropped.
	 */
	private void runOnUiThreadIfAttached(Runnable runnable) {
		Activity activity = getActivity();
		if (activity != null) {
			activity.runOnUiThread(runnable);
		}
	}

	public void showErrorMessage(String contentKey) {
		Toast toast = Toast.makeText(getActivity(), xCoreTranslator.translate(contentKey), Toast.LENGTH_SHORT);
		toast.show();
	}

	public void downloadPdfIfAvailable(final File file) {
		// Uses the page's share URL as the download source for the PDF.
		shareUrlHandler.getShareUrlWithPageId(pageID, new ShareUrlHandler.ShareUrlCallback() {
			@Override
			public void onShareUrlDetected(String shareUrl) {
				if (!shareUrl.isEmpty()) {
					Response response = null;
					OkHttpClient client = new OkHttpClient();
					InputStream inputStream = null;
					OutputStream outputStream = null;
					boolean downloaded = false;
					try {
						Request request = new Request.Builder()
								.url(shareUrl)
								.addHeader("Content-Type", "application/pdf")
								.build();
						// The request runs synchronously on the calling thread; a non-2xx code is
						// turned into an IOException so that it takes the same failure path as a
						// broken stream.
						response = FirebasePerfOkHttpClient.execute(client.newCall(request));
						if (!response.isSuccessful()) {
							throw new IOException("Unexpected response code " + response.code());
						}
						InputStream is = response.body().byteStream();
						inputStream = new BufferedInputStream(is);
						// Creates the catalog's pdf directory when it does not exist yet, so the
						// FileOutputStream can be opened.
						file.getParentFile().mkdirs();
						outputStream = new FileOutputStream(file);

						byte[] data = new byte[1024];
						int count;

						// Copies the body in 1024-byte chunks until read returns -1 at the end of
						// the stream.
						while ((count = inputStream.read(data)) != -1) {
							outputStream.write(data, 0, count);
						}

						outputStream.flush();
						// Set only after the whole body has been written and flushed, so an
						// exception at any earlier step leaves it false.
						downloaded = true;
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						// The streams and the response body are closed on both success and
						// failure, before the result decides whether to share or delete.
						IOUtil.closeQuietly(outputStream);
						IOUtil.closeQuietly(inputStream);
						if (response != null) {
							IOUtil.closeQuietly(response.body());
						}
					}
					// Runs after the finally block; a failed or partial download is removed
					// instead of being shared.
					if (downloaded) {
						sendPdfLinkIntent();
					} else {
						file.delete();
					}
				} else {
					runOnUiThreadIfAttached(new Runnable() {
						@Override
						public void run() {
							showErrorMessage("share_panel_url_invalid");
						}
					});
				}
			}
		});
	}
}
