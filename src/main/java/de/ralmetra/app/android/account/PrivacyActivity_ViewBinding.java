/*
 * Extends the parent binding to bind the opt-out switch and forward its check changes to the
 * activity. unbind keeps a local copy of the target, because the parent's unbind nulls it before
 * this class clears its own field and listener.
 */
package de.ralmetra.app.android.account;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

/**
 * @see PrivacyActivity
 */
public class PrivacyActivity_ViewBinding<T extends PrivacyActivity> extends LegalNotesActivity_ViewBinding<T>
{
	private View optOutSwitchView;

	public PrivacyActivity_ViewBinding(T target, View source)
	{
		super(target, source);

		View view;
		view = Utils.findRequiredView(source, R.id.optOutSwitch, "field 'optOutSwitch' and method 'onOptOutSwitchCheckChanged'");
		target.optOutSwitch = Utils.findRequiredViewAsType(view, R.id.optOutSwitch, "field 'optOutSwitch'", Switch.class);
		optOutSwitchView = view;
		( (CompoundButton) view ).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton p0, boolean p1) {
				// The callback's arguments are dropped; the handler reads the switch state itself.
				target.onOptOutSwitchCheckChanged();
			}
		});
	}

	@Override
	public final void unbind()
	{
		// super.unbind sets this.target to null, so the local copy is needed to clear optOutSwitch
		// afterwards.
		T target = (T) this.target;
		super.unbind();
		target.optOutSwitch = null;

		( (CompoundButton) optOutSwitchView ).setOnCheckedChangeListener(null);
		optOutSwitchView = null;
	}
}
