/*
 * A vertical drawer panel that rebuilds its children from one of two inflated layouts, logged in
 * or logged out, depending on a session check made in updateLayout. The logged-out layout wires
 * username and password fields with text watchers, a key listener and login and forgot buttons.
 * The login and password listeners call back into attemptLogin and the validate methods.
 * attemptLogin first needs a connectivity check to pass, then validates both fields and builds a
 * LoginRequest only when both trimmed values are non-empty. The presenter's a(this) is called once
 * in the constructor, and the w callbacks a() and b() rebuild the layout or pass null to b on both
 * input layouts.
 */
package de.syritia.blaetterkatalog.android.codebase.security.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import com.google.android.material.textfield.TextInputLayout;
import android.support.v4.widget.u;
import android.support.v4.widget.w;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.syritia.blaetterkatalog.android.codebase.app.SessionManager;
import de.syritia.blaetterkatalog.android.codebase.app.config.ConfigProvider;
import de.syritia.blaetterkatalog.android.codebase.app.injection.component.AppComponent;
import de.syritia.blaetterkatalog.android.codebase.security.LoginViewStyleable;
import de.syritia.blaetterkatalog.android.codebase.security.injection.SecurityComponent;
import de.syritia.blaetterkatalog.android.codebase.security.login.LoginRequest;
import de.ralmetra.app.android.R;

public class LoginView extends LinearLayout implements w 
{
	private TextInputLayout usernameLayout;
	private TextInputLayout passwordLayout;
	private Button loginButton;
	private Button forgotButton;
	private Button logoutButton;

	private LinearLayout loggedInTitleContainer;
	private ImageView loggedInIcon;
	private TextView loggedInTitle;
	private TextView loggedInUsername;
	private TextView loggedInUsernameInfo;

	private LinearLayout loggedOutTitleContainer;
	private ImageView loggedOutIcon;
	private TextView loggedOutTitle;
	
	private TextWatcher usernameWatcher = null;
	private TextWatcher passwordWatcher = null;

	/**
	 * Defaults to true when the styled attribute is absent. Both add methods read it to decide
	 * whether to hide their title container.
	 */
	private Boolean titleVisible;

	private u presenter;

	public LoginView(Context context, AttributeSet attrs) { 
		super(context, attrs);
		
		setOrientation(LinearLayout.VERTICAL);

		// In the layout editor, construction stops after the orientation is set, so no presenter
		// is attached and no child layout is inflated.
		if(isInEditMode()) return;

		if(attrs != null){
			final TypedArray loginViewAttrs = getContext().getTheme().obtainStyledAttributes(attrs, LoginViewStyleable.ATTRS, 0, 0);

			this.titleVisible = loginViewAttrs.hasValue(LoginViewStyleable.TITLE_VISIBLE)
					? loginViewAttrs.getBoolean(LoginViewStyleable.TITLE_VISIBLE, true) : true;
			// The TypedArray must be recycled after its value has been read.
			loginViewAttrs.recycle();
		}

		SessionManager.getInstance();

		if(null instanceof SecurityComponent){
			SessionManager.getInstance();
		}

		presenter = (u) ((AppCompatActivity) null).findViewById(0);

		presenter.a(this);

		// Runs last, after the presenter has been given this view.
		updateLayout();

	}

	private static boolean hasText(String input) {
		return !(input == null || input.isEmpty());
	}

	private static boolean hasNonEmptyText(String input){
		return !(input == null || input.isEmpty());
	}

	private void updateLayout() {
		// Clears the previous child first, so repeated rebuilds swap the logged-in and logged-out
		// layouts instead of stacking them.
		this.removeAllViewsInLayout();

		android.support.constraint.a.a.a_2.a(getContext(), this);

		if(((android.arch.lifecycle.e_2) null).b().a().a()){
			addLoggedInViews();
		} else {
			addLoggedOutViews();
		}
	}

