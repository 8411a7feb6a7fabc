/*
 * Gives each view model binding name its Koin Definition, the Scope.(ParametersHolder) -> T
 * function Koin runs each time the view model is requested. Two forms are used. A plain assignment
 * reuses an existing definition value as it is; this works because a Definition<T> is a
 * Function2<Scope, ParametersHolder, T>, the interface an object such as
 * LinkItemLoginViewModelDefinition implements. A lambda instead runs on every request and hands on
 * its receiver (the requesting scope) as this and the parameters as it, to a definition that takes
 * them as two arguments.
 */
package com.belsaro.di

import com.belsaro.ui.features.common.error.ErrorFragmentViewModel
import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectViewModel
import com.belsaro.ui.features.connection.authentication.login.LinkItemConnectingViewModel
import com.belsaro.ui.features.connection.authentication.login.LoginFormViewModel
import com.belsaro.ui.features.connection.authentication.useraction.mfa.MfaViewModel
import com.belsaro.ui.features.connection.authentication.useraction.newpassword.NewPasswordViewModel
import com.belsaro.ui.features.connection.authentication.useraction.selection.SelectionViewModel
import com.belsaro.ui.features.connection.connected.RevokeAccessSheetViewModel
import com.belsaro.ui.features.connection.error.LinkItemErrorViewModel
import com.belsaro.ui.features.connection.paydistribution.PayDistributionViewModel
import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionEditViewModel
import com.belsaro.ui.features.connection.paydistribution.review.AllocationViewModel
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionRequestViewModel
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionResultViewModel
import com.belsaro.ui.features.connection.success.PayDistributionSuccessViewModel
import com.belsaro.ui.features.expiredtoken.TokenExpireViewModel
import com.belsaro.ui.features.forms.DeleteAllSheetViewModel
import com.belsaro.ui.features.forms.FormViewModel
import com.belsaro.ui.features.forms.FormsSheetViewModel
import com.belsaro.ui.features.intro.IntroLoadingViewModel
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.features.search.LinkItemViewModel
import com.belsaro.ui.features.search.custombehavior.LinkItemCustomBehaviourViewModel
import com.belsaro.ui.features.search.payrollproviders.popular.PopularPayrollProvidersViewModel
import com.belsaro.ui.features.search.payrollproviders.search.PayrollProvidersSearchViewModel
import com.belsaro.ui.features.userprofile.UserProfileViewModel
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.global.models.AccountViewModel
import org.koin.core.definition.Definition
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionViewModel as PayDistributionReviewViewModel

// The names ViewModelBindingsModule binds, pointed at the existing definition of the same view
// model (named XDef / XFactory / another XDefinition in this package).

internal val IntroViewModelDefinition2: Definition<IntroLoadingViewModel> = IntroViewModelDefinition

/**
 * Wrapped form: when Koin resolves GlobalViewModel with parameters p in scope s, this lambda runs
 * with this = s and it = p, and whatever GlobalViewModelDef(s, p) returns is the instance.
 */
internal val GlobalViewModelDefinition: Definition<GlobalViewModel> = { GlobalViewModelDef(this, it) }

internal val SearchViewModelDefinition: Definition<SearchViewModel> = { SearchViewModelDef(this, it) }

internal val SearchViewModelDefinition2: Definition<LinkItemViewModel> = SearchViewModelFactory2

/**
 * Assigned form: the same factory value is bound here, so this name and
 * UserProfileViewModelFactory build the view model through one and the same code.
 */
internal val UserProfileViewModelDefinition: Definition<UserProfileViewModel> = UserProfileViewModelFactory

internal val LinkItemConnectingViewModelDefinition: Definition<LinkItemConnectingViewModel> =
    LoginCountryViewModelFactory

internal val FormViewModelDefinition: Definition<FormViewModel> = FormsViewModelFactory

internal val FormsSheetViewModelDefinition: Definition<FormsSheetViewModel> = { FormsViewModelDef(this, it) }

