/*
 * EditState variant for a section title and its top padding resource.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.global.models.UiString

data class SectionHeader(val title: UiString, val paddingTopResId: Int) : EditState()
