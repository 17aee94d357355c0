/*
 * Shows a site-detection error as an icon, a title and one button, all driven by the State
 * assigned to the view. Assigning state pulls the button text, title, icon and background from the
 * State's computed properties. Assigning onClick connects the button to a callback supplied by the
 * caller. Until state is first assigned, only the icon set at construction is shown.
 */
package com.lorrilix.core.home.content.sitedetection.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutSiteDetectionErrorBinding
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.util.ContextProvider

@SuppressLint("ViewConstructor")
class SiteDetectionErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ScLayoutSiteDetectionErrorBinding = ScLayoutSiteDetectionErrorBinding.inflate(LayoutInflater.from(context), this)
    init {
        // Set here because the initial state value does not run its setter, and later state
        // assignments replace this image through iconResource.
        binding.icon.setLorrilixImage(LorrilixImage.SITE_DETECTION_LOCATION_PERMISSION)
    }

    /**
     * The initial PermissionDenied value is never written to the views, so the title and button
     * text stay empty until callers assign state.
     */
    var state: State = State.PermissionDenied
        set(value) {
            binding.button.setText(value.buttonTitleResource)
            binding.title.text = value.title
            binding.icon.setImageResource(value.iconResource)
            binding.icon.setBackgroundResource(value.backgroundResource)

            field = value
        }

    var onClick: (() -> Unit)? = null
        set(value) {
            // The listener reads onClick at tap time, so the latest callback runs, and when
            // onClick is null a tap does nothing.
            binding.button.setOnClickListener {
                onClick?.invoke()
            }

            field = value
        }

    sealed class State {
        object PermissionDenied : State()
        object PermissionsPermanentlyDenied : State()
        object GPSTurnedOff : State()
        object BluetoothTurnedOff : State()
        /**
         * The only case that carries its own text, and that text is shown as the title unchanged.
         */
        data class GenericError(val errorDescription: String) : State()

        /**
         * GenericError gets the error image, and every other state shares the location-permission
         * image.
         */
        @get:DrawableRes
        val iconResource get() = LorrilixImageProvider.instance.getImageResId(if (this is GenericError) LorrilixImage.SITE_DETECTION_ERROR else LorrilixImage.SITE_DETECTION_LOCATION_PERMISSION)

        /**
         * GenericError only offers a done action, while each other state has its own action label.
         */
        @get:StringRes
        val buttonTitleResource get() = when (this) {
            PermissionDenied -> R.string.core_site_detection_error_permission_denied
            PermissionsPermanentlyDenied -> R.string.core_site_detection_error_permission_permanently_denied
            BluetoothTurnedOff -> R.string.core_site_detection_error_bluetooth_turned_off
            GPSTurnedOff -> R.string.core_site_detection_error_gps_turned_off
            is GenericError -> R.string.core_done
        }

        /**
         * Looked up through ContextProvider on every read rather than through the view's own
         * context.
         */
        val title: String get() = when (this) {
            PermissionDenied -> ContextProvider.context.getString(R.string.core_site_detection_permissions_denied)
            PermissionsPermanentlyDenied -> ContextProvider.context.getString(R.string.core_site_detection_permission_permanently_denied)
            BluetoothTurnedOff -> ContextProvider.context.getString(R.string.core_site_detection_bluetooth_turned_off)
            GPSTurnedOff -> ContextProvider.context.getString(R.string.core_site_detection_gps_turned_off)
            is GenericError -> errorDescription
        }

        /**
         * A red circle for GenericError and a pink one for the rest, following the same split as
         * iconResource.
         */
        @get:DrawableRes
        val backgroundResource get() = if (this is GenericError) R.drawable.sc_circle_red else R.drawable.sc_circle_pink
    }
}
