/*
 * Header view, with dependencies injected by Hilt, that inflates its layout into itself after XML
 * inflation and passes each header to a DorriLiaViewUpdater along with itself. The binding and
 * setDorriLiaHeaderModel can only be used after onFinishInflate has set _binding.
 */
package de.ralmetra.app.android.ui.dorrilia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.LayoutDorriliaHeaderBinding
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import javax.inject.Inject

@AndroidEntryPoint
class DorriLiaHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Hilt_DorriLiaHeaderView(context, attrs, defaultStyle) {

    @Inject
    lateinit var imageLoaderWithCoil: ImageLoaderWithCoil

    private lateinit var _binding: LayoutDorriliaHeaderBinding

    /**
     * Read-only access to the child views for code outside this view; reading it before
     * onFinishInflate throws UninitializedPropertyAccessException.
     */
    val binding: LayoutDorriliaHeaderBinding
        get() = _binding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Passing true for attachToParent adds the layout's views as children of this view.
        _binding = LayoutDorriliaHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /** Shows the game's header: active or finished content (DorriLiaViewUpdater kind 0). */
    fun setDorriLiaHeaderModel(header: DorriLiaHeader) {
        DorriLiaViewUpdater(this, header, false, 0).run()
    }

    private companion object {

        const val defaultStyle: Int = 0
    }
}
