/*
 * Wires the app's object graph into a Koin module. AppModule is itself a function that receives a
 * Module and registers one definition per type: first the shared singletons, then the per-request
 * factories. Each definition is a Function2 that takes the resolving Scope and any call-site
 * ParametersHolder and returns the instance. The private extension properties on AppModule supply
 * those functions. Most return a package-level value of the same name, while others build the
 * instance inline and pull constructor arguments from the scope with get(). Registration creates
 * nothing; Koin runs a definition when its type is requested.
 */
package com.belsaro.di

import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.UiEventsDispatcher
import com.belsaro.common.sentry.DeviceInfo
import com.belsaro.common.sentry.SentryHook
import com.belsaro.data.internal.InstallIdStore
import com.belsaro.data.network.ClientInfo
import com.belsaro.data.network.LinkRepository
import com.belsaro.data.network.NetworkConfig
import com.belsaro.data.network.services.LinkService
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.components.bottomsheet.revokeaccess.RevokeAccessState
import com.belsaro.ui.features.common.AlternateLinkItemViewModel
import com.belsaro.ui.features.common.LinkItemNavState
import com.belsaro.ui.features.common.LinkItemUnsupportedViewModel
import com.belsaro.ui.features.common.OptionPickerUiState
import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectState
import com.belsaro.ui.features.connection.authentication.login.bottomsheets.aboutargyle.AboutBelsaroState
import com.belsaro.ui.features.connection.authentication.login.bottomsheets.loginhelp.LoginHelpState
import com.belsaro.ui.features.connection.paydistribution.edit.DdsAllocationTypeState
import com.belsaro.ui.features.connection.paydistribution.edit.DdsCardRemoveState
import com.belsaro.ui.features.connection.paydistribution.edit.DdsCardRestoreSheetState
import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionEditState
import com.belsaro.ui.features.forms.DeleteAllSheetState
import com.belsaro.ui.features.forms.DeleteDocumentState
import com.belsaro.ui.features.forms.DocumentTypeSheetState
import com.belsaro.ui.features.forms.ScreenEventBottomSheet
import com.belsaro.ui.features.forms.ScreenEventBottomSheet2
import com.belsaro.ui.features.search.DdsIssueViewModel
import com.belsaro.ui.features.search.EhItemUnsupportedViewModel
import com.belsaro.ui.features.search.custombehavior.CustomBehaviorBottomSheetViewModel
import com.belsaro.ui.features.search.custombehavior.CustomBehaviorInfoViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.ConnectionsLoader
import com.belsaro.ui.utils.ConsentLinkBuilder
import com.belsaro.ui.utils.CustomTabLauncher
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing Function1<Module, Unit> lets this object be passed wherever a (Module) -> Unit is
 * expected, so installing it is just calling it with the target module.
 */
internal object AppModule: Function1<Module, Unit> {
    /**
     * Registration order does not fix creation order. A definition's get() calls resolve only when
     * it runs, so a definition may depend on a type registered later in this list.
     */
    override fun invoke(`module`: Module) {
        // Singletons
        module.single(definition = GlobalStoreDefinition)
        module.single(definition = LinkRepositorySingleton)
        module.single(definition = AnalyticsTrackerDefinition)
        module.single(definition = AnalyticsClientDefinition)
        module.single(definition = ConnectionEventLoggerDefinition)
        module.single(definition = LinkEventTrackerDefinition)
        module.single(definition = NetworkHeadersDefinition)
        module.single(definition = ApiConfigDefinition)
        module.single(definition = OkHttpClientDefinition)
        module.single(definition = NetworkServiceFactory)
        module.single(definition = SentryHelperFactory)
        module.single(definition = SharedPrefsFactory)
        module.single(definition = SentryClientFactory)
        module.single(definition = ConnectionsLoaderFactory)
        // OptionPickerUiState is a single, so every screen that injects it sees the same picker
        // state rather than its own copy.
        module.single(definition = CommonStateDefinition)

        // Factories
        module.factory(definition = AndroidUtilsDefinition)
        // From this point each definition is a factory: every get or inject call runs it again and
        // returns a new instance, so these states and view models start fresh for each injector.
        module.factory(definition = ConsentLinkBuilderDefinition)
        module.factory(definition = ProgressInterruptionDefinition)
        module.factory(definition = FormsViewModelDefinition)
        module.factory(definition = DeleteDocumentStateDefinition)
        module.factory(definition = FormsHelperDefinition)
        module.factory(definition = AnalyticsFormFactory)
        module.factory(definition = FormFactoryDef)
        module.factory(definition = PayEditFactoryDef)
        module.factory(definition = PayEditHandlerFactoryDef)
        module.factory(definition = PayEditTransformFactoryDef)
        module.factory(definition = PayEditDetailFactoryDef)
        module.factory(definition = RevokeAccessSheetFactory)
        module.factory(definition = LoginHelpSheetFactory)
        module.factory(definition = AboutBelsaroSheetFactory)
        module.factory(definition = CommonScreenFactory)
        module.factory(definition = CommonViewModelDefinition)
        module.factory(definition = SearchCustomBehaviorFactory)
        module.factory(definition = CustomBehaviorBottomSheetFactory)
        module.factory(definition = SearchViewModelFactory)
        module.factory(definition = SearchResultsFactory)
        module.factory(definition = AuthMethodSelectFactory)
        module.factory(definition = AuthMethodSelectViewModelFactory)
        module.factory(definition = ConnectionAccountHandlerDefinition)
    }
}