	private void addLoggedInViews() {
		final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View viewGroup = inflater.inflate(R.layout.drawer_menu_logged_in, this, false);
		this.addView(viewGroup);


		// Each lookup assigns its field only if the inflated layout holds that id with the
		// expected type. Otherwise the field keeps whatever an earlier inflation left in it.
		if(viewGroup.findViewById(R.id.drawer_menu_loggedin_titlecontainer) instanceof LinearLayout){
			loggedInTitleContainer = (LinearLayout) viewGroup.findViewById(R.id.drawer_menu_loggedin_titlecontainer);
			if(!titleVisible) loggedInTitleContainer.setVisibility(GONE);
		}

		if(viewGroup.findViewById(R.id.drawer_menu_loggedin_title) instanceof TextView){
			loggedInTitle = (TextView) viewGroup.findViewById(R.id.drawer_menu_loggedin_title);
		}

		if(viewGroup.findViewById(R.id.drawer_menu_loggedin_icon) instanceof ImageView){
			loggedInIcon = (ImageView) viewGroup.findViewById(R.id.drawer_menu_loggedin_icon);

			// The drawable is wrapped and mutated before tinting so the tint applies to this
			// icon's own copy and not to other users of the same drawable state.
			final Drawable loginDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(loggedInIcon.getDrawable()).mutate();
			androidx.core.graphics.drawable.DrawableCompat.setTint(loginDrawable,  androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorPrimary));
			loggedInIcon.setImageDrawable(loginDrawable);
		}

		if(viewGroup.findViewById(R.id.drawer_menu_loggedin_username_text) instanceof TextView){
			loggedInUsername = (TextView) viewGroup.findViewById(R.id.drawer_menu_loggedin_username_text);
		}

		if(viewGroup.findViewById(R.id.drawer_menu_loggedin_username_info) instanceof TextView){
			loggedInUsernameInfo = (TextView) viewGroup.findViewById(R.id.drawer_menu_loggedin_username_info);
		}

