package com.belsaro.ui.features.connection.authentication.login.bottomsheets.aboutargyle

/** The state of the "About Belsaro" sheet, under the name the login screen and Koin give it. */
internal typealias AboutBelsaroState = AboutSheetState
