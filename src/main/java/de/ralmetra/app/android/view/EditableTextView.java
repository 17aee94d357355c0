/*
 * Shows one string either as plain text or in an edit field, switched by a ViewSwitcher. The child
 * views are bound only in onFinishInflate, so getText, setText and setEditMode need the view to be
 * inflated from a layout that contains all three. setText writes to both children, but getText
 * reads only the plain TextView, so text typed into the edit field is not what getText returns.
 */
package de.ralmetra.app.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import de.ralmetra.app.android.R;

public class EditableTextView extends FrameLayout
{
	@BindView(R.id.editable_text_view_text_view) TextView   textView;
	@BindView(R.id.edit_text) EditText   editText;
	@BindView(R.id.view_switcher) ViewSwitcher viewSwitcher;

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