		if(viewGroup.findViewById(R.id.drawer_menu_button_logout) instanceof Button){
			logoutButton = (Button) viewGroup.findViewById(R.id.drawer_menu_button_logout);
			logoutButton.setOnClickListener(new LogoutClickListener(this));
		}
	}

	private void addLoggedOutViews() {
		final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View viewGroup = inflater.inflate(R.layout.drawer_menu_logged_out, this, false);
		this.addView(viewGroup);

		if(viewGroup.findViewById(R.id.drawer_menu_loggedout_titlecontainer) instanceof LinearLayout){
			loggedOutTitleContainer = (LinearLayout) viewGroup.findViewById(R.id.drawer_menu_loggedout_titlecontainer);
			if(!titleVisible) loggedOutTitleContainer.setVisibility(GONE);
		}

		if(viewGroup.findViewById(R.id.drawer_menu_loggedout_title) instanceof TextView){
			loggedOutTitle = (TextView) viewGroup.findViewById(R.id.drawer_menu_loggedout_title);
		}

		if(viewGroup.findViewById(R.id.drawer_menu_loggedout_icon) instanceof ImageView){
			loggedOutIcon = (ImageView) viewGroup.findViewById(R.id.drawer_menu_loggedout_icon);

			final Drawable loginDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(loggedOutIcon.getDrawable()).mutate();
			androidx.core.graphics.drawable.DrawableCompat.setTint(loginDrawable,  androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorPrimary));
			loggedOutIcon.setImageDrawable(loginDrawable);
		}

		if(viewGroup.findViewById(R.id.drawer_menu_loggedout_username_layout) instanceof TextInputLayout){
			usernameLayout = (TextInputLayout) viewGroup.findViewById(R.id.drawer_menu_loggedout_username_layout);
			// The watcher is removed before it is added so a rebuild that reuses the same watcher
			// instance never registers it twice on one field.
			if(usernameLayout.a() != null){
				usernameLayout.a().removeTextChangedListener(getUsernameWatcher());
				usernameLayout.a().addTextChangedListener(getUsernameWatcher());
			}
		}

		if(viewGroup.findViewById(R.id.drawer_menu_loggedout_password_layout) instanceof TextInputLayout){
			passwordLayout = (TextInputLayout) viewGroup.findViewById(R.id.drawer_menu_loggedout_password_layout);
			if(passwordLayout.a() != null){
				passwordLayout.a().removeTextChangedListener(getPasswordWatcher());
				passwordLayout.a().addTextChangedListener(getPasswordWatcher());
				passwordLayout.a().setOnKeyListener(new PasswordKeyListener(this));
			}
		}

		if(viewGroup.findViewById(R.id.drawer_menu_button_login) instanceof Button){
			// Searched from this view, which finds the button because viewGroup was added as a
			// child above.
			loginButton = (Button) findViewById(R.id.drawer_menu_button_login);
			loginButton.setOnClickListener(new LoginClickListener(this));
		}

		if(viewGroup.findViewById(R.id.drawer_menu_button_forgot) instanceof Button){
			final String linkPart = ((ConfigProvider) null).getString("password.forgotten.url", "");

			forgotButton = (Button) findViewById(R.id.drawer_menu_button_forgot);
			// The button becomes visible only when the configured value is non-empty. Otherwise it
			// keeps its inflated visibility, but the listener is still attached with the empty
			// value.
			if(!linkPart.isEmpty()){
				forgotButton.setVisibility(VISIBLE);
			}
			forgotButton.setOnClickListener(new ForgotClickListener(this, linkPart));
		}
	}

	private TextWatcher getUsernameWatcher() {
		// Created lazily once and then reused, so removeTextChangedListener in addLoggedOutViews
		// receives the same instance that was added before.
		if(usernameWatcher == null) usernameWatcher = new UsernameTextWatcher(this);
		return usernameWatcher;
	}

	private TextWatcher getPasswordWatcher() {
		if(passwordWatcher == null) passwordWatcher = new PasswordTextWatcher(this);
		return passwordWatcher;
	}

	/**
	 * Returns the trimmed text, or an empty string when the field is missing, so an entry of "
	 * bob " yields "bob" and one made only of spaces counts as empty.
	 */
	private String getUsername() {
		if(usernameLayout == null || usernameLayout.a() == null)
			return "";
		else {
			return usernameLayout.a().getText().toString().trim();
		}
	}

	private String getPassword() {
		if(passwordLayout == null || passwordLayout.a() == null)
			return "";
		else {
			return passwordLayout.a().getText().toString().trim();
		}
	}

	@Override
	public final void a() {
		updateLayout();
	}

	@Override
	public final void b() {
		if(usernameLayout != null) usernameLayout.b(null);
		if(passwordLayout != null) passwordLayout.b(null);
	}

	final void attemptLogin() {
		// When the check fails, a short toast is shown and nothing is validated or sent.
		if(!android.support.constraint.a.a.a_2.c(getContext())){
			Toast.makeText(getContext(), getContext().getString(R.string.download_error_no_internet), Toast.LENGTH_SHORT).show();
			return;
		}

		// Both fields are validated before the check below, so the user sees every missing field
		// at once.
		validateUsername();
		validatePassword();

		if(hasText(getUsername()) && hasNonEmptyText(getPassword())){
			// Each value is read again and trimmed again for the request.
			new LoginRequest(getUsername(), getPassword());
		}
	}

	final void validatePassword() {
		if(passwordLayout == null) return;

		if(hasNonEmptyText(getPassword())){
			passwordLayout.b(null);
		} else {
			// The no-password text is passed to b when the trimmed password is empty. When text is
			// present, null is passed instead.
			passwordLayout.b(getContext().getString(R.string.login_dialog_alertview_no_password));
		}
	}

	final void validateUsername() {
		if(usernameLayout == null) return;

		if(hasText(getUsername())){
			usernameLayout.b(null);
		} else {
			usernameLayout.b(getContext().getString(R.string.login_dialog_alertview_no_username));
		}
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		// Runs only when focus is lost, and before the superclass handler.
		if(!gainFocus)
			android.support.constraint.a.a.a_2.a(getContext(), this);
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}
}
