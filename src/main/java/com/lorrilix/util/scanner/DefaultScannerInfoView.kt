/*
 * A vertical, centred, padded panel on a semi-transparent black background that shows an icon, a
 * message and one action button. The message and button text are picked from the
 * ScannerInfoViewType given at construction. The view returns itself and its button through
 * ScannerInfoView, so callers attach the button's behaviour from outside.
 */
package com.lorrilix.util.scanner

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import at.quaratro.common.util.R
import at.quaratro.common.util.databinding.ScLayoutDefaultScannerInfoViewBinding
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

class DefaultScannerInfoView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0,
                                                       type: ScannerInfoViewType? = null
) : LinearLayout(context, attrs, defStyleAttr), ScannerInfoView {

    private val binding: ScLayoutDefaultScannerInfoViewBinding

    init {
        // Passing this as root attaches the inflated children directly to this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.sc_layout_default_scanner_info_view, this)

        // Must run after inflate, since bind looks up the child views that inflate just added.
        binding = ScLayoutDefaultScannerInfoViewBinding.bind(this)

        orientation = LinearLayout.VERTICAL

        gravity = Gravity.CENTER

        val padding = resources.getDimension(R.dimen.sc_spacing_large).toInt()
        setPadding(padding, padding, padding, padding)

        background = ColorDrawable(ContextCompat.getColor(context, R.color.sc_black_transparent))

        binding.imgIcon.setLorrilixImage(LorrilixImage.SCANNER_INFO_VIEW_ICON)

        // With a null type the text and button keep whatever the layout defines.
        type?.also {
            when (type) {
                ScannerInfoViewType.SITE_EXITED -> {
                    binding.txtText.setText(R.string.sc_message_scanner_info_view_site_exited)
                    binding.lsvInfoButton.setText(R.string.sc_button_exit)
                }
                ScannerInfoViewType.CAMERA_PERMISSION_DENIED -> {
                    // The permission message is formatted with the app's own label, looked up
                    // through its label resource id.
                    binding.txtText.setText(context.getString(R.string.sc_message_scanner_info_view_permission_denied, context.getString(context.applicationInfo.labelRes)))
                    binding.lsvInfoButton.setText(R.string.sc_button_settings)
                }
                ScannerInfoViewType.SAVE_BATTERY -> {
                    binding.txtText.setText(R.string.sc_message_scanner_info_view_save_battery)
                    binding.lsvInfoButton.setText(R.string.sc_button_save_battery)
                }
                else -> {}
            }
        }
    }

    override val view: DefaultScannerInfoView
        get() = this

    /**
     * Callers attach the click handling for each type here; the view sets none itself.
     */
    override val actionButton: AppCompatButton
        get() = binding.lsvInfoButton
}
