/*
 * Declares the Koin bindings for the app's view models: AppModules3.viewModelModule passes this
 * object to module(), which calls invoke once on the new Module. Each line pairs a view model type
 * with a definition, either a Function2 object or a lambda. Koin runs that definition with the
 * requesting Scope and ParametersHolder whenever the type is requested, so dependencies are looked
 * up then, not while invoke runs. A binding is keyed by its type argument, so the imports decide
 * which same-named class a line binds.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.authentication.login.LinkItemConnectingViewModel
import com.belsaro.ui.features.connection.authentication.login.LoginFormViewModel
import com.belsaro.ui.features.connection.authentication.login.LoginViewModel
import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginViewModel
import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectViewModel
import com.belsaro.ui.features.connection.authentication.useraction.mfa.MfaViewModel
import com.belsaro.ui.features.connection.authentication.useraction.newpassword.NewPasswordViewModel
import com.belsaro.ui.features.connection.authentication.useraction.selection.SelectionViewModel
import com.belsaro.ui.features.connection.connected.RevokeAccessSheetViewModel
import com.belsaro.ui.features.connection.connecting.ConnectingViewModel
import com.belsaro.ui.features.connection.error.LinkItemErrorViewModel
import com.belsaro.ui.features.connection.paydistribution.PayDistributionViewModel
import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionEditViewModel
import com.belsaro.ui.features.connection.paydistribution.review.AllocationViewModel
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionRequestViewModel
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionResultViewModel
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionViewModel as PayDistributionReviewViewModel
import com.belsaro.ui.features.connection.success.PayDistributionSuccessViewModel
import com.belsaro.ui.features.common.error.ErrorFragmentViewModel
import com.belsaro.ui.features.expiredtoken.TokenExpireViewModel
import com.belsaro.ui.features.forms.DeleteAllSheetViewModel
import com.belsaro.ui.features.forms.FormViewModel
import com.belsaro.ui.features.forms.FormsSheetViewModel
import com.belsaro.ui.features.forms.FormsViewModel
import com.belsaro.ui.features.intro.IntroViewModel
import com.belsaro.ui.features.intro.IntroLoadingViewModel
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.features.search.LinkItemViewModel
import com.belsaro.ui.features.search.custombehavior.LinkItemCustomBehaviourViewModel
import com.belsaro.ui.features.search.linkitemdisabled.LinkItemDisabledViewModel
import com.belsaro.ui.features.search.payrollproviders.popular.PopularPayrollProvidersViewModel
import com.belsaro.ui.features.search.payrollproviders.search.PayrollProvidersSearchViewModel
import com.belsaro.ui.features.userprofile.UserProfileViewModel
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.global.models.AccountViewModel
import org.koin.core.module.Module

/**
 * Implementing Function1<Module, Unit> lets this object stand in for the Module.() -> Unit lambda
 * that Koin's module() expects; invoke takes the module as an argument instead of as a receiver.
 */
object ViewModelBindingsModule: Function1<Module, Unit>{

