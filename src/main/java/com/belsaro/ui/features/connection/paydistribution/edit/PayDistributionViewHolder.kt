/*
 * Binds one row of the pay distribution edit list and handles focus on its value field. bindItem
 * chooses between a static label and an editable value with a percent or amount sign.
 * updateDetails fills in the badge, the second line, the note and the background. It also reports
 * each new validation error to analytics once, using the view model's itemsById map as shared
 * memory across binds. Companion functions focus the field on a tap. On focus loss they relabel a
 * sole 100% bank and refresh the error message. Both the tap and the focus change animate the sign
 * and the underline.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.data.network.responses.*
import com.belsaro.ui.features.connection.paydistribution.models.*
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.common.extensions.renderText
import com.belsaro.common.extensions.resolveText
import com.belsaro.common.extensions.showKeyboard
import com.belsaro.databinding.BankDivisionInputBinding
import com.belsaro.ui.features.connection.paydistribution.models.Amount
import com.belsaro.ui.features.connection.paydistribution.models.BankAccountChange
import com.belsaro.ui.features.connection.paydistribution.models.DetailsUi
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem
import com.belsaro.ui.features.connection.paydistribution.models.Percentage
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString
import kotlinx.coroutines.Job

class PayDistributionViewHolder(
    val lifecycleScope: LifecycleCoroutineScope,
    val binding: BankDivisionInputBinding,
    val payDistributionAdapterListener: EditCallback,
) : RecyclerView.ViewHolder(binding.rootLayout) {

    /**
     * Cancelled at the start of every updateDetails call. This class never assigns it.
     */
    var pendingJob: Job? = null
    internal var itemState: PercentTextWatcher? = null
    /**
     * Set from the resolved display state in updateDetails, and used there to choose the error
     * variant of the highlighted background.
     */
    var showingError: Boolean = false

    /**
     * Only the click listener is set here. The focus listener is attached separately through
     * attachFocusListener.
     */
    init {
        binding.inputTouchInterceptor.setOnClickListener { view ->
            onAmountFieldClicked(this, view)
        }
    }

    fun attachFocusListener() {
        binding.textInput.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onAmountFocusChanged(this, view, hasFocus)
        }
    }

    fun bindItem(item: PayDistributionEditItem) {
        val entireLabel = item.entireLabel
        val staticLabel: UiString? = when {
            // Order matters: a restorable item shows the to-be-removed label before the removed
            // check is reached. A removed one shows empty text. An entire label wins over the
            // remainder label for a primary item.
            item.canBeRestored() -> Resource(R.string.arg_dds_to_be_removed, emptyList())
            item.isRemoved -> Text("")
            entireLabel != null -> Text(entireLabel)
            item.isPrimary -> Resource(R.string.arg_dds_remainder, emptyList())
            else -> null
        }

        // The static branch hides every input view and disables the tap target, so the field
        // cannot be focused by a tap.
        if (staticLabel != null) {
            renderText(TitleTextApplier(this, staticLabel), binding.staticTagLabel)
            binding.textInput.visibility = View.GONE
            binding.percentSignLabel.visibility = View.GONE
            binding.amountSignLabel.visibility = View.GONE
            binding.inputUnderline.visibility = View.GONE
            binding.inputTouchInterceptor.isEnabled = false
        } else {
            binding.staticTagLabel.visibility = View.GONE
            renderText(BankValueTextSetter(item), binding.textInput)

            val splitType = item.splitType
            // There is no else branch, so for any other split type both sign labels keep whatever
            // visibility the reused views already had.
            when {
                splitType == Percentage -> {
                    binding.percentSignLabel.visibility = View.VISIBLE
                    binding.amountSignLabel.visibility = View.GONE
                }
                splitType is Amount -> {
                    binding.percentSignLabel.visibility = View.GONE
                    renderText(BankSubtitleTextSetter(item), binding.amountSignLabel)
                }
            }

            binding.inputUnderline.visibility = if (item.isEditable) View.VISIBLE else View.GONE
            binding.inputTouchInterceptor.isEnabled = item.isEditable
            binding.textInput.isEnabled = item.isEditable

            // post defers focusing until after the current bind returns. The field is focused only
            // when the row has just been restored and is editable.
            if (item.isRestored && binding.textInput.isEnabled) {
                binding.textInput.post { focusAmountField() }
            }
        }

        // Cleared on every bind, so a restored row requests focus only on its first bind after
        // restoring.
        item.isRestored = false
    }

    fun updateDetails(item: PayDistributionEditItem) {
        pendingJob?.cancel()

        val bracketKey = item.allocation.id
        // The listener must be a PayDistributionEditFragment here; any other EditCallback makes
        // this cast throw.
        val currentFragment = payDistributionAdapterListener as PayDistributionEditFragment
        val viewModel = currentFragment.viewModel

        // Report each new validation error only once per allocation
        val matchedItem = viewModel.getNonFixedItems().find { it.allocation.id == bracketKey }
        // For example, if allocation 5 first shows error E, itemsById[5] is null, so E is stored
        // and reported. The next bind with E matches the stored value and reports nothing. Once
        // the error clears, the entry is removed, so E would be reported again later. The check
        // reads the view model's item with the same id, not the passed item.
        val validationError = when {
            matchedItem == null -> null
            matchedItem.validationError == null -> {
                viewModel.itemsById.remove(matchedItem.allocation.id)
                null
            }
            matchedItem.validationError != viewModel.itemsById[matchedItem.allocation.id] -> {
                viewModel.itemsById[matchedItem.allocation.id] = matchedItem.validationError
                matchedItem.validationError
            }
            else -> null
        }

        if (validationError != null) {
            currentFragment.analytics.tracker.trackEvent(
                event = UserActionEvent.PD_VALIDATION_ERROR_SHOWN,
                properties = mapOf(
                    "message" to currentFragment.requireContext().resolveText(validationError),
                    "type" to "in-line",
                ),
            )
        }

        val displayState = resolveDisplayState(item)
        showingError = displayState.isErrorState

        // Each optional part is rendered when the resolved state provides it and hidden otherwise,
        // so reused views never show stale text.
        if (displayState.badgeTextResId != null) {
            renderText(TextResourceBinder(displayState), binding.newAccountBadge)
        } else {
            binding.newAccountBadge.visibility = View.GONE
        }

        if (displayState.subtitle != null) {
            renderText(ItemTextStyler(this, displayState), binding.bankSecondLine)
        } else {
            binding.bankSecondLine.visibility = View.GONE
        }

        if (displayState.note != null) {
            renderText(ItemSubtitleBinder(this, displayState), binding.noteLine)
        } else {
            binding.noteLine.visibility = View.GONE
        }

        binding.bankLayout.setBackgroundResource(
            when {
                // Rows with a new account, or a new, not removed entire-paycheck allocation, get
                // the highlighted background. Passing 0 removes any background left from an
                // earlier bind.
                item.allocation.account.isNew ||
                    (item.isEntirePaycheck && !item.isRemoved && item.allocation.status.isNew) -> when {
                    showingError -> R.drawable.arg_dds_new_account_error_background
                    else -> R.drawable.arg_dds_new_account_background
                }
                else -> 0
            },
        )
    }

    /**
     * Picks the details by precedence. The order is restorable, removed, validation error, account
     * change, entire paycheck, and finally the masked account number. Only the validation-error
     * case sets the error flag. Only the account-change case supplies a badge string.
     */
    private fun resolveDisplayState(item: PayDistributionEditItem): DetailsUi {
        val validationError = item.validationError
        val accountChange = item.accountChange

        return when {
            item.canBeRestored() -> DetailsUi(
                null,
                Text(item.allocation.account.maskedNumber.replace("*", "\uff65")) to R.color.arg_colorGrayTransparent40,
                null,
                false,
            )
            // A removed entire-paycheck row keeps the account name as its second line and shows
            // the removed text as a note. Other removed rows show the removed text as their second
            // line.
            item.isRemoved -> if (item.isEntirePaycheck) {
                DetailsUi(
                    null,
                    Text(item.allocation.account.displayName ?: "") to R.color.arg_colorGrayTransparent40,
                    Resource(R.string.arg_dds_settings_removed, emptyList()),
                    false,
                )
            } else {
                DetailsUi(
                    null,
                    Resource(R.string.arg_dds_settings_removed, emptyList()) to R.color.arg_colorGrayTransparent40,
                    null,
                    false,
                )
            }
            validationError != null -> DetailsUi(
                null,
                validationError to R.color.arg_colorRed60,
                null,
                true,
            )
            accountChange != null -> DetailsUi(
                when (accountChange) {
                    BankAccountChange.NEW -> R.string.arg_dds_settings_new_bank_account
                    BankAccountChange.UPDATED -> R.string.arg_dds_settings_updated_bank_account
                },
                null,
                null,
                false,
            )
            item.isEntirePaycheck -> DetailsUi(
                null,
                Text(item.allocation.account.displayName ?: "") to R.color.arg_colorGrayTransparent40,
                null,
                false,
            )
            else -> DetailsUi(
                null,
                Text(item.allocation.account.maskedNumber.replace("*", "\uff65")) to R.color.arg_colorGrayTransparent40,
                null,
                false,
            )
        }
    }

    companion object {
        @JvmField
        var sequenceNumber: Int = 0

        private fun onAmountFieldClicked(holder: PayDistributionViewHolder, view: View) {
            holder.focusAmountField()
        }

        /**
         * Puts the caret after the last character so typing appends to the current value.
         */
        private fun PayDistributionViewHolder.focusAmountField() {
            binding.textInput.apply {
                requestFocus()
                showKeyboard()
                setSelection(length())
            }
        }

        private fun onAmountFocusChanged(holder: PayDistributionViewHolder, view: View, hasFocus: Boolean) {
            if (!hasFocus) {
                val fragment = holder.payDistributionAdapterListener as PayDistributionEditFragment
                val viewModel = fragment.viewModel

                // compareTo ignores scale, so a value such as 100.0 still counts as 100. The check
                // also needs exactly one non-fixed item and percent mode.
                val soleBankInPercent = (
                    viewModel.getNonFixedItems().size == 1 &&
                        !viewModel.isAmountMode() &&
                        viewModel.getNonFixedItems()[0].value.toBigDecimal().compareTo(100.toBigDecimal()) == 0
                    )

                if (soleBankInPercent) {
                    viewModel.getNonFixedItems()[0].entireLabel = viewModel.percentLabel
                    viewModel.refreshSubmitState()
                }

                // Runs on every focus loss, whether or not the sole-bank relabel happened.
                viewModel.updateErrorMessage()
            }

            // Both animations run on gaining and on losing focus. Their target alphas come from
            // dimension resources.
            val animDuration = 100L

            // Animate the % sign
            val signLabel: View = holder.binding.percentSignLabel
            val signAlpha = ResourcesCompat.getFloat(
                holder.itemView.resources,
                if (hasFocus) R.dimen.arg_dds_input_focused_alpha else R.dimen.arg_dds_input_unfocused_percent_alpha,
            )

            ObjectAnimator.ofFloat(signLabel, View.ALPHA, signAlpha).apply {
                duration = animDuration
                startDelay = 0L
            }.start()

            // Animate the underline
            val underlineView: View = holder.binding.inputUnderline
            val underlineAlpha = ResourcesCompat.getFloat(
                holder.itemView.resources,
                if (hasFocus) R.dimen.arg_dds_input_focused_alpha else R.dimen.arg_dds_input_unfocused_underline_alpha,
            )

            ObjectAnimator.ofFloat(underlineView, View.ALPHA, underlineAlpha).apply {
                duration = animDuration
                startDelay = 0L
            }.start()
        }
    }

    /** The edit screen the row reports to. */
    val listener: EditCallback
        get() = payDistributionAdapterListener

    /** The watcher attached to the row's value field. */
    internal var textWatcher: PercentTextWatcher?
        get() = itemState
        set(value) {
            // The setter writes the backing itemState, so textWatcher and itemState always hold
            // the same watcher.
            itemState = value
        }

    /**
     * True whenever the value field lacks focus, including when it is hidden or disabled.
     */
    fun isNotInFocus(): Boolean = !binding.textInput.hasFocus()
}
