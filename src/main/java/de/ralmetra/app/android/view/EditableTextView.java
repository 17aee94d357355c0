package de.ralmetra.app.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;

public class EditableTextView extends FrameLayout
{
	@Bind(2131493054) TextView   textView;
	@Bind(2131493065) EditText   editText;
	@Bind(2131493064) ViewSwitcher viewSwitcher;

	public EditableTextView(Context context)
	{
		super(context);
	}

	public EditableTextView(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	public EditableTextView(Context context, AttributeSet attributeSet, int defStyleAttr)
	{
		super(context, attributeSet, defStyleAttr);
	}

	public String getText()
	{
		return textView.getText().toString();
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		ButterKnife.bind(this);
	}

	// Child 1 shows the edit field, child 0 the plain text.
	public void setEditMode(boolean editMode){

		if (editMode) {
			viewSwitcher.setDisplayedChild(1);
		} else {
			viewSwitcher.setDisplayedChild(0);
		}

	}

	public void setText(String text)
	{
		textView.setText(text);
		editText.setText(text);
	}
}