    // Registers each view model as a root-scope factory with its definition.
    override fun invoke(module: Module) {
        // Every binding is a factory, so each request builds a new view model and callers never
        // share one. Each type may appear only once in this module, because a second binding of
        // the same type clashes with the first. LoginViewModel and LinkItemLoginViewModel are separate
        // types, so both can be bound, and which one a caller gets depends only on the type it
        // asks for.
        module.factory<LinkItemLoginViewModel>(definition = LinkItemLoginViewModelDefinition)
        // Definition names do not always track the bound type: IntroLoadingViewModel is built by
        // IntroViewModelDefinition2, so find a type's definition through its line here rather than
        // by name.
        module.factory<IntroLoadingViewModel>(definition = IntroViewModelDefinition2)
        // IntroViewModel and IntroLoadingViewModel are separate bindings. Removing either one breaks
        // only the callers that request that exact type.
        module.factory<IntroViewModel>(definition = { IntroViewModelDef(this, it) })
        // GlobalViewModel is a factory like the rest, so despite its name each request gets a
        // fresh instance rather than one held by the module.
        module.factory<GlobalViewModel>(definition = GlobalViewModelDefinition)
        // SearchViewModel and LinkItemViewModel follow the same rule: each type resolves only
        // through its own definition.
        module.factory<SearchViewModel>(definition = SearchViewModelDefinition)
        module.factory<LinkItemViewModel>(definition = SearchViewModelDefinition2)
        module.factory<UserProfileViewModel>(definition = UserProfileViewModelDefinition)
        // LinkItemConnectingViewModel and ConnectingViewModel, bound below, are distinct types
        // from different packages, and each has its own definition.
        module.factory<LinkItemConnectingViewModel>(definition = LinkItemConnectingViewModelDefinition)
        module.factory<FormViewModel>(definition = FormViewModelDefinition)
        module.factory<FormsSheetViewModel>(definition = FormsSheetViewModelDefinition)
        // In this lambda form, as with IntroViewModel above, this is the requesting Scope and it
        // is the caller's ParametersHolder. Both are forwarded to DataSyncViewModelDef, so any
        // parameters passed at request time reach it. The object-style definitions receive the
        // same two arguments through invoke.
        module.factory<FormsViewModel>(definition = { DataSyncViewModelDef(this, it) })
        module.factory<DeleteAllSheetViewModel>(definition = DeleteAllSheetViewModelDefinition)
        // This PayDistributionViewModel is the one from the paydistribution package. The review
        // package's class with the same simple name is imported under the alias
        // PayDistributionReviewViewModel and bound separately below.
        module.factory<PayDistributionViewModel>(definition = PayDistributionViewModelDefinition)
        module.factory<PayDistributionEditViewModel>(definition = PayDistributionEditViewModelDefinition)
        module.factory<LinkItemErrorViewModel>(definition = LinkItemErrorViewModelDefinition)
        module.factory<MfaViewModel>(definition = MfaViewModelDefinition)
        module.factory<PayDistributionRequestViewModel>(definition = PayDistributionRequestViewModelDefinition)
        // The alias exists only in this file. Koin keys the binding by the real class,
        // review.PayDistributionViewModel, so callers request that class by its own name.
        module.factory<PayDistributionReviewViewModel>(definition = PayDistributionReviewViewModelDefinition)
        module.factory<PayDistributionResultViewModel>(definition = PayDistributionResultViewModelDefinition)
        module.factory<AllocationViewModel>(definition = AllocationViewModelDefinition)
        module.factory<PayDistributionSuccessViewModel>(definition = PayDistributionSuccessViewModelDefinition)
        module.factory<ErrorFragmentViewModel>(definition = ErrorFragmentViewModelDefinition)
        module.factory<TokenExpireViewModel>(definition = TokenExpireViewModelDefinition)
        module.factory<PopularPayrollProvidersViewModel>(definition = PopularPayrollProvidersViewModelDefinition)
        module.factory<PayrollProvidersSearchViewModel>(definition = PayrollProvidersSearchViewModelDefinition)
        module.factory<LinkItemDisabledViewModel>(definition = LinkItemDisabledViewModelDefinition)
        module.factory<LinkItemCustomBehaviourViewModel>(definition = LinkItemCustomBehaviourViewModelDefinition)
        module.factory<ConnectingViewModel>(definition = ConnectingViewModelDefinition)
        module.factory<RevokeAccessSheetViewModel>(definition = RevokeAccessSheetViewModelDefinition)
        module.factory<LoginFormViewModel>(definition = LoginFormViewModelDefinition)
        module.factory<LoginViewModel>(definition = LoginViewModelDefinition)
        module.factory<SelectionViewModel>(definition = SelectionViewModelDefinition)
        module.factory<NewPasswordViewModel>(definition = NewPasswordViewModelDefinition)
        // AccountViewModel comes from the ui.global.models package but is registered the same way,
        // as a per-request factory.
        module.factory<AccountViewModel>(definition = AccountViewModelDefinition)
        // Adding a view model takes an import plus one factory line; where the line sits in this
        // list does not affect resolution.
        module.factory<AuthMethodSelectViewModel>(definition = AuthMethodSelectViewModelDefinition)
    }
}
