/*
 * Shows the pay distribution edit list as section headers, bank rows and card rows, built once
 * into items from the bank and card lists. getItemViewType maps each item to a view type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the holder back by
 * item type, so the three must agree. Bank rows get a fresh PercentTextWatcher on each bind,
 * stored on the holder so the next bind of a recycled holder can remove it. Clicks go through
 * listener.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.data.network.responses.*
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.common.extensions.makeVisibleAndApply
import com.belsaro.common.extensions.setUiString
import com.belsaro.databinding.ArgPdEditCardItemBinding
import com.belsaro.databinding.ArgPdEditSectionHeaderBinding
import com.belsaro.databinding.BankDivisionInputBinding
import com.belsaro.ui.features.connection.paydistribution.CardItem
import com.belsaro.ui.features.connection.paydistribution.AmountScales
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.features.connection.paydistribution.models.Amount
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem

internal class PayDistributionEditAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    bankItems: ArrayList<PayDistributionEditItem>,
    private val activeItems: List<PayDistributionEditItem>,
    cardItems: List<CardItem>,
    private val scales: AmountScales,
    private val editable: Boolean,
    payDistributionAdapterListener: PayDistributionEditFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment is kept only as its EditCallback role, which view holders and click handlers
     * call back into.
     */
    private val listener: EditCallback = payDistributionAdapterListener

    /**
     * Built during construction, so later changes to the passed lists are not picked up here.
     */
    internal val items = buildItems(bankItems = bankItems, cardItems = cardItems)

    /**
     * The three values only need to be distinct. Bank rows use the else branch in
     * onCreateViewHolder, so any unknown type also gets a bank holder.
     */
    private val bankViewType = 1
    private val cardViewType = 4
    private val headerViewType = 5

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            headerViewType -> {
                val binding = ArgPdEditSectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                        parent,
                    false
                )
                SectionHeaderViewHolder(binding)
            }
            cardViewType -> {
                val binding = ArgPdEditCardItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                EntryViewHolder(binding)
            }
            else -> {
                // Unlike the other two branches, this uses the two-argument inflate.
                val binding = BankDivisionInputBinding.inflate(LayoutInflater.from(parent.context), parent)
                PayDistributionViewHolder(
                    lifecycleScope = lifecycleScope,
                    binding = binding,
                    payDistributionAdapterListener = listener
                )
            }
        }
    }

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int {
        // A new item type needs a view type here and a holder in onCreateViewHolder; any other row
        // type fails.
        return when (items[position]) {
            is BankEntry -> bankViewType
            is CardEntryItem -> cardViewType
            is SectionHeaderItem -> headerViewType
            else -> error("No view type for ${items[position]}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType giving this item type the matching holder.
        when (val item = items[position]) {
            is SectionHeaderItem -> {
                (holder as SectionHeaderViewHolder).binding.title.setUiString(
                    context = holder.binding.root.context,
                    uiString = item.title
                )
                holder.binding.root.apply {
                    // Only the top padding is replaced, with the item's dimension resource; left,
                    // right and bottom keep their current values.
                    setPadding(paddingLeft, resources.getDimension(item.paddingTopResId).toInt(), paddingRight, paddingBottom)
                }
            }
            is BankEntry -> {
                val bankItemHolder = holder as PayDistributionViewHolder
                val payDistributionUi = item.value
                // Remove the old TextWatcher before setting the new one
                bankItemHolder.textWatcher?.let { oldTextWatcher ->
                    bankItemHolder.binding.valueEditText.removeTextChangedListener(oldTextWatcher)
                }
                // Dollar mode means the item splits by Amount. It feeds both the delete check and
                // the text watcher.
                val isDollar = payDistributionUi.splitType is Amount
                bankItemHolder.binding.bankTitleText.apply {
                    // The row is titled with its bank name.
                    text = payDistributionUi.bankName
                    setTextColor(
                        ContextCompat.getColor(
                            bankItemHolder.itemView.context,
                            when {
                                // A restorable item stays black even when removed. Only removed
                                // items that cannot be restored are drawn at 50% gray.
                                payDistributionUi.canBeRestored() -> R.color.arg_colorBlack
                                payDistributionUi.isRemoved -> R.color.arg_colorGrayTransparent50
                                else -> R.color.arg_colorBlack
                            }
                        )
                    )
                }
                // These run after the old watcher is removed and before the new one is added, so
                // text they set reaches neither watcher.
                bankItemHolder.updateDetails(payDistributionUi)
                bankItemHolder.bindItem(payDistributionUi)
                bankItemHolder.attachFocusListener()
                // For example, a removed item never shows options. An active item shows them if
                // the utils allow deleting it among activeItems, or if its allocation carries the
                // removable flag.
                val showOptionsButton = !payDistributionUi.isRemoved && (PayDistributionUtils.canDeleteBankItem(payDistributionUi.allocation.id, activeItems, isDollar) || payDistributionUi.allocation.hasRemovableFlag())
                bankItemHolder.binding.optionsButton.makeVisibleAndApply(showOptionsButton) {
                    setOnClickListener { listener.onOptionClick(bankItemHolder, payDistributionUi) }
                }
                // The spacer keeps the end margin when the options button is hidden.
                bankItemHolder.binding.marginEndSpace.isVisible = !showOptionsButton

                // A new watcher is made per bind so it holds this row's id, item and mode, not
                // those of an earlier row in a recycled holder.
                val textWatcher = PercentTextWatcher(
                    isDollarMode = isDollar,
                    splitConfig = scales,
                    holder = bankItemHolder,
                    bankId = payDistributionUi.allocation.id,
                    bankItem = payDistributionUi
                )
                // Kept on the holder so the next bind can remove it.
                bankItemHolder.textWatcher = textWatcher
                // Add the appropriate TextWatcher
                bankItemHolder.binding.valueEditText.addTextChangedListener(textWatcher)
                // Shown only for removed items that cannot be restored. The same items are the
                // ones drawn gray above.
                val showRestoreButton = !payDistributionUi.canBeRestored() && payDistributionUi.isRemoved
                bankItemHolder.binding.restoreBankButton.makeVisibleAndApply(showRestoreButton) {
                    // Non-editable screens show the button but disable it.
                    isEnabled = editable
                    setOnClickListener {
                        // The click proceeds only when isNotInFocus returns true for the holder.
                        if (bankItemHolder.isNotInFocus()) {
                            BankItemBinder.onBankItemClick(bankItemHolder, payDistributionUi, it)
                        }
                    }
                }
            }
            is CardEntryItem -> {
                (holder as EntryViewHolder).bind(item = item.value, onOptionClick = CardOptionClickReference(callback = listener))
            }
        }
    }
}
