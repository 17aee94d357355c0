/*
 * Shows a registered user's profile as a vertical RecyclerView list. Hilt injects world,
 * profileManager and timeProvider. onFinishInflate then finds the list, gives it a
 * LinearLayoutManager and builds the adapter from those three dependencies. setViewModel only
 * passes the view model on to that adapter, so the view itself holds no screen state.
 */
package de.ralmetra.app.android.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import dagger.hilt.android.AndroidEntryPoint

import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.toolbox.datetime.TimeProvider

import javax.inject.Inject

/**
 * View that displays a list of profile items for a registered user.
 */
@AndroidEntryPoint
class RegisteredProfileView(
    context: Context,
    attrs: AttributeSet?,
) : Hilt_RegisteredProfileView(context, attrs, 0) {
    /**
     * Stays unset until onFinishInflate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: RegisteredProfileViewAdapter

    @Inject
    lateinit var world: World

    @Inject
    lateinit var profileManager: ProfileManager

    @Inject
    lateinit var timeProvider: TimeProvider

    override fun onFinishInflate() {
        super.onFinishInflate()
        // If the inflated layout has no recyclerView child, this throws with the resource name, so
        // a wrong layout fails during inflation.
        val recyclerView: RecyclerView = ViewBindings.findChildViewById(this, R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.recyclerView))
            )
        recyclerView.layoutManager = LinearLayoutManager(context)

        // This relies on the injected fields already being set, since the adapter receives them
        // directly.
        adapter = RegisteredProfileViewAdapter(world, profileManager, timeProvider)
        recyclerView.adapter = adapter
    }

     // Sets the view model the view binds to.
    fun setViewModel(viewModel: ProfileViewModel) {
        // Only valid after onFinishInflate, because the adapter is created there.
        adapter.viewModel = viewModel
    }
}
