/*
 * Shows the more screen as a recycler list. showModel builds a fresh layout manager and
 * MoreAdapter on every call and submits one list entry for each ViewItems value, all holding the
 * same model; reload only scrolls back to the top.
 */
package de.ralmetra.app.android.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.bottomnavigation.BottomNavigationFragment
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.core.firebase.ScreenName
import de.ralmetra.app.android.main.NoCustomerCardFragment
import de.ralmetra.app.android.scanandgo.SGController
import javax.inject.Inject

class MoreFragment : BottomNavigationFragment<MorePresenter>(), MorePresenter.MoreDisplay, NoCustomerCardFragment {
    @Inject lateinit var sgController: SGController
    @BindView(R.id.recyclerView) lateinit var recyclerView: RecyclerView
    override fun showModel(moreDisplayModel: MoreDisplayModel) {
        val context = requireContext()
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter needs sgController, which is set only by the injection in onViewCreated, so
        // calling showModel before then throws on the uninitialized lateinit.
        val adapter = MoreAdapter(context, sgController).apply {
            recyclerView.adapter = this
        }
        // Mapping the four enum values gives four references to the same model, so positions 0 to
        // 3 each get one row type from the adapter.
        val listItems = MoreAdapter.ViewItems.values().map { moreDisplayModel }
        adapter.submitList(listItems)
    }

    override fun reload() {
        recyclerView.scrollToPosition(0)
    }

    override fun getScreenName(): ScreenName = ScreenName.Mehr

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.more_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Injector.getAppComponent().injectMoreFragment(this)
    }

    override fun createPresenter() = MorePresenter()
}
