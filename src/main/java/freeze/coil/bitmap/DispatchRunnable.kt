/*
 * Runs one of many small UI actions: the constructor fixes kind, target and payload, and run()
 * switches on kind, casts the other two to the types that kind expects and acts on them. A
 * mismatched target or payload throws ClassCastException only when run() executes. The branches
 * attach a layer view and fit its safe frame, forward a product list or error message to an
 * optional listener, mark a holder as SHOW and reveal a view, or turn a tap position into
 * navigation. Any kind without its own branch falls through to m.w.
 */
package freeze.coil.bitmap

import android.view.View
import androidx.core.view.children
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.PeltedorView
import com.fentavio.peltedor.storylypresenter.m
import com.fentavio.peltedor.storylypresenter.storylylayer.b3
import com.fentavio.peltedor.storylypresenter.storylylayer.d0
import com.fentavio.peltedor.storylypresenter.storylylayer.f_2
import com.fentavio.peltedor.storylypresenter.storylylayer.h_2
import com.fentavio.peltedor.storylypresenter.storylylayer.i
import com.fentavio.peltedor.util.ui.n
import com.fentavio.peltedor.zentabex.PeltedorZentaBexPresenterView
import com.fentavio.peltedor.zentabex.core.STRZentaBexView
import com.fentavio.peltedor.zentabex.group.b_2

