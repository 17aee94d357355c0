/*
 * Shows the registered profile as a vertical RecyclerView list, with its adapter created once the
 * view has been inflated.
 */
package de.ralmetra.app.android.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.Injector

class RegisteredProfileView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    @BindView(R.id.list)
    lateinit var list: RecyclerView
    lateinit var adapter: RegisteredProfileViewAdapter

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Binding must come first, because list stays uninitialized until then and is read below.
        ButterKnife.bind(this, this)
        Injector.getAppComponent().injectRegisteredProfileView(this)

        list.layoutManager = LinearLayoutManager(context)
        // The adapter receives the RecyclerView itself and is kept in a field for callers.
        adapter = RegisteredProfileViewAdapter(list)
        list.adapter = adapter
    }
}
