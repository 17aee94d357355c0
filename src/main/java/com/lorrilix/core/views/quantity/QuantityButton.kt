/*
 * Renders a cart quantity stepper that collapses to a single add button at zero and otherwise
 * shows a minus or remove button, an animated count and a plus button. Taps run through
 * onPlusClick, onMinusClick and onRemoveClick, which check the limits, update the local quantity,
 * animate, vibrate and notify quantityButtonListener. setQuantity and setup push the quantity and
 * limits in from outside. Each limit setter reruns handleQuantityControlsVisibility, which picks a
 * style from StylesheetProvider by quantity and applies it in applyStyle. Every third consecutive
 * tap on the same plus or minus button sends a tutorial event.
 */
package com.lorrilix.core.views.quantity

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.additiveanimations.helper.FloatProperty
import at.quaratro.additiveanimations.helper.evaluators.ColorEvaluator
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutCartQuantityBinding
import com.lorrilix.core.cart.CartLimit
import com.lorrilix.core.cart.CartLimit.CartLimitState.MAX_REACHED
import com.lorrilix.core.networking.product.AddToCartAction
import com.lorrilix.core.style.StylesheetProvider
import com.lorrilix.core.support.ui.tooltip.Tooltip
import com.lorrilix.core.tutorial.TutorialCoordinator
import com.lorrilix.core.tutorial.TutorialEvent.QUANTITY_REPEATEDLY_CHANGED
import com.lorrilix.core.tutorial.TutorialEventInfoKey
import com.lorrilix.core.tutorial.TutorialEventInfoKey.QUANTITY_BUTTON
import com.lorrilix.core.tutorial.TutorialSource
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.core.views.TooltipCartLimitReachedView
import com.lorrilix.core.views.quantity.QuantityButton.RemoveLastPieceMode.DECREASE
import com.lorrilix.core.views.quantity.QuantityButton.RemoveLastPieceMode.REMOVE
import com.lorrilix.util.animation.CommonAnimator
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImage.QUANTITY_BUTTON_AREA_INPUT
import com.lorrilix.util.image.LorrilixImage.QUANTITY_BUTTON_LENGTH_INPUT
import com.lorrilix.util.image.LorrilixImage.QUANTITY_BUTTON_WEIGHT_INPUT
import com.lorrilix.util.image.LorrilixImage.QUANTITY_BUTTON_ZERO_QUANTITY
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.util.cornerRadiusProperty
import com.lorrilix.util.util.VibrationUtils
import com.lorrilix.util.view.ButtonStyle

class QuantityButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), CartQuantityLayout, TutorialSource {

  /**
   * Inflating with this as the parent attaches the layout's views directly as children of this
   * RelativeLayout.
   */
  private val binding = ScLayoutCartQuantityBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Returns the fixed layout-width dimension in pixels as a Long; it does not measure the view.
   */
  @Deprecated("")
  val currentWidth: Long
    get() = resources.getDimensionPixelSize(R.dimen.sc_quantity_layout_width).toLong()

  var quantityButtonListener: QuantityButtonListener? = null

  /**
   * Together with sameButtonClickCount, this tracks consecutive taps on the same button for the
   * tutorial event.
   */
  private var lastClickedButton: View? = null

  private var sameButtonClickCount: Int = 0

  /**
   * Local copy of the count, changed right away by taps and overwritten by setQuantity, so the UI
   * reacts before the listener confirms anything.
   */
  private var quantity: Int = 0

  var maxQuantity: Int = Int.MAX_VALUE
    private set(value) {
      field = value
      // The restyle is not animated, so the plus button's dimming and enabled states follow the
      // new limit at once without changing the quantity.
      handleQuantityControlsVisibility(false)
    }

  private var addToCartAction: AddToCartAction? = null

  var canManuallyIncreaseQuantity: Boolean = true
    private set(value) {
      field = value
      handleQuantityControlsVisibility(false)
    }

  override var cartLimit: CartLimit = CartLimit(false, 0, 0)
    set(value) {
      field = value
      handleQuantityControlsVisibility(false)
    }

  var removeLastPieceMode: RemoveLastPieceMode = DECREASE
    private set(value) {
      field = value
      handleQuantityControlsVisibility(false)
    }

  var isAddToCartActionProduct = false
    private set(value) {
      field = value

      // The icon depends on addToCartAction, so that field has to be assigned before this flag, as
      // setup does.
      updateAddToCartButtonIcon()
    }

  private val animationDuration by lazy {
    resources.getInteger(R.integer.sc_quantity_button_animation_duration).toLong()
  }