// Runs one of several deferred actions; kind selects the action, target and payload are its arguments.
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {
    override fun run() {
        when (this.kind) {
            // Kinds 0 and 2 were Coil 2's bitmap reference counter and Firebase's rollouts subscriber callbacks,
            // which those libraries build and hold.
            1 -> {
                // Here target is the container that receives the layer and payload is the layer
                // view itself.
                val layerPresenter = this.target as d0
                val view = this.payload as b3
                // The view is attached and sized only while it has no parent, so a repeated run
                // does not add it twice. The ad CTA step below runs either way.
                if (view.parent == null) {
                    n.b(view, layerPresenter)
                    // Fit the safe frame into a 9:16 area of the measured size.
                    var width = layerPresenter.measuredWidth.toFloat()
                    var height = layerPresenter.measuredHeight.toFloat()
                    // With a 1080x2400 measure the ratio is about 2.22, which is at least 16/9, so
                    // height becomes 1080 × 16/9 = 1920 and width stays 1080. With 1200x1600 the
                    // ratio is 1.33, so width becomes 1600 ÷ 16/9 = 900 and height stays 1600. A
                    // zero width makes the ratio infinite, which gives a height of 0.
                    if (layerPresenter.measuredHeight.toFloat() / layerPresenter.measuredWidth >= 1.7777778f) {
                        height = layerPresenter.measuredWidth * 1.7777778f
                    } else {
                        width = layerPresenter.measuredHeight / 1.7777778f
                    }
                    // The fitted size is paired with a zero pair.
                    view.safeFrame = f_2(Pair(width, height), Pair(0.0f, 0.0f))
                    if (!layerPresenter.x && layerPresenter.j != null) {
                        view.p()
                    }
                }
                // A null story item skips the CTA step.
                val storyGroupItem = layerPresenter.d
                if (storyGroupItem?.g == StoryGroupType.Ad) {
                    // Hand the CTA layer of an ad story to the layers that use it.
                    val ctaView = layerPresenter.children.firstOrNull { it is i } ?: return
                    val layers = mapOf("cta" to ctaView)
                    // Every h_2 child gets the same one-entry map, keyed "cta".
                    for (child in layerPresenter.children) {
                        if (child is h_2) {
                            child.setLayers(layers)
                        }
                    }
                }
            }
            3 -> {
                val groupRecyclerView = this.target as b_2
                val peltedorZentaBexPresenterView = this.payload as PeltedorZentaBexPresenterView
                // O() always runs first. N is looked up at the selected index only when the
                // presenter's b flag is false, and a null result skips H().
                groupRecyclerView.O()
                if (!peltedorZentaBexPresenterView.b) {
                    groupRecyclerView.N(groupRecyclerView.selectedPeltedorGroupIndex)?.H()
                }
            }
            4 -> {
                val sTRZentaBexView = this.target as STRZentaBexView
                @Suppress("UNCHECKED_CAST")
                val list = this.payload as List<Nothing>
                // When no product listener is set, nothing happens.
                sTRZentaBexView.peltedorZentaBexProductListener?.zentaBexHydration(sTRZentaBexView, list)
            }
            5 -> {
                val sTRZentaBexView = this.target as STRZentaBexView
                val errorMessage = this.payload as String
                // The error text is passed through unchanged. When no listener is set, nothing
                // happens.
                sTRZentaBexView.peltedorZentaBexListener?.zentaBexLoadFailed(sTRZentaBexView, errorMessage)
            }
            6 -> {
                val feedGroupHolder = this.target as com.fentavio.peltedor.zentabex.group.a_2
                val view = this.payload as View
                // The holder's state is set to SHOW in the same run that reveals the view, so the
                // two stay in step.
                feedGroupHolder.b = com.fentavio.peltedor.zentabex.core.a_2.SHOW
                view.visibility = View.VISIBLE
            }
            7 -> {
                (this.payload as View).visibility = View.VISIBLE
            }
            8 -> {
                (this.payload as View).visibility = View.VISIBLE
            }
            9 -> {
                // The payload must be an Int, or the cast throws before u is called.
                com.fentavio.peltedor.zentabex.group.h_2.u(
                    this.target as com.fentavio.peltedor.zentabex.group.h_2,
                    this.payload as Int
                )
            }
            10 -> {
                (this.payload as View).visibility = View.VISIBLE
            }
            11 -> {
                val footerView = this.target as com.fentavio.peltedor.zentabex.group.footer.a_2
                val view = this.payload as View
                footerView.d = com.fentavio.peltedor.zentabex.core.a_2.SHOW
                view.visibility = View.VISIBLE
            }
            12 -> {
                val zentaBexLayerView = this.target as com.fentavio.peltedor.zentabex.layer.h_2
                val layerView = this.payload as b3
                // Unlike kind 1, there is no parent check here, so the layer view must not already
                // have a parent, because Android's addView throws IllegalStateException otherwise.
                // The sizing and CTA steps below match kind 1, with flag y in place of x.
                zentaBexLayerView.addView(layerView)
                // Fit the safe frame into a 9:16 area of the measured size.
                var width = zentaBexLayerView.measuredWidth.toFloat()
                var height = zentaBexLayerView.measuredHeight.toFloat()
                if (zentaBexLayerView.measuredHeight.toFloat() / zentaBexLayerView.measuredWidth >= 1.7777778f) {
                    height = zentaBexLayerView.measuredWidth * 1.7777778f
                } else {
                    width = zentaBexLayerView.measuredHeight / 1.7777778f
                }
                layerView.safeFrame = f_2(Pair(width, height), Pair(0.0f, 0.0f))
                if (!zentaBexLayerView.y && zentaBexLayerView.j != null) {
                    layerView.p()
                }
                val storyGroupItem = zentaBexLayerView.d
                if (storyGroupItem?.g == StoryGroupType.Ad) {
                    // Hand the CTA layer of an ad story to the layers that use it.
                    val ctaView = zentaBexLayerView.children.firstOrNull { it is i } ?: return
                    val layers = mapOf("cta" to ctaView)
                    for (child in zentaBexLayerView.children) {
                        if (child is h_2) {
                            child.setLayers(layers)
                        }
                    }
                }
            }
            13 -> {
                val peltedorView = this.target as PeltedorView
                @Suppress("UNCHECKED_CAST")
                val list = this.payload as List<Nothing>
                peltedorView.peltedorProductListener?.peltedorHydration(peltedorView, list)
            }
            14 -> {
                // Unlike kind 5, the message arrives in target and the view in payload. The
                // message is logged before the optional listener is called.
                val errorMessage = this.target as String
                val peltedorView = this.payload as PeltedorView
                com.fentavio.peltedor.log.a_2.a("Sending peltedor load failed callback, errorMessage: $errorMessage")
                peltedorView.peltedorListener?.peltedorLoadFailed(peltedorView, errorMessage)
            }
            15 -> {
                // Target holds the tap point and payload the presenter. Only the x value is read.
                val clickCoordinates = this.target as Pair<*, *>
                val presenter = this.payload as com.fentavio.peltedor.storylypresenter.a_2
                val clickX = clickCoordinates.first as Number
                // Left quarter, right quarter, or the middle of the screen width.
                if (clickX.toFloat() < (presenter.a_4.first as Number).toInt() / 4) {
                    // When a() yields true, the left zone goes back and the right zone goes
                    // forward. When it yields false, the two sides swap.
                    if (presenter.a().invoke()) {
                        presenter.onPreviousClick.invoke()
                    } else {
                        presenter.onNextClick.invoke(true)
                    }
                } else if (clickX.toFloat() > (presenter.a_4.first as Number).toInt() * 3 / 4) {
                    if (presenter.a().invoke()) {
                        presenter.onNextClick.invoke(true)
                    } else {
                        presenter.onPreviousClick.invoke()
                    }
                } else {
                    presenter.onControlsVisibilityToggle.invoke()
                }
            }
            else -> {
                // Every kind without its own branch, including 0 and 2, lands here. Target must be
                // an m and payload an Int, or the casts throw.
                m.w(this.target as m, this.payload as Int)
            }
        }
    }
}
