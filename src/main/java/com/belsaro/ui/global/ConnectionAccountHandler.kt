/*
 * Picks the screen to open for a document-upload request and records which partner account is
 * selected. findDestination matches the request's linkItemId against both the loaded accounts and
 * the partner list. When both match, it calls updateAccount and returns the uploaded-documents
 * destination. Otherwise it starts fetching the upload form schema and returns the form
 * destination. updateAccount writes the selection into the shared AppState, the search model and
 * analytics, then either selects an error code or resets AppState.
 */
package com.belsaro.ui.global

import com.belsaro.R
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.common.sentry.SentryErrorReporter
import com.belsaro.common.sentry.SentryHook
import com.belsaro.data.network.responses.Account
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.data.network.responses.IdentitiesResponse.Identity
import com.belsaro.data.network.responses.PayDistributionStatus
import com.belsaro.data.network.responses.shouldShowError
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditType
import com.belsaro.ui.features.forms.FormViewModel
import com.belsaro.ui.features.forms.fetchFormSchema
import com.belsaro.ui.features.search.SearchItem
import com.belsaro.ui.features.search.SearchItemMapper
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.model.DocUploadForm

internal class ConnectionAccountHandler(
	private val appState: AppState,
	private val analytics: AnalyticsTracker,
	private val searchModel: SearchViewModel,
	private val formViewModel: FormViewModel,
	private val exceptionHandler: SentryHook,
) : AppKoinComponent {
	fun findDestination(form: DocUploadForm?): Int {
		// With no form passed in, one is built from the session's profileId and the secondary
		// status templateId, which orEmpty keeps non-null.
		val form = form ?: DocUploadForm(appState.config.profileId, appState.secondaryStatus?.templateId.orEmpty())
		// A null accounts value or no matching linkItemId gives null; if several match, the first
		// wins.
		val account = appState.accounts.value?.firstOrNull { it.linkItemId == form.linkItemId }
		// The partner is taken from the first element of each accountList pair and matched by
		// partnerId against the same linkItemId as the account.
		val partner =
			appState.accountList
				.map { it.first }
				.firstOrNull { it.partnerId == form.linkItemId }
		// The item is null whenever no partner matched, and that alone sends the flow to the form
		// branch.
		val item =
			partner
				?.let { SearchItemMapper.toSearchItem(appState, it, account) }

		// Without a matching linked account the document upload form is opened instead.
		return if (item != null && account != null) {
			// Selection state is written here before the destination id is returned, so it is in
			// place before that screen is shown.
			updateAccount(item, account)
			R.id.uploadedDocumentsInfoFragment
		} else {
			formViewModel.fetchFormSchema(
				isDocUpload = true,
				linkItemId = form.linkItemId,
				formTemplateId = form.templateId,
				title = null,
			)
			R.id.formFragment
		}
	}

	/**
	 * The identity and routingNumber parameters default to null; a non-null routingNumber is what
	 * marks analytics as a scannerless flow.
	 */
	internal fun updateAccount(
		partner: SearchItem,
		account: Account?,
		identity: Identity? = null,
		routingNumber: String? = null,
	) {
		// Every selection switches to direct-deposit update mode and clears the linking flag and
		// session token, whichever error branch follows.
		appState.distributionMode = PayDistributionEditType.DIRECT_DEPOSIT_UPDATE
		appState.isLinking = false
		appState.sessionToken = null

		// With a null account, every status, error and id field here is null, so neither error
		// branch below can match.
		val dataPartnerAccount =
			DataPartnerAccount(
				dataPartner = partner.dataPartner,
				status = account?.connection?.status,
				errorCode = account?.connection?.errorCode,
				accountId = account?.id,
				payDistributionStatus = account?.payDistribution?.status,
				payDistributionError = account?.payDistribution?.errorCode,
				identity = identity,
			)
		appState.selectedItem.value = dataPartnerAccount
		appState.routingNumber = routingNumber
		// Only grouping partners are copied into the search model; for other partners accountInfo
		// keeps whatever it held before.
		if (partner.dataPartner.isGrouping) {
			searchModel.accountInfo = dataPartnerAccount
		}

		appState.detailsLiveData.value = account?.id
		analytics.accountId = account?.id
		analytics.linkItem = partner.dataPartner.partnerId
		analytics.internalItemStatus = partner.dataPartner.status
		analytics.isGrouping = partner.dataPartner.isGrouping
		analytics.scannerlessFlow = routingNumber != null

		appState.account.value = account

		// A connection error takes precedence over a pay-distribution error, but only when
		// shouldShowError is true. For example, status ERROR with shouldShowError false and pay
		// distribution ERROR falls through to the pay-distribution branch.
		if (dataPartnerAccount.status == ConnectionStatus.ERROR && account?.shouldShowError == true) {
			// A connection error with no code is reported as a message, and the SYSTEM_ERROR raw
			// code is selected instead.
			val errorCode =
				dataPartnerAccount.errorCode ?: run {
					(exceptionHandler as SentryErrorReporter).captureMessage(
						"An account is in a connection error status without an associated error code. Default error code being used.",
					)
					ErrorMapping.ConnectionStatus.SYSTEM_ERROR.raw
				}
			appState.selectCode(errorCode)
		} else if (dataPartnerAccount.payDistributionStatus == PayDistributionStatus.ERROR) {
			// Same fallback for a pay-distribution error that has no code: report it, then use
			// SYSTEM_ERROR.
			val errorCode =
				dataPartnerAccount.payDistributionError ?: run {
					(exceptionHandler as SentryErrorReporter).captureMessage(
						"An account is in a PD error status without an associated error code. Default error code being used.",
					)
					ErrorMapping.ConnectionStatus.SYSTEM_ERROR.raw
				}
			appState.selectCode(errorCode)
		} else {
			appState.reset()
		}
	}
}
