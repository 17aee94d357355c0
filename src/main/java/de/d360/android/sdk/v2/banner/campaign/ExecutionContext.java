package de.d360.android.sdk.v2.banner.campaign;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import android.view.ViewGroup;

public class ExecutionContext
{
	private Activity activity = null;

	private ViewGroup layout = null;

	private Fragment fragment = null;

	private Integer width = null;

	private Integer height = null;

	public ExecutionContext(Activity activity, ViewGroup layout)
	{
		setActivity(activity);

		setLayout(layout);
	}

	public Activity getActivity()
	{
		return activity;
	}

	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	public void setFragment(Fragment fragment)
	{
		this.fragment = fragment;
	}

	public void setLayout(ViewGroup layout)
	{
		this.layout = layout;
	}

	public void setWidth(Integer width)
	{
		this.width = width;
	}

	public ViewGroup getLayout()
	{
		return layout;
	}

	public void setHeight(Integer height)
	{
		this.height = height;
	}

	/**
	 * If not specified, it returns the layout width if the layout is set.
	 * 
	 * @return width
	 */
	public Integer getWidth()
	{
		// An explicit width of 0 counts as unset. Example: width null and layout 320 px wide gives
		// 320.
		int scopedWidth = width != null ? width : 0;

		if (scopedWidth == 0 && layout != null)
		{
			// A layout that has not been measured yet reports 0.
			scopedWidth = layout.getWidth();
		}

		return scopedWidth;
	}

	/**
	 * If not specified, it returns the layout height if the layout is set.
	 * 
	 * @return height
	 */
	public Integer getHeight()
	{
		// An explicit height of 0 counts as unset, like the width.
		int scopedHeight = height != null ? height : 0;

		if (scopedHeight == 0 && layout != null)
		{
			scopedHeight = layout.getHeight();
		}

		return scopedHeight;
	}
}
