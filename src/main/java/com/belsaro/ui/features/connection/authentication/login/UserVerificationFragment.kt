/*
 * Builds the user verification screen as a ComposeView. Before setContent runs, it starts
 * collecting verification state, sends result events to a handler, applies any pending picker
 * choice, preselects reset_password and loads the first login help form. Because of that order,
 * the first composition sees fields that are already prepared. The view models are shared with the
 * activity, so form and session state carry across this flow.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.belsaro.R
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.OptionPickerUiState
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.ui.features.search.SearchItem
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.utils.Event
import androidx.lifecycle.Observer
import com.belsaro.ui.global.errorModelLazy
import com.belsaro.ui.global.fragmentViewModelLazy
import com.belsaro.ui.model.OptionPickerItem
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class UserVerificationFragment : BaseFragment(), AppKoinComponent {
  internal val viewModel: LoginViewModel by activityViewModel()
  private val phoneInputViewModel by activityViewModel<PhoneInputViewModel>()
  /**
   * The lazies are internal fields and the private properties delegate to them, so helper objects
   * that get this fragment reach the same instances.
   */
  internal val formViewModelLazy = activityViewModel<LoginFormViewModel>()
  private val formViewModel: LoginFormViewModel by formViewModelLazy
  internal val sessionStoreLazy = inject<OptionPickerUiState>()
  private val sessionStore by sessionStoreLazy
  private val sessionViewModel by activityViewModel<SessionViewModel>()
  internal val navigationController = fragmentViewModelLazy()
  internal val binding = errorModelLazy(R.id.userVerificationFragment)
  internal val globalViewModelLazy = activityViewModel<GlobalViewModel>()
  internal val globalStateLazy = inject<AppState>()
  private val mGlobalState by globalStateLazy
  override fun isSentryEnabled(): Boolean = false

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return ComposeView(requireContext()).apply {
      // The collection runs in the view's lifecycle scope, so it is cancelled when the view is
      // destroyed, even if the fragment lives on.
      viewLifecycleOwner.lifecycleScope.launch {
        UserVerificationStateCollector(this@UserVerificationFragment)()
      }

      // Only Event values go to the handler, and the cast assumes each one holds a nullable
      // Throwable. Tying the observer to viewLifecycleOwner removes it when the view goes.
      viewModel.resultLiveData.observe(
        viewLifecycleOwner,
        Observer { if (it is Event<*>) @Suppress("UNCHECKED_CAST") ResultHandler(this@UserVerificationFragment)(it as Event<Throwable?>) }
      )

      // Apply the option chosen in the picker, if any
      sessionStore.selectedOption?.let {
        formViewModel.updateVerifiedField(
          fieldId = sessionStore.query,
          value = it
        )

        // Clearing the choice after use applies it once, so a recreated view does not apply it
        // again.
        sessionStore.selectedOption = null
      }

      // Falls back to "US" when no country is selected.
      val countryCode = sessionViewModel.selectedCountry.value?.code ?: "US"
      // Throws IllegalStateException if no item or data partner is selected, because the form
      // cannot be built without one.
      val dataPartner = checkNotNull(mGlobalState.selectedItem.value?.dataPartner)

      // Preselect the reset_password option in the login help select field
      val resetFieldId = checkNotNull(dataPartner.loginHelpSchema?.formSelectId)
      formViewModel.verifiedFields[resetFieldId] = OptionPickerItem("reset_password", "")

      val usernameForm = checkNotNull(dataPartner.firstLoginHelpForm)
      formViewModel.updateFields(
        countryCode = countryCode, null, fields = usernameForm.fields.entries.map {
          Pair(it.key, it.value)
        }.sortedWith(OptionRankComparator())
      )

      // Set the view composition strategy to dispose when the lifecycle is destroyed
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

      // Set the content of the composable view parent Compose View
      setContent {
        // The host gets both the fragment and this ComposeView and is invoked inside setContent to
        // draw the screen.
        UserVerificationScreenHost(this@UserVerificationFragment, this@apply)()
      }
    }
  }

  /**
   * Makes the loaded verification item, with the user's account on it, the selected link item
   * through the account handler, keeping the routing number of the global state.
   */
  fun updateAccount(item: SearchItem, account: AccountResponse?) {
    navigationController.value.updateAccount(item, account, routingNumber = mGlobalState.routingNumber)
  }
}
