package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.data.network.responses.AuthFieldType
import com.belsaro.data.network.responses.ListResponse

/** The login form state, named after the field list it holds. */
internal typealias AuthorisationListModel = LoginFormViewModel

/** The text and the error a form field shows. */
typealias ValidationState = AuthTextFieldData

/** The text and the error a form field shows. */
typealias FieldUiState = AuthTextFieldData

/** Whether a field error is not yet shown, ready to be shown or shown. */
typealias FieldValidationState = LoginState

/** The pending top-level error of the form (the account being updated) that blocks submit. */
internal typealias AnalyticsTracker = TopLevelError

/** A login help action of the form. */
typealias LoginFormEvent = LoginStateBase

/** A form field with its key. */
internal typealias AuthFormField = AuthFieldHolder

/** The header chip of a link item kind (benefits, employees only). */
typealias LinkItemStyles = TypeIndicationViewModel

/** Opens the country list when the country flag of a phone field is tapped. */
internal typealias LoginFormPickerAction = OpenCountryListAction

/** Opens the option picker for a select field of the login form. */
internal typealias LoginFormSubmitAction = OpenOptionPickerAction

/** Screen tracking of the user verification view model, as a coroutine block. */
internal typealias TrackScreen = TrackScreenSuspendLambda

/** Tracks the user verification screen again when the progress interruption sheet closes. */
internal typealias TrackProgressInterruptionScreen = TrackScreenReference

/** The activity's country selection for phone fields, read by the user verification screen. */
typealias SessionViewModel = LinkItemConnectingViewModel

/** The activity's country selection for phone fields. */
typealias PhoneInputViewModel = LinkItemConnectingViewModel

/** A country of the country list. */
typealias CountryModel = CountryEntry

/** The auth method pill of the login screen: the chosen method, its logo and whether others exist. */
internal typealias ProviderDetail = LoginAuthMethodSelectionState

/** The type of a form field, for callers that read it getter-style. */
internal fun ListResponse.DataPartner.AuthField.type(): AuthFieldType? = type

/** The label of a form field, for callers that read it getter-style. */
internal fun ListResponse.DataPartner.AuthField.label(): String = label
