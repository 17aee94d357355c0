/*
 * Connects a FilterActivity's view fields to views found by id in the inflated layout, and undoes
 * that on unbind. The constructor first passes the activity and root view to the base binding. It
 * then fills container, filterList, maskView and statusBar, and registers an item-click listener
 * on the list. Unbind clears the same fields and the listener, then delegates to the base unbind;
 * a second unbind throws.
 */
package de.ralmetra.app.android.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.view.MaskView;

public class FilterActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private FilterActivity target;
  /**
   * Kept so unbind can still remove the item-click listener after the activity's filterList field
   * has been nulled.
   */
  private View          filterListView;

  public FilterActivity_ViewBinding(FilterActivity paramFilterActivity, View paramView)
  {
    super(paramFilterActivity, paramView);
    this.target = paramFilterActivity;
    paramFilterActivity.container = ((ViewGroup)Utils.findRequiredViewAsType(paramView, R.id.container, "field 'container'", ViewGroup.class));
    // The list view is looked up once and reused for both the typed field and the listener
    // registration.
    View localView = Utils.findRequiredView(paramView, R.id.filter_list, "field 'filterList' and method 'onItemClick'");
    paramFilterActivity.filterList = ((ListView)Utils.castView(localView, R.id.filter_list, "field 'filterList'", ListView.class));
    this.filterListView = localView;
    ((AdapterView)localView).setOnItemClickListener(new FilterItemClickListener(this, paramFilterActivity));
    paramFilterActivity.maskView = ((MaskView)Utils.findRequiredViewAsType(paramView, R.id.maskView, "field 'maskView'", MaskView.class));
    paramFilterActivity.statusBar = Utils.findRequiredView(paramView, R.id.statusBarFilterBackground, "field 'statusBar'");
  }

  @Override
  public final void unbind()
  {
    FilterActivity localFilterActivity = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if(localFilterActivity == null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    localFilterActivity.container = null;
    localFilterActivity.filterList = null;
    localFilterActivity.maskView = null;
    localFilterActivity.statusBar = null;
    ((AdapterView)this.filterListView).setOnItemClickListener(null);
    this.filterListView = null;
    // The base binding's fields are cleared last, after this class's own.
    super.unbind();
  }
}
