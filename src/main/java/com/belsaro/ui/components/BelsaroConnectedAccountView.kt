package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.belsaro.R
import com.belsaro.ui.features.search.SearchPartnerModels.PayrollProviderItem
import kotlin.Pair

/**
 * Shows connected accounts to user
 */
internal class BelsaroConnectedAccountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var clickListener: ConnectedAccountClickListener? = null

    init {
        inflate(context, R.layout.arg_connected_account_view, this)
    }

    /**
     * Set a listener that is told when one of the connected accounts is clicked
     *
     */
    fun setConnectedAccountClickListener(listener: ConnectedAccountClickListener) {
        clickListener = listener
    }

    /**
     * Set connected accounts to display in this view
     *
     */
    fun setConnectedAccounts(connectedAccounts: List<Pair<PayrollProviderItem, Boolean>>) {

        // The first child of accountLayout is kept on every call and only earlier account items
        // are removed, so repeated calls do not pile up.
        val accountLayout = findViewById<LinearLayout>(R.id.accountLayout)

        // first clear out any existing views except the first one
        accountLayout.removeViews(1, accountLayout.childCount - 1)

        // if no accounts to add then exit
        if (connectedAccounts.isEmpty()) {
            findViewById<TextView>(R.id.connectedAccountsText).visibility = GONE
            return
        }

        // populate the layout with the individual connected accounts and their new status
        connectedAccounts.forEach { (connectedAccount: PayrollProviderItem, success: Boolean) ->
            val item = BelsaroConnectedAccountItem(context).apply { bind(connectedAccount, success) }
            // All items share this view as their listener; onClick maps the clicked item back to
            // its account.
            item.setOnClickListener(this)
            accountLayout.addView(item)
        }

        // only show the "Connected Accounts" text if we have 3 or fewer accounts
        findViewById<TextView>(R.id.connectedAccountsText).visibility =
            if (connectedAccounts.size < 4) VISIBLE else GONE
    }

    /**
     * Tell the listener that this account was clicked
     */
    override fun onClick(view: View?) {
        // Clicks from other views are ignored, and with no listener set a click is dropped.
        if (view is BelsaroConnectedAccountItem) {
            clickListener?.onConnectedAccountClicked(view.connectedAccount)
        }
    }
}
