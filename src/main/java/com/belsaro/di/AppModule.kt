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
import com.belsaro.ui.features.search.SearchViewModel3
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
 * Registers every definition with a Koin module. Singles are built once per container on first
 * resolution, and factories build a new instance on every get(). Registration order does not
 * affect how dependencies resolve.
 */
internal object AppModule: Function1<Module, Unit> {
    /**
     * Implementing Function1<Module, Unit> lets this object be passed wherever a Module.() -> Unit
     * declaration is accepted. Each definition is registered exactly once per call.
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
        // One shared client means every consumer uses the same connection pool and dispatcher.
        module.single(definition = OkHttpClientDefinition)
        // This is registered with single despite its name, so every consumer shares one
        // LinkService.
        module.single(definition = NetworkServiceFactory)
        module.single(definition = SentryHelperFactory)
        module.single(definition = SharedPrefsFactory)
        module.single(definition = SentryClientFactory)
        // This is registered with single, so one ConnectionsLoader is shared across all screens
        // that inject it.
        module.single(definition = ConnectionsLoaderFactory)
        // A single, so all holders see and mutate the same option-picker state.
        module.single(definition = CommonStateDefinition)

        // Factories
        module.factory(definition = AndroidUtilsDefinition)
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
    }
}

/**
 * Every definition ignores its ParametersHolder, so values a caller passes with parametersOf are
 * dropped. AppState is a single, so every consumer reads and writes the same instance.
 */
private val AppModule.GlobalStoreDefinition: Function2<Scope, ParametersHolder, AppState>
  get() {
    return { it: Scope, _: ParametersHolder ->
        AppState()
      }
  }

private val AppModule.LinkRepositorySingleton: Function2<Scope, ParametersHolder, LinkRepository>
  get() {
    return { it: Scope, _: ParametersHolder -> LinkRepository() }
  }

private val AppModule.AnalyticsTrackerDefinition: Function2<Scope, ParametersHolder, UiEventsDispatcher>
  get() {
    return { it: Scope, _: ParametersHolder -> UiEventsDispatcher() }
  }

private val AppModule.AnalyticsClientDefinition: Function2<Scope, ParametersHolder, AnalyticsTracker>
  get() {
    // Each positional it.get() takes its type from the constructor parameter at that position. If
    // a parameter type has no definition in the container, creation fails when AnalyticsTracker is
    // first resolved, not when the module loads.
    return { it: Scope, _: ParametersHolder -> AnalyticsTracker(it.get(),it.get(),it.get()) }
  }

private val AppModule.ConnectionEventLoggerDefinition: Function2<Scope, ParametersHolder, ConnectionEventLogger>
  get() {
    return { it: Scope, _: ParametersHolder -> ConnectionEventLogger(it.get(),it.get()) }
  }

private val AppModule.LinkEventTrackerDefinition: Function2<Scope, ParametersHolder, LinkEventTracker>
  get() {
    return { it: Scope, _: ParametersHolder -> LinkEventTracker(it.get()) }
  }

private val AppModule.NetworkHeadersDefinition: Function2<Scope, ParametersHolder, ClientInfo>
  get() {
    return { it: Scope, _: ParametersHolder ->
        ClientInfo(it.get())
      }
  }

private val AppModule.ApiConfigDefinition: Function2<Scope, ParametersHolder, NetworkConfig>
  get() {
    return { it: Scope, _: ParametersHolder -> NetworkConfig() }
  }

private val AppModule.OkHttpClientDefinition: Function2<Scope, ParametersHolder, OkHttpClient>
  get() {
    // The client is built with OkHttp's default timeouts and no interceptors.
    return { it: Scope, _: ParametersHolder -> OkHttpClient.Builder().build() }
  }

private val AppModule.NetworkServiceFactory: Function2<Scope, ParametersHolder, LinkService>
  get() {
    // Gets whatever is registered for LinkService's constructor parameter type at the time of
    // first resolution. Because this is a single, later changes to the graph do not reach the
    // cached instance.
    return { it: Scope, _: ParametersHolder -> LinkService(it.get()) }
  }

private val AppModule.SentryHelperFactory: Function2<Scope, ParametersHolder, DeviceInfo>
  get() {
    return { it: Scope, _: ParametersHolder -> DeviceInfo() }
  }

/**
 * This is a single, so one InstallIdStore instance serves the whole container.
 */
private val AppModule.SharedPrefsFactory: Function2<Scope, ParametersHolder, InstallIdStore>
  get() {
    return { it: Scope, _: ParametersHolder ->
        InstallIdStore(it.get())
      }
  }

private val AppModule.SentryClientFactory: Function2<Scope, ParametersHolder, SentryHook>
  get() {
    return { it: Scope, _: ParametersHolder ->
      SentryHook(
        it.get(),
        it.get<AppState>()
      )
    }
  }

private val AppModule.ConnectionsLoaderFactory: Function2<Scope, ParametersHolder, ConnectionsLoader>
  get() {
    return { it: Scope, _: ParametersHolder -> ConnectionsLoader(it.get(),it.get()) }
  }

private val AppModule.CommonStateDefinition: Function2<Scope, ParametersHolder, OptionPickerUiState>
  get() {
    return { it: Scope, _: ParametersHolder -> OptionPickerUiState() }
  }

private val AppModule.AndroidUtilsDefinition: Function2<Scope, ParametersHolder, CustomTabLauncher>
  get() {
    return { it: Scope, _: ParametersHolder -> CustomTabLauncher(it.get()) }
  }

private val AppModule.ConsentLinkBuilderDefinition: Function2<Scope, ParametersHolder, ConsentLinkBuilder>
  get() {
    return { it: Scope, _: ParametersHolder -> ConsentLinkBuilder() }
  }

private val AppModule.ProgressInterruptionDefinition: Function2<Scope, ParametersHolder, ProgressInterruptionState>
  get() {
    // Named arguments keep each binding attached to its parameter if the constructor's parameter
    // order changes. Each value is still resolved by type, not by name.
    return { it: Scope, _: ParametersHolder ->
        ProgressInterruptionState(
                interruptionProvider = it.get(),
                linkEventTracker = it.get())
      }
  }

/**
 * A new DocumentTypeSheetState per injection, backed by the shared LinkService and LinkRepository
 * singles.
 */
private val AppModule.FormsViewModelDefinition: Function2<Scope, ParametersHolder, DocumentTypeSheetState>
  get() {
    return { it: Scope, _: ParametersHolder ->
        DocumentTypeSheetState(
                linkService = it.get(),
                linkRepository = it.get())
      }
  }

private val AppModule.DeleteDocumentStateDefinition: Function2<Scope, ParametersHolder, DeleteDocumentState>
  get() {
    return { it: Scope, _: ParametersHolder -> DeleteDocumentState(it.get()) }
  }

private val AppModule.FormsHelperDefinition: Function2<Scope, ParametersHolder, ScreenEventBottomSheet2>
  get() {
    return { it: Scope, _: ParametersHolder ->
        ScreenEventBottomSheet2(it.get())
      }
  }

private val AppModule.AnalyticsFormFactory: Function2<Scope, ParametersHolder, ScreenEventBottomSheet>
  get() {
    return { it: Scope, _: ParametersHolder ->
        ScreenEventBottomSheet(it.get())
      }
  }

private val AppModule.FormFactoryDef: Function2<Scope, ParametersHolder, DeleteAllSheetState>
  get() {
    return { it: Scope, _: ParametersHolder -> DeleteAllSheetState(it.get(),it.get(),it.get()) }
  }

/**
 * Every resolution creates a fresh edit state, so edits in progress are not carried between
 * injections. The four dependencies are looked up anew each time.
 */
private val AppModule.PayEditFactoryDef: Function2<Scope, ParametersHolder, PayDistributionEditState>
  get() {
    return { it: Scope, _: ParametersHolder ->
        PayDistributionEditState(
                repository = it.get(),
                interruptionProvider = it.get(),
                linkEventTracker = it.get(),
                linkService = it.get())
      }
  }

private val AppModule.PayEditHandlerFactoryDef: Function2<Scope, ParametersHolder, DdsAllocationTypeState>
  get() {
    return { it: Scope, _: ParametersHolder -> DdsAllocationTypeState(it.get(),it.get()) }
  }

private val AppModule.PayEditTransformFactoryDef: Function2<Scope, ParametersHolder, DdsCardRestoreSheetState>
  get() {
    return { it: Scope, _: ParametersHolder ->
        DdsCardRestoreSheetState(
                interruptionProvider = it.get(),
                linkEventTracker = it.get(),
                linkService = it.get())
      }
  }

private val AppModule.PayEditDetailFactoryDef: Function2<Scope, ParametersHolder, DdsCardRemoveState>
  get() {
    return { it: Scope, _: ParametersHolder ->
        DdsCardRemoveState(
                interruptionProvider = it.get(),
                linkEventTracker = it.get(),
                linkService = it.get())
      }
  }

private val AppModule.RevokeAccessSheetFactory: Function2<Scope, ParametersHolder, RevokeAccessState>
  get() {
    return { it: Scope, _: ParametersHolder ->
        RevokeAccessState(
                interruptionProvider = it.get(),
                linkEventTracker = it.get(),
                linkService = it.get())
      }
  }

private val AppModule.LoginHelpSheetFactory: Function2<Scope, ParametersHolder, LoginHelpState>
  get() {
    return { it: Scope, _: ParametersHolder -> LoginHelpState(it.get(),it.get()) }
  }

private val AppModule.AboutBelsaroSheetFactory: Function2<Scope, ParametersHolder, AboutBelsaroState>
  get() {
    return { it: Scope, _: ParametersHolder ->
      AboutBelsaroState(
        linkEventTracker = it.get(),
        customTabLauncher = it.get(),
        consentLinkBuilder = it.get()
      )
    }
  }

private val AppModule.CommonScreenFactory: Function2<Scope, ParametersHolder, LinkItemUnsupportedViewModel>
  get() {
    return { it: Scope, _: ParametersHolder -> LinkItemUnsupportedViewModel(it.get(),it.get()) }
  }

private val AppModule.CommonViewModelDefinition: Function2<Scope, ParametersHolder, AlternateLinkItemViewModel>
  get() {
    return { it: Scope, _: ParametersHolder ->
        AlternateLinkItemViewModel(
                linkService = it.get(),
                linkRepository = it.get(),
                linkEventTracker = it.get())
      }
  }

private val AppModule.SearchCustomBehaviorFactory: Function2<Scope, ParametersHolder, CustomBehaviorInfoViewModel>
  get() {
    return { it: Scope, _: ParametersHolder -> CustomBehaviorInfoViewModel(it.get(),it.get()) }
  }

private val AppModule.CustomBehaviorBottomSheetFactory: Function2<Scope, ParametersHolder, CustomBehaviorBottomSheetViewModel>
  get() {
    return { it: Scope, _: ParametersHolder ->
        CustomBehaviorBottomSheetViewModel(
                linkEventTracker = it.get(),
                linkService = it.get())
      }
  }

private val AppModule.SearchViewModelFactory: Function2<Scope, ParametersHolder, DdsIssueViewModel>
  get() {
    return { it: Scope, _: ParametersHolder -> DdsIssueViewModel(it.get()) }
  }

private val AppModule.SearchResultsFactory: Function2<Scope, ParametersHolder, SearchViewModel3>
  get() {
    // SearchViewModel3 gets the shared AppState alongside the shared link service and repository.
    return { it: Scope, _: ParametersHolder ->
        SearchViewModel3(
                appState = it.get(),
                linkService = it.get(),
                linkRepository = it.get(),
                interruptionProvider = it.get(),
                linkEventTracker = it.get())
      }
  }

private val AppModule.AuthMethodSelectFactory: Function2<Scope, ParametersHolder, LinkItemNavState>
  get() {
    return { it: Scope, _: ParametersHolder -> LinkItemNavState(it.get(),it.get()) }
  }

private val AppModule.AuthMethodSelectViewModelFactory: Function2<Scope, ParametersHolder, AuthMethodSelectState>
  get() {
    // sdkStart is resolved by its type like the other arguments. If no definition matches, this
    // throws when AuthMethodSelectState is requested, because definitions are only checked when
    // resolved.
    return { it: Scope, _: ParametersHolder ->
      AuthMethodSelectState(
        sdkStart = it.get(),
        appState = it.get(),
        linkService = it.get(),
        linkRepository = it.get(),
        interruptionProvider = it.get(),
        linkEventTracker = it.get()
      )
    }
  }