/**
 * The fully qualified name refers to the package-level value that shares this property's name, not
 * to this extension property.
 */
private val AppModule.GlobalStoreDefinition: Function2<Scope, ParametersHolder, AppState>
  get() {
    return com.belsaro.di.GlobalStoreDefinition
  }

private val AppModule.LinkRepositorySingleton: Function2<Scope, ParametersHolder, LinkRepository>
  get() {
    return com.belsaro.di.LinkRepositorySingleton
  }

/**
 * Koin binds the definition under the result type declared here, UiEventsDispatcher, because
 * single infers its type parameter from the definition. Injectors must request that type, whatever
 * the property name suggests.
 */
private val AppModule.AnalyticsTrackerDefinition: Function2<Scope, ParametersHolder, UiEventsDispatcher>
  get() {
    return com.belsaro.di.AnalyticsTrackerDefinition
  }

/**
 * Bound as AnalyticsTracker, a separate singleton from the UiEventsDispatcher above; the two
 * definitions are created and shared independently.
 */
private val AppModule.AnalyticsClientDefinition: Function2<Scope, ParametersHolder, AnalyticsTracker>
  get() {
    return com.belsaro.di.AnalyticsClientDefinition
  }

private val AppModule.ConnectionEventLoggerDefinition: Function2<Scope, ParametersHolder, ConnectionEventLogger>
  get() {
    // ConnectionEventLogger is served by a value named AnalyticsGDefinition. The binding type
    // comes from this property's declared result, not from that value's name.
    return AnalyticsGDefinition
  }

private val AppModule.LinkEventTrackerDefinition: Function2<Scope, ParametersHolder, LinkEventTracker>
  get() {
    return AnalyticsHDefinition
  }

private val AppModule.NetworkHeadersDefinition: Function2<Scope, ParametersHolder, ClientInfo>
  get() {
    return com.belsaro.di.NetworkHeadersDefinition
  }

private val AppModule.ApiConfigDefinition: Function2<Scope, ParametersHolder, NetworkConfig>
  get() {
    // Builds NetworkConfig with its no-argument constructor and ignores both the scope and any
    // parameters. Because it is registered as a single, it is built only once, on first request.
    return { it: Scope, _: ParametersHolder -> NetworkConfig() }
  }

private val AppModule.OkHttpClientDefinition: Function2<Scope, ParametersHolder, OkHttpClient>
  get() {
    return com.belsaro.di.OkHttpClientDefinition
  }

private val AppModule.NetworkServiceFactory: Function2<Scope, ParametersHolder, LinkService>
  get() {
    // The scope and parameters are forwarded unchanged to INSTANCE, so anything it resolves comes
    // from the same scope that requested LinkService.
    return { s: Scope, p: ParametersHolder -> com.belsaro.di.NetworkServiceFactory.INSTANCE(s, p) }
  }

