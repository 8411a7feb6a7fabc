/*
 * Shows a row of category buttons, one per selected LinkCategory, above five fixed suggestion
 * slots. Selecting a button marks it selected, hides every slot and refills the first slots with
 * that category's items. Clicking a slot sends its LinkItem and the selected button's tag to the
 * listener. Button tags hold category ids, and these ids tie each button to its suggestions.
 */
package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsaro.R
import com.belsaro.common.extensions.setUiText
import com.belsaro.ui.features.search.model.LinkCategory

internal class BelsaroLinkSuggestionsView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    // The five slots from the layout, added by setupItems in order. Their count caps how many
    // items one category can show.
    private val items: MutableList<BelsaroLinkSuggestionItem> = mutableListOf<BelsaroLinkSuggestionItem>()
    private var selectedButton: Button? = null
    private val buttons: MutableList<Button> = mutableListOf<Button>()
    private var suggestions: List<LinkCategory> = emptyList()
    private var clickListener: LinkSuggestionClickListener? = null

    init {
        inflate(context, R.layout.arg_link_suggestions_view, this)
        setupItems()
    }

    fun setClickListener(listener: LinkSuggestionClickListener) {
        clickListener = listener
    }

    // Creates a button for each selected category. If any category is selected, it then shows the
    // view and selects the first button.
    fun setSuggestionsAndShowComponent(categoriesAndSuggestions: List<LinkCategory>) {
        suggestions = categoriesAndSuggestions
        categoriesAndSuggestions.forEach { linkCategory ->
            if (linkCategory.isSelected.value) {
                val buttonTitle = linkCategory.category.buttonText
                val buttonTag = linkCategory.category.id

                val categoryButtonLayout: LinearLayout? = findViewById(R.id.categoryButtonLayout)
                categoryButtonLayout?.apply {
                    val button = LayoutInflater.from(context)
                        .inflate(R.layout.arg_link_item_category_button, this, false) as Button
                    button.setUiText(context, buttonTitle)
                    // onClick compares these tags and looks up the category by this id.
                    button.tag = buttonTag
                    button.setOnClickListener(this@BelsaroLinkSuggestionsView)
                    addView(button)
                    buttons.add(button)
                }
            }
        }

        if (categoriesAndSuggestions.any { it.isSelected.value }) {
            setVisibility(View.VISIBLE)
            // Running onClick on the first button fills the slots at once, without a user tap.
            buttons.first().callOnClick()
        }
    }

    override fun onClick(clickedView: View) {
        when (clickedView) {
            is Button -> {
                // A tap on the category that is already selected does nothing, so its slots are
                // not rebuilt.
                if (clickedView.tag != selectedButton?.tag) {
                    selectedButton?.isSelected = false
                    clickedView.isSelected = true
                    selectedButton = clickedView
                    items.forEach { it.visibility = View.INVISIBLE }
                    val category = clickedView.tag as String
                    val items = suggestions.firstOrNull { it.category.id == category }?.items
                    // Shows at most one item per slot. With 7 items, all five slots are filled;
                    // with 3 items, slots one to three are filled and four and five stay
                    // invisible.
                    items?.take(this.items.size)?.forEachIndexed { i, item ->
                        val linkSuggestionItem = this.items[i]
                        linkSuggestionItem.visibility = View.VISIBLE
                        linkSuggestionItem.setLinkItem(item)
                    }
                }
            }
            is BelsaroLinkSuggestionItem -> clickListener?.onLinkSuggestionClicked(clickedView.suggestedLinkItem, selectedButton?.tag.toString())
        }
    }

    private fun setupItems() {
        val itemOne: BelsaroLinkSuggestionItem = findViewById(R.id.suggestionItemOne)
        val itemTwo: BelsaroLinkSuggestionItem = findViewById(R.id.suggestionItemTwo)
        val itemThree: BelsaroLinkSuggestionItem = findViewById(R.id.suggestionItemThree)
        val itemFour: BelsaroLinkSuggestionItem = findViewById(R.id.suggestionItemFour)
        val itemFive: BelsaroLinkSuggestionItem = findViewById(R.id.suggestionItemFive)
        items.addAll(listOf(itemOne, itemTwo, itemThree, itemFour, itemFive))
        // Slot clicks reach onClick, which reports the slot's suggestedLinkItem.
        items.forEach { it.setOnClickListener(this) }
    }
}
