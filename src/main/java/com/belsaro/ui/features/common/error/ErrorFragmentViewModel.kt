package com.belsaro.ui.features.common.error

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.data.network.LinkRepository
import com.belsaro.data.network.exceptions.HttpResponseException
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.CardIssuerUnavailableError
import com.belsaro.ui.global.models.EhUnsupportedItem as EhUnsupportedItemException
import com.belsaro.ui.global.models.ErrorTypeNetworkA
import com.belsaro.ui.global.models.ErrorTypeNoInternet
import com.belsaro.ui.global.models.ErrorTypeTimeout
import com.belsaro.ui.global.models.ErrorTypeUnsupported
import com.belsaro.ui.global.models.InvalidAccountId
import com.belsaro.ui.utils.Event

/**
 * Activity-scoped model of the error screen: turns the error that opened it into the ErrorState
 * the screen draws, and carries the screen's exit events.
 */
internal class ErrorFragmentViewModel(
    val belsaroApi: LinkRepository,
    val appState: AppState,
) : ViewModel() {
    /**
     * true leaves the error screen with a back press.
     */
    val errorLiveData = MutableLiveData<Event<Boolean>>()

    /**
     * true closes Link.
     */
    val actionLiveData = MutableLiveData<Event<Boolean>>()

    val errorState = MutableLiveData<ErrorState>()

    /**
     * The error last handed to handleError; retry reads it to choose between closing and going
     * back.
     */
    var errorThrowable: Throwable? = null

    /**
     * Names the client in the item errors; set by the screen before handleError.
     */
    var companyName: String = ""

    fun handleError(throwable: Throwable) {
        errorThrowable = throwable
        errorState.value = when (throwable) {
            is ErrorTypeTimeout -> InvalidUserTokenError.INSTANCE
            is ErrorTypeUnsupported -> ExpiredUserTokenError.INSTANCE
            is ErrorTypeNoInternet -> InvalidDdsConfigError.INSTANCE
            is ErrorTypeNetworkA -> InvalidCustomItem(companyName)
            is InvalidAccountId -> LinkNotFoundItem(companyName)
            is CardIssuerUnavailableError -> PartnerUnavailableError.INSTANCE
            is EhUnsupportedItemException -> EhUnsupportedItem(throwable.item)
            is HttpResponseException -> HttpErrorResponse(throwable.errBody, throwable.code)
            else -> UnknownError.INSTANCE
        }
    }
}

/**
 * The name the error screen uses for its view model.
 */
internal typealias ErrorViewModel = ErrorFragmentViewModel
