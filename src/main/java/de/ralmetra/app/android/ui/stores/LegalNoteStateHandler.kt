/*
 * Serves as one callable with two jobs, chosen by kind. Kind 0 takes a UiState and switches the
 * fragment's content, error placeholder and loading indicator between the success, error and
 * loading layouts. Any other kind takes the newly inflated binding and sets up drag blocking, the
 * toolbar and bottom insets. The kind 0 path reads fragment.mBinding, so that binding must be
 * available when it runs. The retry action in the error state calls the view model's load again.
 */
package de.ralmetra.app.android.ui.stores


import android.view.View
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentStoreFinderLegalNotesBinding
import de.ralmetra.app.android.domain.account.LegalNote
import de.ralmetra.app.android.domain.account.LegalNoteError
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.shared.view.PlaceholderConfigs
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespect
import de.ralmetra.app.android.ui.view.createRespect
import de.ralmetra.toolbox.android.text.HtmlCompat

/**
 * Renders the legal note state of [LegalNoteFragment] and sets up its view binding.
 */
class LegalNoteStateHandler(
    private val fragment: LegalNoteFragment,
    private val kind: Int
) : (Any?) -> Unit {

  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        // The cast checks only the UiState type; its type arguments are not verified at runtime.
        when (val result = p1 as UiState<LegalNote, LegalNoteError?>) {
          is UiState.Success -> {
            val binding = fragment.mBinding
            // The WebView is shown only on success and stays hidden in the error and loading
            // states.
            binding.content.visibility = View.VISIBLE
            binding.error.visibility = View.GONE
            binding.loadingIndicator.isLoading = false

            val note = result.data
            binding.headline.text = HtmlCompat.fromHtml(note.headline)
            // Loaded with a base URL so that '#' and '%' in the HTML are not read as URL syntax.
            binding.content.loadDataWithBaseURL(
              null, note.description, "text/html", "utf-8", null
            )
          }

          is UiState.Error -> {
            val binding = fragment.mBinding
            binding.content.visibility = View.GONE
            binding.error.visibility = View.VISIBLE

            // A null reason falls back to the default Retry placeholder without the custom texts.
            val reason = result.reason
            fragment.mBinding.error.applyConfig(
              if (reason != null) {
                // Both texts derive from the same reason: kind 0 yields the fixed reason string,
                // and kind 1 yields the reason's messageId string.
                PlaceholderConfigs.Retry(
                  fragment.mBinding.root.context,
                  LegalNoteRetryText(reason, 0),
                  LegalNoteRetryText(reason, 1),
                  onRetry = { fragment.viewModel.load() }
                )
              } else {
                PlaceholderConfigs.Retry(
                  fragment.mBinding.root.context,
                  onRetry = { fragment.viewModel.load() }
                )
              }
            )
            // The indicator is switched off only after the placeholder has been configured.
            binding.loadingIndicator.isLoading = false
          }

          is UiState.Loading -> {
            val binding = fragment.mBinding
            // Loading hides both content and error, so only the indicator is visible.
            binding.content.visibility = View.GONE
            binding.error.visibility = View.GONE
            binding.loadingIndicator.isLoading = true
          }
        }
      }

      else -> {
        val binding = p1 as FragmentStoreFinderLegalNotesBinding
        // Throws IllegalStateException if this fragment does not sit two parent levels below a
        // StorePickerFragment.
        val storePicker = StorePickerFragment.findStorePicker(fragment)
        val content = binding.content
        // Registers the WebView under the label "WebView" with the picker's drag blocker, which
        // the picker hands to its bottom-sheet behavior.
        storePicker.attachDragBlocker("WebView", content)

        binding.toolbar.toolbar.apply {
          setTitle(fragment.getString(R.string.account_legal_notes_title))
          setNavigationOnClickListener(NavigationClickListener(fragment, 1))
        }

        // systemInsets is set only after the insets callback in StoreFinderResultHandler has run,
        // and it is cleared when the picker is destroyed; while it is null, no bottom margin is
        // applied.
        systemInsets?.let { insets ->
          val respectBottomSpace = createRespect(RespectSafeSpaceStrategy.MarginBottom, insets)

          content.applyRespect(respectBottomSpace)
        }
      }
    }
  }
}