internal val DeleteAllSheetViewModelDefinition: Definition<DeleteAllSheetViewModel> = { FormViewModelDef(this, it) }

internal val PayDistributionViewModelDefinition: Definition<PayDistributionViewModel> =
    { PayDistributionViewModelDef(this, it) }

internal val PayDistributionEditViewModelDefinition: Definition<PayDistributionEditViewModel> =
    { PayEditViewModelDef(this, it) }

internal val LinkItemErrorViewModelDefinition: Definition<LinkItemErrorViewModel> = ConnectionErrorViewModelFactory

internal val MfaViewModelDefinition: Definition<MfaViewModel> = MfaViewModelFactory

/**
 * Assigning the factory does not invoke it; it runs only when PayDistributionRequestViewModel is
 * requested, never when this property is initialised.
 */
internal val PayDistributionRequestViewModelDefinition: Definition<PayDistributionRequestViewModel> =
    PayDistributionReviewViewModelFactory

/** The review-step PayDistributionViewModel (LinkSession, ProgressInterruptionState). */
internal val PayDistributionReviewViewModelDefinition: Definition<PayDistributionReviewViewModel> =
    PayDistributionSummaryViewModelFactory

internal val PayDistributionResultViewModelDefinition: Definition<PayDistributionResultViewModel> =
    PayDistributionDetailViewModelFactory

/**
 * INSTANCE is read from the factory object and invoked with the scope and parameters on each
 * request; inside the lambda, that read waits until Koin resolves AllocationViewModel.
 */
internal val AllocationViewModelDefinition: Definition<AllocationViewModel> =
    { ReviewViewModelFactory.INSTANCE(this, it) }

internal val PayDistributionSuccessViewModelDefinition: Definition<PayDistributionSuccessViewModel> =
    { SuccessViewModelFactory.INSTANCE(this, it) }

internal val ErrorFragmentViewModelDefinition: Definition<ErrorFragmentViewModel> =
    { ErrorViewModelFactory.INSTANCE(this, it) }

internal val TokenExpireViewModelDefinition: Definition<TokenExpireViewModel> =
    { ExpiredTokenViewModelFactory.INSTANCE(this, it) }

internal val PopularPayrollProvidersViewModelDefinition: Definition<PopularPayrollProvidersViewModel> =
    { PopularProvidersViewModelFactory.INSTANCE(this, it) }

internal val PayrollProvidersSearchViewModelDefinition: Definition<PayrollProvidersSearchViewModel> =
    { ProvidersSearchViewModelFactory.INSTANCE(this, it) }

/**
 * Bound to another definition in this package under a different name; the declared type makes the
 * compiler check that it yields a LinkItemCustomBehaviourViewModel.
 */
internal val LinkItemCustomBehaviourViewModelDefinition: Definition<LinkItemCustomBehaviourViewModel> =
    CustomBehaviorViewModelDefinition

internal val RevokeAccessSheetViewModelDefinition: Definition<RevokeAccessSheetViewModel> =
    ConnectedViewModelDefinition

internal val LoginFormViewModelDefinition: Definition<LoginFormViewModel> = LoginAnalyticsViewModelDefinition

/**
 * Same forwarding as the other lambdas: parameters passed by whoever requests the view model reach
 * UserActionSelectionViewModelDef unchanged as it.
 */
internal val SelectionViewModelDefinition: Definition<SelectionViewModel> =
    { UserActionSelectionViewModelDef(this, it) }

internal val NewPasswordViewModelDefinition: Definition<NewPasswordViewModel> = { NewPasswordViewModelDef(this, it) }

internal val AccountViewModelDefinition: Definition<AccountViewModel> = { LocaleModelDef(this, it) }

/**
 * The lambda runs only when AuthMethodSelectViewModel is requested, so nothing in
 * AuthMethodSelectViewModelDef runs when the module is loaded.
 */
internal val AuthMethodSelectViewModelDefinition: Definition<AuthMethodSelectViewModel> =
    { AuthMethodSelectViewModelDef(this, it) }