  private val quantityTextViews = ArrayList<AppCompatTextView>()

  /**
   * Exposes the button's image tint as a float so ColorEvaluator can animate it; a button with no
   * tint list reads as 0.
   */
  private val imageTintProperty: FloatProperty<View>
    get() = FloatProperty.create<View>(
      "imageTintProperty",
      {
        val currentTextColor = it as AppCompatImageButton
        val color = ImageViewCompat.getImageTintList(currentTextColor)?.defaultColor
        color?.toFloat() ?: 0f
      },
      { view, value ->
        view as AppCompatImageButton
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(value.toInt()))
      })

  init {
    binding.quantityMinusButton.setLorrilixImage(LorrilixImage.QUANTITY_BUTTON_DECREASE)
    binding.quantityRemoveButton.setLorrilixImage(LorrilixImage.QUANTITY_BUTTON_REMOVE)
    binding.quantityPlusButton.setLorrilixImage(LorrilixImage.QUANTITY_BUTTON_INCREASE)
    binding.quantityAddButton.setLorrilixImage(QUANTITY_BUTTON_ZERO_QUANTITY)

    clipChildren = false
    clipToPadding = false

    // The text switcher animates between two text views
    while (binding.quantityTextSwitcher.childCount < 2) {
      val quantityTextView = LayoutInflater.from(context).inflate(R.layout.sc_layout_switcher_quantity_text_view, null) as AppCompatTextView
      quantityTextViews += quantityTextView
      binding.quantityTextSwitcher.addView(quantityTextView)
    }

    // quantity is still 0 here, so this applies the not-in-cart style with no animation.
    applyStyle(buttonStyle, false)

    binding.quantityMinusButton.setOnClickListener {
      onMinusClick()

      // quantity has already been decremented here, so the tap counts toward the tutorial only if
      // the new count is still above 2.
      if (quantity > 2) {
        sendTutorialEventIfNeededForButtonClick(binding.quantityMinusButton)
      }
    }

    binding.quantityRemoveButton.setOnClickListener {
      onRemoveClick()
    }

    binding.quantityPlusButton.setOnClickListener {
      // Only a successful increment counts toward the tutorial; a refused tap shows its tooltip
      // instead.
      if (onPlusClick()) {
        sendTutorialEventIfNeededForButtonClick(binding.quantityPlusButton)
      }
    }

    binding.quantityAddButton.setOnClickListener {
      onPlusClick()
    }

    // The quick-count listener reads the same quantity and canIncrementQuantity and changes the
    // count through the same click paths, so limits, tooltips and listener callbacks apply there
    // too.
    QuantityQuickCountView.setup(this, binding.quantityPlusButton, binding.quantityMinusButton, object :
      QuantityQuickCountView.UpdateListener {
      override val currentQuantity: Int
        get() = quantity

      override val isIncrementingQuantityAllowed: Boolean
        get() = canIncrementQuantity

      override fun onIncrementQuantity(): Int {
        onPlusClick()

        return quantity
      }

      override fun onDecrementQuantity(): Int {
        // Mirrors showQuantityControls: in REMOVE mode the last piece is shown with the remove
        // button, so a decrement goes through onRemoveClick.
        if (removeLastPieceMode == REMOVE && quantity == 1) {
          onRemoveClick()
        } else {
          onMinusClick()
        }

        return quantity
      }
    })
  }

  /**
   * This is evaluated on each access, so it always matches the current quantity; changing quantity
   * before calling applyStyle switches the style.
   */
  private val buttonStyle
    get() = if (quantity > 0) {
      StylesheetProvider.stylesheet.expandedQuantityButtonStyle
    } else {
      StylesheetProvider.stylesheet.notInCartQuantityButtonStyle
    }

  private val textColorProperty: FloatProperty<View>
    get() = FloatProperty.create<View>(
      "textColorProperty",
      {
        (it as AppCompatTextView).currentTextColor.toFloat()
      },
      { view, value ->
        (view as AppCompatTextView).setTextColor(value.toInt())
      })

  /**
   * Drives the plus button's 0.5 alpha and the quick-count permission. The plus button stays
   * enabled when this is false, so a tap still reaches onPlusClick and shows the reason.
   */
  private val canIncrementQuantity: Boolean
    get() = canManuallyIncreaseQuantity && quantity < maxQuantity && cartLimit.cartLimitState != MAX_REACHED

  /**
   * Separators, border stroke, text size and font are set at once. Elevation, background color,
   * corner radius and the tint and text colors go through CommonAnimator.
   */
  private fun applyStyle(buttonStyle: QuantityButtonStyle, animated: Boolean) {
    val backgroundColor = buttonStyle.backgroundColor

    for (separator in listOf(binding.leftSeparator, binding.rightSeparator)) {
      // A missing separator color falls back to transparent, and a missing width to 0, which hides
      // the separator.
      separator.setBackgroundColor(buttonStyle.separatorColor ?: ContextCompat.getColor(context, android.R.color.transparent))
      separator.layoutParams.width = buttonStyle.separatorWidth ?: 0
      (separator.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = buttonStyle.borderWidth ?: 0
      (separator.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin = buttonStyle.borderWidth ?: 0
      // Changing the width and margins in layoutParams has no effect until a new layout pass runs.
      separator.requestLayout()
    }

    (binding.quantityBackground.background as? GradientDrawable)?.mutate()
    (binding.quantityBackground.background as? GradientDrawable)?.setStroke(
      buttonStyle.borderWidth ?: 0,
      buttonStyle.borderColor ?: ContextCompat.getColor(context, android.R.color.transparent)
    )

    buttonStyle.textSize?.toFloat()?.let { textSize ->
      for (textView in quantityTextViews) {
        textView.textSize = textSize
      }
    }

    buttonStyle.font?.toInt()?.let { fontFamily ->
      for (textView in quantityTextViews) {
        textView.typeface = ResourcesCompat.getFont(context, fontFamily)
      }
    }

    // A duration of 0 makes the animator jump straight to the target values when animated is
    // false.
    CommonAnimator(if (animated) animationDuration else 0L)
      .target(binding.quantityBackground)
      .elevation(buttonStyle.elevation.toInt())
      .gradientDrawableBackgroundColor(backgroundColor)
      .property(buttonStyle.cornerRadius, (binding.quantityBackground.background as GradientDrawable).cornerRadiusProperty)
      .target(binding.quantityContainer)
      .elevation(buttonStyle.elevation.toInt())
      .targets(binding.quantityAddButton, binding.quantityPlusButton, binding.quantityMinusButton, binding.quantityRemoveButton)
      .property(buttonStyle.foregroundColor.toFloat(), ColorEvaluator(), imageTintProperty)
      .targets(quantityTextViews)
      .property(buttonStyle.foregroundColor.toFloat(), ColorEvaluator(), textColorProperty)
      .start()
  }

  /**
   * The choice rests only on quantity, so the limit setters can call this at any time to refresh
   * the enabled flags and the alphas.
   */
  private fun handleQuantityControlsVisibility(animated: Boolean) {
    if (quantity == 0) {
      hideQuantityControls(animated)
    } else {
      showQuantityControls(animated)
    }
  }

  /**
   * Only the add button stays enabled. The other controls shrink to 0.1 scale and fade out, and
   * the add button is dimmed to 0.7 while the cart limit is reached.
   */
  private fun hideQuantityControls(animated: Boolean) {
    binding.quantityMinusButton.isEnabled = false
    binding.quantityRemoveButton.isEnabled = false
    binding.quantityPlusButton.isEnabled = false
    binding.quantityAddButton.isEnabled = true

    applyStyle(buttonStyle, animated)

    AdditiveAnimator(if (animated) animationDuration else 0L)
      .targets(binding.quantityMinusButton, binding.quantityRemoveButton, binding.quantityTextSwitcher)
      .scale(0.1f)
      .alpha(0.0f)
      .target(binding.quantityPlusButton)
      .scale(0.1f)
      .alpha(0.0f)
      .target(binding.quantityAddButton)
      .scale(1.0f)
      .alpha(if (cartLimit.cartLimitState == MAX_REACHED) 0.7f else 1.0f)
      .switchDuration(if (animated) animationDuration / 2 else 0L)
      .targets(binding.leftSeparator, binding.rightSeparator)
      .alpha(0.0f)
      .start()
  }

  /**
   * At zero the call returns without vibrating or notifying. At 1 it drops to 0 and collapses; at
   * 3 it drops to 2 and animates the text down.
   */
  private fun onMinusClick() {
    if (quantity <= 0) {
      return
    }

    quantity--

    if (quantity <= 0) {
      hideQuantityControls(true)
    } else {
      binding.quantityTextSwitcher.setText(quantity.toString(), QuantityTextSwitcher.QuantityAnimation.DECREASE)

      // Going from 2 to 1 reruns showQuantityControls so that, in REMOVE mode, the remove button
      // replaces the minus button.
      if (quantity == 1) {
        showQuantityControls(true)
      }
    }

    VibrationUtils.quantityChangeVibrate(context)
    quantityButtonListener?.onDecreaseClick()
  }

  /**
   * The checks run in a fixed order: manual increase disabled, then the cart limit, then
   * maxQuantity. Each refusal returns false without calling the listener. For example, with
   * maxQuantity 5 and quantity 5, the third check shows the tooltip with a count of 5.
   */
  private fun onPlusClick(): Boolean {
    if (!canManuallyIncreaseQuantity) {
      val message = resources.getQuantityString(R.plurals.sc_max_quantity_exceeded, 1, 1)
      showErrorTooltip(message)

      return false
    }

    if (cartLimit.cartLimitState == MAX_REACHED) {
      showCartLimitReached()

      return false
    }

    if (quantity >= maxQuantity) {
      val message = resources.getQuantityString(R.plurals.sc_max_quantity_exceeded, maxQuantity, maxQuantity)
      showErrorTooltip(message)

      return false
    }

    // Products with an add-to-cart action keep their local quantity unchanged, and only the
    // listener is told. The new count has to arrive through setQuantity.
    if (!isAddToCartActionProduct) {
      quantity += 1

      if (quantity > 1) {
        binding.quantityTextSwitcher.setText(quantity.toString(), QuantityTextSwitcher.QuantityAnimation.INCREASE)
      } else {
        // The first piece is set without the count animation because the text switcher is still
        // growing in from its hidden state.
        binding.quantityTextSwitcher.setCurrentText(quantity.toString())
      }

      showQuantityControls(true)
    }

    VibrationUtils.quantityChangeVibrate(context)
    quantityButtonListener?.onIncreaseClick()

    return true
  }

  /**
   * The local quantity does not change here. Only the listener's decrease callback fires, so the
   * view collapses only once setQuantity(0, …) is called.
   */
  private fun onRemoveClick() {
    VibrationUtils.quantityChangeVibrate(context)
    quantityButtonListener?.onDecreaseClick()
  }

  /**
   * For example, plus, plus, plus sends the event on the third tap and resets the count to 0.
   * Plus, minus restarts the count at 1 for minus.
   */
  private fun sendTutorialEventIfNeededForButtonClick(button: View) {
    if (lastClickedButton == button) {
      sameButtonClickCount += 1
    } else {
      sameButtonClickCount = 1
    }

    lastClickedButton = button

    if (sameButtonClickCount >= 3) {
      val tutorialInfo = HashMap<TutorialEventInfoKey, Any>()
      tutorialInfo[QUANTITY_BUTTON] = this@QuantityButton
      TutorialCoordinator.instance.handleEvent(this, QUANTITY_REPEATEDLY_CHANGED, tutorialInfo)
      sameButtonClickCount = 0
    }
  }

  private fun showCartLimitReached() {
    VibrationUtils.errorVibrate(context)
    CommonAnimator()
      .failureShake(this)
      .start()

    // Vibration and the shake run even when the context is not an Activity. Only the tooltip needs
    // an Activity.
    val contentView = TooltipCartLimitReachedView(context)
    contentView.setCartLimit(cartLimit.cartLimit)

    (context as? Activity)?.let {
      Tooltip.Builder(it)
        .anchorView(this@QuantityButton)
        .color(Tooltip.Color.PROMINENT)
        .contentView(contentView)
        .showDuration(4000)
        .minimumShowDuration(500)
        .build()
        .show()
    }
  }

  private fun showErrorTooltip(message: String) {
    VibrationUtils.errorVibrate(context)
    CommonAnimator()
      .failureShake(this)
      .start()

    (context as? Activity)?.let {
      Tooltip.Builder(it)
        .anchorView(this@QuantityButton)
        .text(message)
        .showDuration(4000)
        .minimumShowDuration(500)
        .build()
        .show()
    }
  }

  /**
   * The remove button replaces the minus button only in REMOVE mode with exactly one piece. The
   * other button is disabled and shrunk so only one is tappable.
   */
  private fun showQuantityControls(animated: Boolean) {
    val visibleQuantityButton = if (removeLastPieceMode == REMOVE && quantity == 1) {
      binding.quantityRemoveButton
    } else {
      binding.quantityMinusButton
    }

    // first always finds a match because the list holds two distinct buttons and only one of them
    // is visible.
    val hiddenQuantityButton = listOf(binding.quantityMinusButton, binding.quantityRemoveButton).first { it != visibleQuantityButton }

    binding.quantityAddButton.isEnabled = false
    hiddenQuantityButton.isEnabled = false
    visibleQuantityButton.isEnabled = true
    binding.quantityPlusButton.isEnabled = true

    applyStyle(buttonStyle, animated)

    AdditiveAnimator(if (animated) animationDuration else 0L)
      .target(binding.quantityAddButton)
      .scale(0.1f)
      .alpha(0.0f)
      .target(binding.quantityBackground)
      .scaleX(1.0f)
      .targets(visibleQuantityButton, binding.quantityTextSwitcher)
      .translationX(0.0f)
      .scale(1.0f)
      .alpha(1.0f)
      .target(binding.quantityPlusButton)
      .scale(1.0f)
      .alpha(if (canIncrementQuantity) 1.0f else 0.5f)
      .targets(hiddenQuantityButton)
      .translationX(0.0f)
      .scale(0.1f)
      .alpha(0.0f)
      .targets(binding.leftSeparator, binding.rightSeparator)
      .alpha(1.0f)
      .start()
  }

  /**
   * Picks the add button icon by action type. A product without the flag, or with another action
   * type, gets the zero-quantity icon.
   */
  private fun updateAddToCartButtonIcon() {
    val lorrilixImage = if (isAddToCartActionProduct) {
      when (addToCartAction) {
        is AddToCartAction.AreaInput -> QUANTITY_BUTTON_AREA_INPUT
        is AddToCartAction.LengthInput -> QUANTITY_BUTTON_LENGTH_INPUT
        is AddToCartAction.WeightInput -> QUANTITY_BUTTON_WEIGHT_INPUT
        else -> QUANTITY_BUTTON_ZERO_QUANTITY
      }
    } else {
      QUANTITY_BUTTON_ZERO_QUANTITY
    }

    binding.quantityAddButton.setImageResource(LorrilixImageProvider.instance.getImageResId(lorrilixImage))
  }

  @Deprecated("")
  var alwaysUseExpandedWidth: Boolean = true

  override val view: View
    get() = this

  /**
   * The text is set before the field changes so the direction can compare against the old value;
   * for example, 3 to 5 animates INCREASE. An equal value returns early and skips the restyle.
   */
  override fun setQuantity(quantity: Int, animated: Boolean) {
    val oldQuantity = this.quantity

    if (oldQuantity == quantity) {
      return
    }

    if (animated) {
      val animation = if (quantity > oldQuantity) {
        QuantityTextSwitcher.QuantityAnimation.INCREASE
      } else {
        QuantityTextSwitcher.QuantityAnimation.DECREASE
      }

      binding.quantityTextSwitcher.setText(quantity.toString(), animation)
    } else {
      binding.quantityTextSwitcher.setCurrentText(quantity.toString())
    }

    this.quantity = quantity

    handleQuantityControlsVisibility(animated)
  }

  @Deprecated("")
  fun setup(product: UIProductWithQuantity, animated: Boolean) {
    setup(product, animated, null)
  }

  /**
   * The limit setters each restyle with the old quantity before setQuantity runs. A null
   * quantityMode keeps the previous mode, and a new mode is applied after the quantity so its
   * restyle sees the new count.
   */
  fun setup(product: UIProductWithQuantity, animated: Boolean, quantityMode: RemoveLastPieceMode?) {
    maxQuantity = product.maxQuantity
    addToCartAction = product.addToCartAction
    canManuallyIncreaseQuantity = product.canManuallyIncreaseQuantity
    isAddToCartActionProduct = product.addToCartAction != null
    setQuantity(product.quantityInCart, animated)

    quantityMode?.let {
      removeLastPieceMode = it
    }
  }

  /**
   * Extends ButtonStyle with the color and width of the separators beside the count.
   */
  class QuantityButtonStyle(
    backgroundColor: Int,
    foregroundColor: Int,
    cornerRadius: Float,
    elevation: Float,
    borderColor: Int? = null,
    borderWidth: Int? = null,
    val separatorColor: Int? = null,
    val separatorWidth: Int? = null,
    textSize: Float? = null,
    @FontRes font: Int? = null
  ) : ButtonStyle(
    backgroundColor = backgroundColor,
    foregroundColor = foregroundColor,
    cornerRadius = cornerRadius,
    elevation = elevation,
    borderColor = borderColor,
    borderWidth = borderWidth,
    textSize = textSize,
    font = font
  )

  enum class RemoveLastPieceMode {
    DECREASE,
    REMOVE
  }

  /**
   * Both callbacks fire only after a tap passes its checks. For a plain product, onIncreaseClick
   * comes after the local count has already risen, and onDecreaseClick comes after the local count
   * has already dropped, except from the remove button.
   */
  interface QuantityButtonListener {
    fun onIncreaseClick()
    fun onDecreaseClick()
  }
}
