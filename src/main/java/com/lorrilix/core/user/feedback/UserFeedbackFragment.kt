/*
 * Shows a dialog that collects written feedback for a rating and passes the text back through a
 * handler. newInstance stores the handler in a field and the rating in the arguments, and the view
 * model is later built from those arguments. onAttach switches the host window to pan mode, and
 * onDetach restores the saved mode 100 ms later. Once the view exists, the rating drives the emoji
 * and title, a counter tracks the remaining characters and the keyboard is raised. Every dismissal
 * sends the typed text to the handler.
 */
package com.lorrilix.core.user.feedback

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import at.quaratro.common.R
import at.quaratro.common.databinding.ScFragmentDialogUserFeedbackBinding

import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.util.viewLifecycleValues

class UserFeedbackFragment : AppCompatDialogFragment() {

    companion object {
        const val TAG = "UserFeedbackFragment"
        private const val USER_RATING_EXTRA = "user_rating_extra"

        @JvmStatic
        fun newInstance(
            userRating: UserRating,
            ratingSubmissionHandler: (UserRatingSubmissionContent) -> Unit
        ): UserFeedbackFragment {
            return UserFeedbackFragment().apply {
                // The handler lives only in this field and is not in the arguments, so a fragment
                // the system recreates has it uninitialized. onDismiss checks for that case.
                this.ratingSubmissionHandler = ratingSubmissionHandler
                this.arguments = Bundle().also {
                    it.putSerializable(USER_RATING_EXTRA, userRating)
                }
            }
        }
    }

    /**
     * The host activity and its original soft input mode are captured in onAttach so onDetach can
     * put them back.
     */
    private var hostActivity: Activity? = null
    private var hostSoftInputMode: Int? = null
    private lateinit var ratingSubmissionHandler: (UserRatingSubmissionContent) -> Unit

    private var binding by viewLifecycleValues<ScFragmentDialogUserFeedbackBinding>()

    /**
     * Lazy, so the arguments are read only on first use. The cast throws if the rating argument
     * from newInstance is missing.
     */
    private val viewModel by lazy {
        val rating = arguments?.getSerializable(USER_RATING_EXTRA) as UserRating
        ViewModelProvider(this, UserFeedbackViewModelFactory( rating )).get(UserFeedbackViewModel::class.java)
    }

    private fun setSoftInputMode(softInputMode: Int) {
        hostActivity?.window?.setSoftInputMode(softInputMode)
    }

    private fun setUpTextFeedbackCharacterLimit() {
        // When no limit is configured there is no counter and no listener. With a limit of 200,
        // typing 150 characters shows 50 in gray, and typing 200 or more shows 0 or a negative
        // count in red.
        val characterLimit = LorrilixSettings.from(context).maximumUserFeedbackTextLength ?: return
        binding.fdufCharacterCountTxt.text = characterLimit.toString()
        binding.fdufInputEdt.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                val charactersRemaining = characterLimit.toInt() - length
                binding.fdufCharacterCountTxt.text = charactersRemaining.toString()
                binding.fdufCharacterCountTxt.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (charactersRemaining < 1) R.color.sc_cred else R.color.sc_text_gray
                    )
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    private fun showKeyboard(view: View) {
        // Focus is requested 100 ms later, and the keyboard is shown only if focus is granted and
        // the input service is available.
        view.postDelayed({
            if (view.requestFocus()) {
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }, 100)
    }

    override fun onAttach(context: Context) {
        hostActivity = activity
        // This runs before super.onAttach, so the mode is saved before it is changed to
        // ADJUST_PAN.
        hostSoftInputMode = activity?.window?.attributes?.softInputMode
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScFragmentDialogUserFeedbackBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.sc_fragment_dialog_user_feedback, container, false)
        )
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Restore the host activity's soft input mode shortly after the dialog is gone
        Handler().postDelayed({
            // When no mode was saved, the references are not cleared.
            hostSoftInputMode?.let {
                setSoftInputMode(it)
                hostActivity = null
                hostSoftInputMode = null
            }
        }, 100)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whether from the submit button or not, and sends the current
        // text as RatingAndWrittenFeedback even when it is empty.
        if (::ratingSubmissionHandler.isInitialized) {
            ratingSubmissionHandler.invoke(
                UserRatingSubmissionContent.RatingAndWrittenFeedback(
                    feedback = binding.fdufInputEdt.text.toString()
                )
            )
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Excellent is the placeholder image until the observed rating replaces it.
        binding.fdufEmojiImg.setLorrilixImage(LorrilixImage.RATING_EXCELLENT)
        viewModel.getRating().observe(viewLifecycleOwner) {
            binding.applyRatingToViews(it)
        }
        binding.fdufSubmitBtn.setOnClickListener {
            dismiss()
        }
        setUpTextFeedbackCharacterLimit()
        showKeyboard(binding.fdufInputEdt)
    }

    private fun ScFragmentDialogUserFeedbackBinding.applyRatingToViews(rating: UserRating) {
        fdufEmojiImg.setImageResource(rating.emoji)
        // Only EXCELLENT changes the title. Other ratings keep the layout's default title.
        if (rating == UserRating.EXCELLENT) {
            fdufTitleTxt.setText(R.string.sc_user_feedback_title_excellent)
        }

    }

}
