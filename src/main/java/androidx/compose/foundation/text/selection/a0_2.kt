/*
 * Acts as a one-argument function whose work is picked by [a]: it reads an Offset from [b], builds
 * a transparent WebView for a Context, inflates an onboarding layout and wires its info card to
 * [b], or simply calls [b].
 */
package androidx.compose.foundation.text.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.compose.ui.geometry.Offset
import androidx.viewbinding.ViewBindings
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.more.HeaderClickListener
import de.ralmetra.toolbox.android.view.setThrottledClickListener

// Several merged lambdas sharing one class; [a] selects the one that runs.
public class a0_2(
    @JvmField public val a: Int,
    @JvmField public val b: (() -> Any?)?,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (a) {
            // Throws if b is null or its result is not an Offset.
            0 -> return b!!.invoke() as Offset
            1 -> {
                val view = WebView(input as Context)
                // Colour 0 is fully transparent, so whatever lies behind the WebView shows through
                // until its content draws.
                view.setBackgroundColor(0)
                val clientProvider = b
                if (clientProvider != null) {
                    // A null provider or a null client leaves the WebView's default client in
                    // place.
                    val client = clientProvider.invoke() as WebViewClient?
                    if (client != null) {
                        view.setWebViewClient(client)
                    }
                }
                view.clipToOutline = true
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                return view
            }

            2 -> {
                val context = input as Context
                // No parent is passed, so the inflated root comes back unattached to any view
                // group.
                val binding = LayoutInflater.from(context).inflate(R.layout.component_onboarding_generic, null, false)
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(binding, R.id.onboardingInfoCard)

                // A layout without the info card fails at once, with the missing resource name in
                // the message.
                if (linearLayout == null) {
                    val missingId = binding.resources.getResourceName(R.id.onboardingInfoCard)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
                linearLayout.setThrottledClickListener(HeaderClickListener(9, b))

                // The layout's root must be a LinearLayout, otherwise this cast throws.
                return binding as LinearLayout
            }

            3 -> {
                // The provider's result is discarded and the caller always gets Unit.
                b!!.invoke()
                return Unit
            }

            else -> return b!!.invoke()
        }
    }
}