private val AppModule.SentryHelperFactory: Function2<Scope, ParametersHolder, DeviceInfo>
  get() {
    return { s: Scope, p: ParametersHolder -> com.belsaro.di.SentryHelperFactory.INSTANCE(s, p) }
  }

private val AppModule.SharedPrefsFactory: Function2<Scope, ParametersHolder, InstallIdStore>
  get() {
    // The device info, install-id store, hook and loader singletons all follow the same pattern:
    // the requesting scope and parameters go straight to INSTANCE, and the first result is kept
    // for later requests.
    return { s: Scope, p: ParametersHolder -> com.belsaro.di.SharedPrefsFactory.INSTANCE(s, p) }
  }

private val AppModule.SentryClientFactory: Function2<Scope, ParametersHolder, SentryHook>
  get() {
    return { s: Scope, p: ParametersHolder -> com.belsaro.di.SentryClientFactory.INSTANCE(s, p) }
  }

private val AppModule.ConnectionsLoaderFactory: Function2<Scope, ParametersHolder, ConnectionsLoader>
  get() {
    return { s: Scope, p: ParametersHolder -> com.belsaro.di.ConnectionsLoaderFactory.INSTANCE(s, p) }
  }

private val AppModule.CommonStateDefinition: Function2<Scope, ParametersHolder, OptionPickerUiState>
  get() {
    return { it: Scope, _: ParametersHolder -> OptionPickerUiState() }
  }

private val AppModule.AndroidUtilsDefinition: Function2<Scope, ParametersHolder, CustomTabLauncher>
  get() {
    return com.belsaro.di.AndroidUtilsDefinition
  }

private val AppModule.ConsentLinkBuilderDefinition: Function2<Scope, ParametersHolder, ConsentLinkBuilder>
  get() {
    // ConsentLinkBuilder comes from a value named UtilsRDefinition. As a factory, it is run again
    // for each request.
    return UtilsRDefinition
  }

private val AppModule.ProgressInterruptionDefinition: Function2<Scope, ParametersHolder, ProgressInterruptionState>
  get() {
    return com.belsaro.di.ProgressInterruptionDefinition
  }

/**
 * A new DocumentTypeSheetState per injection.
 */
private val AppModule.FormsViewModelDefinition: Function2<Scope, ParametersHolder, DocumentTypeSheetState>
  get() {
    return com.belsaro.di.FormsViewModelDefinition
  }

private val AppModule.DeleteDocumentStateDefinition: Function2<Scope, ParametersHolder, DeleteDocumentState>
  get() {
    // DeleteDocumentState uses FormsViewModelDefinition2, a separate value from the
    // DocumentTypeSheetState definition above; the two are bound to different types.
    return FormsViewModelDefinition2
  }

private val AppModule.FormsHelperDefinition: Function2<Scope, ParametersHolder, ScreenEventBottomSheet2>
  get() {
    return com.belsaro.di.FormsHelperDefinition
  }

private val AppModule.AnalyticsFormFactory: Function2<Scope, ParametersHolder, ScreenEventBottomSheet>
  get() {
    // AnalyticsFormFactory is invoked directly rather than through an INSTANCE member, with the
    // scope and parameters passed on as they arrive.
    return { s: Scope, p: ParametersHolder -> com.belsaro.di.AnalyticsFormFactory(s, p) }
  }

private val AppModule.FormFactoryDef: Function2<Scope, ParametersHolder, DeleteAllSheetState>
  get() {
    // Each it.get() infers its type from the matching DeleteAllSheetState constructor parameter
    // and resolves it from the scope. Creation fails if either type has no definition in the
    // container, and any call-site parameters are discarded.
    return { it: Scope, _: ParametersHolder -> DeleteAllSheetState(it.get(),it.get()) }
  }

/**
 * Every resolution creates a fresh edit state, so edits in progress are not carried between
 * injections.
 */
private val AppModule.PayEditFactoryDef: Function2<Scope, ParametersHolder, PayDistributionEditState>
  get() {
    // The single it.get() supplies the constructor argument by its declared type; parameters given
    // at the injection site are ignored.
    return { it: Scope, _: ParametersHolder -> PayDistributionEditState(it.get()) }
  }

