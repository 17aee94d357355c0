/*
 * Shows a payment receipt: a headline with product count and total, payment type, date and site, a
 * QR or CODE_128 barcode of the order id, an optional earned-loyalty-points view and a
 * receipt-stored message. bind fills the texts, inserts the loyalty view with a ConstraintSet and
 * generates the barcode inside the scope given to registerCoroutineScope, which must happen before
 * bind. showReceiptStoredMessage and showBarcodeInfoBelow set flags that bind and the tooltip
 * click read later. contentViews and reducedMarginsViews hand groups of children to callers.
 */
package com.lorrilix.core.receipts.details

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutReceiptDetailsBinding
import com.google.zxing.BarcodeFormat
import com.lorrilix.core.payment.success.EarnedLoyaltyPointsProvider
import com.lorrilix.core.payment.success.ReceiptDisplayable
import com.lorrilix.core.support.ui.helper.PriceFormatter
import com.lorrilix.core.support.ui.tooltip.Tooltip
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.util.CodeGenerationUtils
import com.lorrilix.util.util.TextStyleUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created both from code and from XML layout inflation.
 */
class ReceiptDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ScLayoutReceiptDetailsBinding
    private var earnedLoyaltyPointsView: View? = null
    /**
     * Used as the top margin of the loyalty points view and of the stored message when they are
     * re-anchored.
     */
    private val defaultMargin by lazy { resources.getDimensionPixelSize(R.dimen.sc_default_margin) }

    /**
     * The two sizes passed to barcode generation are barcodeHeight twice for a QR code, and
     * barcodeWidth then barcodeHeight for CODE_128.
     */
    internal val barcodeWidth by lazy { resources.getDimensionPixelSize(R.dimen.sc_barcode_width) }
    internal val barcodeHeight by lazy { resources.getDimensionPixelSize(R.dimen.sc_barcode_height) }

    /**
     * Lazy, so the list is built on first access, after init has assigned binding.
     */
    val detailViews by lazy {
        return@lazy listOf<View>(
            binding.lrdPaymentTypeLabelTxt,
            binding.lrdPaymentTypeTxt,
            binding.lrdPaymentDateLabelTxt,
            binding.lrdPaymentDateTxt,
            binding.lrdPaymentSiteLabelTxt,
            binding.lrdPaymentSiteTxt
        )
    }

    /**
     * Stays null until registerCoroutineScope; while null, bind skips barcode generation and the
     * placeholder image stays.
     */
    private var scope: CoroutineScope? = null

    /**
     * Set to true in init, so the message is shown on the first bind unless
     * showReceiptStoredMessage(false) is called before it.
     */
    private var shouldShowReceiptStoredMessage = false
    private var tooltipBelow = false
    private var tooltipMessageLong = false

    init {
        // Inflating with this as the root attaches the layout's children directly to this view,
        // which binding then wraps.
        LayoutInflater.from(context).inflate(R.layout.sc_layout_receipt_details, this)
        binding = ScLayoutReceiptDetailsBinding.bind(this)
        shouldShowReceiptStoredMessage = true

        // Placeholder shown until showBarcode replaces it with the generated drawable.
        binding.lrdBarcodeImg.setLorrilixImage(LorrilixImage.BARCODE)
    }

    /**
     * Returns without adding anything for zero or negative points, or when the factory returns no
     * view.
     */
    private fun addEarnedPoints(earnedLoyaltyPoints: Int) {
        if (earnedLoyaltyPoints <= 0) {
            return
        }

        val factory = EarnedLoyaltyPointsProvider.earnedLoyaltyPointsFactory
        earnedLoyaltyPointsView = factory.getEarnedLoyaltyPointsView(
            context,
            earnedLoyaltyPoints
        )
        val loyaltyPoints = earnedLoyaltyPointsView ?: return

        // A width of 0 means match constraints, so the view spans between the parent start and end
        // edges it is connected to below.
        addView(loyaltyPoints, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT))

        val constraintSet = ConstraintSet()
        // clone copies the current constraints of every child, so applyTo changes only the
        // connections set here.
        constraintSet.clone(this)

        constraintSet.connect(
            loyaltyPoints.id,
            ConstraintSet.TOP,
            R.id.lrd_barcode_img,
            ConstraintSet.BOTTOM,
            defaultMargin)
        constraintSet.connect(
            loyaltyPoints.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START)
        constraintSet.connect(
            loyaltyPoints.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END)

        // place the receipt stored message below the loyalty points view
        constraintSet.connect(
            R.id.lrd_receipt_stored_message_txt,
            ConstraintSet.TOP,
            loyaltyPoints.id,
            ConstraintSet.BOTTOM,
            defaultMargin)

        constraintSet.applyTo(this)
    }

    fun bind(receiptDisplayable: ReceiptDisplayable) {
        // Runs before the texts are set, so the loyalty view sits between the barcode and the
        // stored message.
        addEarnedPoints(receiptDisplayable.earnedLoyaltyPoints)

        receiptDisplayable.run {
            val totalPriceStr = PriceFormatter.format(total)
            // numProducts both picks the plural form and fills the first placeholder; the same
            // count string and the formatted total are then bolded where they appear in the
            // headline.
            val headline = resources.getQuantityString(
                R.plurals.sc_layout_success_paragraph,
                numProducts,
                numProducts,
                totalPriceStr)
            val boldPart = arrayOf(numProducts.toString(), totalPriceStr)
            val spannableHeadline = TextStyleUtil.makeSectionsBold(headline, *boldPart)
            binding.lrdPaymentInfoTxt.text = spannableHeadline

            // set convert date value
            val instant = Instant.ofEpochMilli(paymentDate.time)
            // paymentDate's epoch milliseconds are shown in the device's time zone, as
            // day.month.year with a 24-hour time.
            val zoneId = ZoneId.systemDefault()
            val date = ZonedDateTime.ofInstant(instant, zoneId)
            val formatString = "dd.MM.yyyy HH:mm"
            val dateString = DateTimeFormatter.ofPattern(formatString).format(date.toLocalDateTime())

            binding.lrdPaymentDateTxt.text = dateString
            paymentTypeName.let { binding.lrdPaymentTypeTxt.text = it }
            siteAddress.let { binding.lrdPaymentSiteTxt.text = it }

            // A QR code keeps its square shape with FIT_CENTER; a linear code is stretched with
            // FIT_XY to fill the image bounds.
            if (barcodeDisplay == ReceiptDisplayable.BarcodeDisplay.QRCode) {
                binding.lrdBarcodeImg.scaleType = ImageView.ScaleType.FIT_CENTER
            } else {
                binding.lrdBarcodeImg.scaleType = ImageView.ScaleType.FIT_XY
            }

            // Generation runs on the scope's dispatcher; only the result is handed to the main
            // thread.
            scope?.launch {
                val height =
                    if (barcodeDisplay == ReceiptDisplayable.BarcodeDisplay.QRCode) barcodeHeight else barcodeWidth
                val barcodeBitmapDrawable = CodeGenerationUtils.createBarcodeBitmapDrawable(
                    context,
                    orderId,
                    if (barcodeDisplay == ReceiptDisplayable.BarcodeDisplay.QRCode) BarcodeFormat.QR_CODE else BarcodeFormat.CODE_128,
                    false,
                    height,
                    barcodeHeight
                )
                // Main.immediate touches the view on the main thread and skips a re-dispatch when
                // it is already there.
                withContext(Dispatchers.Main.immediate) {
                    showBarcode(barcodeBitmapDrawable)
                }
            }
        }

        // Once shown, the message's visibility follows whether the receipt has an invoice.
        if (shouldShowReceiptStoredMessage) {
            showReceiptStoredMessage(receiptDisplayable.hasInvoice())
        }

        // The tooltip builder needs an Activity; if the context is not one, the barcode info area
        // is hidden.
        val activity = context as? Activity
        if(activity == null){
            binding.lrdBarcodeInfoLyt.visibility = View.GONE
        }else{
            binding.lrdBarcodeInfoLyt.setOnClickListener {
                // The tooltip content is inflated without a parent on each click.
                val view = LayoutInflater.from(context).inflate(R.layout.sc_layout_receipt_barcode_info, null, false)
                view.findViewById<AppCompatTextView>(R.id.lrbi_message_txt)!!
                    .apply {
                        setText(if (tooltipMessageLong) R.string.sc_layout_success_tooltip_long else R.string.sc_layout_success_tooltip_short)
                    }
                // Touch dismissal is off, so the confirm button wired below is the way shown here
                // to close it; tooltipBelow is read at click time.
                val tooltip = Tooltip.Builder(activity)
                    .touchDismissalMode(Tooltip.TouchDismissalMode.NEVER)
                    .anchorView(binding.lrdBarcodeImg)
                    .arrowOffset(20)
                    .showDuration(-1L)
                    .position(if (tooltipBelow) Tooltip.Position.BELOW else Tooltip.Position.ABOVE)
                    .useFocusedBackground(true)
                    .contentView(view)
                    .build()

                tooltip.show()

                view.findViewById<AppCompatButton>(R.id.lrbi_confirm_btn)!!
                    .setOnClickListener {
                        tooltip.dismissTooltip()
                    }
            }
        }
    }

    /**
     * A null drawable hides the image but keeps its space (INVISIBLE rather than GONE).
     */
    internal fun showBarcode(barcode: BitmapDrawable?) {
        if (barcode != null) {
            binding.lrdBarcodeImg.setImageDrawable(barcode)
            binding.lrdBarcodeImg.alpha = 1f
        } else {
            binding.lrdBarcodeImg.visibility = View.INVISIBLE
        }
    }

    /**
     * Builds a new list on each access; the loyalty view is added only when present, and the
     * stored message always comes last.
     */
    val contentViews: List<View>
        get() = mutableListOf<View>(
            binding.lrdPaymentInfoTxt,
            binding.lrdPaymentTypeLabelTxt,
            binding.lrdPaymentTypeTxt,
            binding.lrdPaymentDateLabelTxt,
            binding.lrdPaymentDateTxt,
            binding.lrdPaymentSiteLabelTxt,
            binding.lrdPaymentSiteTxt,
            binding.lrdDivider,
            binding.lrdPaymentConfirmationTxt,
            binding.lrdBarcodeImg,
            binding.lrdBarcodeInfoLyt
        ).apply {
            if (earnedLoyaltyPointsView != null) {
                add(earnedLoyaltyPointsView!!)
            }
            add(binding.lrdReceiptStoredMessageTxt)
        }

    /**
     * A subset of contentViews without the label/value pairs and the info area, with the same rule
     * for the last two entries.
     */
    val reducedMarginsViews: List<View>
        get() = mutableListOf<View>(
            binding.lrdPaymentInfoTxt,
            binding.lrdDivider,
            binding.lrdPaymentConfirmationTxt,
            binding.lrdBarcodeImg
        ).apply {
            if (earnedLoyaltyPointsView != null) {
                add(earnedLoyaltyPointsView!!)
            }
            add(binding.lrdReceiptStoredMessageTxt)
        }

    fun showReceiptStoredMessage(show: Boolean) {
        // bind passes hasInvoice here, so after a bind without an invoice, later binds leave the
        // message hidden.
        shouldShowReceiptStoredMessage = show
        binding.lrdReceiptStoredMessageTxt.visibility = if(show) View.VISIBLE else View.GONE
    }

    /**
     * Must be called before bind, or no barcode is generated.
     */
    fun registerCoroutineScope(lifeScope: CoroutineScope) {
        this.scope = lifeScope
    }

    fun showBarcodeInfoBelow(below: Boolean) {
        // Only stored; takes effect the next time the tooltip is opened.
        tooltipBelow = below
    }
}