private val AppModule.PayEditHandlerFactoryDef: Function2<Scope, ParametersHolder, DdsAllocationTypeState>
  get() {
    // The three arguments are resolved left to right, each by its constructor parameter's type.
    // Reordering those parameters changes which type each get() asks for without any edit to this
    // line.
    return { it: Scope, _: ParametersHolder -> DdsAllocationTypeState(it.get(),it.get(),it.get()) }
  }

private val AppModule.PayEditTransformFactoryDef: Function2<Scope, ParametersHolder, DdsCardRestoreSheetState>
  get() {
    // Like the remove state below, this takes one argument resolved from the scope and returns a
    // new instance per request.
    return { it: Scope, _: ParametersHolder -> DdsCardRestoreSheetState(it.get()) }
  }

private val AppModule.PayEditDetailFactoryDef: Function2<Scope, ParametersHolder, DdsCardRemoveState>
  get() {
    return { it: Scope, _: ParametersHolder -> DdsCardRemoveState(it.get()) }
  }

private val AppModule.RevokeAccessSheetFactory: Function2<Scope, ParametersHolder, RevokeAccessState>
  get() {
    // The revoke-access, login-help and About sheet states are pass-throughs to package-level
    // definitions of the same names, each bound as a factory.
    return com.belsaro.di.RevokeAccessSheetFactory
  }

private val AppModule.LoginHelpSheetFactory: Function2<Scope, ParametersHolder, LoginHelpState>
  get() {
    return com.belsaro.di.LoginHelpSheetFactory
  }

private val AppModule.AboutBelsaroSheetFactory: Function2<Scope, ParametersHolder, AboutBelsaroState>
  get() {
    return com.belsaro.di.AboutBelsaroSheetFactory
  }

private val AppModule.CommonScreenFactory: Function2<Scope, ParametersHolder, LinkItemUnsupportedViewModel>
  get() {
    // LinkItemUnsupportedViewModel is registered through factory, so each request gets its own
    // instance from the package-level CommonScreenFactory rather than a shared one.
    return com.belsaro.di.CommonScreenFactory
  }

private val AppModule.CommonViewModelDefinition: Function2<Scope, ParametersHolder, AlternateLinkItemViewModel>
  get() {
    return com.belsaro.di.CommonViewModelDefinition
  }

private val AppModule.SearchCustomBehaviorFactory: Function2<Scope, ParametersHolder, CustomBehaviorInfoViewModel>
  get() {
    // The search and custom-behaviour view models forward the requesting scope and parameters to
    // their INSTANCE. Values supplied at the injection site therefore reach these builders, unlike
    // the inline lambdas above, which drop them.
    return { s: Scope, p: ParametersHolder -> com.belsaro.di.SearchCustomBehaviorFactory.INSTANCE(s, p) }
  }

private val AppModule.CustomBehaviorBottomSheetFactory: Function2<Scope, ParametersHolder, CustomBehaviorBottomSheetViewModel>
  get() {
    return { s: Scope, p: ParametersHolder -> com.belsaro.di.CustomBehaviorBottomSheetFactory.INSTANCE(s, p) }
  }

private val AppModule.SearchViewModelFactory: Function2<Scope, ParametersHolder, DdsIssueViewModel>
  get() {
    return { s: Scope, p: ParametersHolder -> com.belsaro.di.SearchViewModelFactory.INSTANCE(s, p) }
  }

private val AppModule.SearchResultsFactory: Function2<Scope, ParametersHolder, EhItemUnsupportedViewModel>
  get() {
    return { s: Scope, p: ParametersHolder -> com.belsaro.di.SearchResultsFactory.INSTANCE(s, p) }
  }

private val AppModule.AuthMethodSelectFactory: Function2<Scope, ParametersHolder, LinkItemNavState>
  get() {
    // AuthMethodSelectFactory yields LinkItemNavState; the AuthMethodSelectState binding comes
    // from the next property.
    return { s: Scope, p: ParametersHolder -> com.belsaro.di.AuthMethodSelectFactory.INSTANCE(s, p) }
  }

private val AppModule.AuthMethodSelectViewModelFactory: Function2<Scope, ParametersHolder, AuthMethodSelectState>
  get() {
    return { s: Scope, p: ParametersHolder -> com.belsaro.di.AuthMethodSelectViewModelFactory.INSTANCE(s, p) }
  }
