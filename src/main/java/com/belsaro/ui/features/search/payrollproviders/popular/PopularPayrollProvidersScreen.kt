/*
 * Draws the popular payroll providers screen with Jetpack Compose. A view-model overload collects
 * the title, loading flag and provider list as state, then hands them, with the nav action and
 * data partner, to a stateless overload that builds the scaffold, top bar and content. Each
 * provider is shown as a rounded, bordered card. Its click gives the whole item, which is narrowed
 * to the provider's id before it reaches the caller. A separate centred row holds the call to
 * action for a provider the user cannot find.
 */
package com.belsaro.ui.features.search.payrollproviders.popular

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.belsaro.R
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.LinkItemLogo
import com.belsaro.ui.components.ScreenScaffold
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.AppTypography
import com.belsaro.ui.utils.NavAction
import com.belsaro.ui.utils.testTag

/**
 * The three flows are collected so that each new value recomposes the screen. navAction and the
 * data partner are plain reads, so they are only read again when this function recomposes for some
 * other reason.
 */
@Composable
internal fun PopularPayrollProvidersScreen(
   viewModel: PopularPayrollProvidersViewModel,
   onItemClick: (String) -> Unit,
   onCantFindPayrollProviderClick: () -> Unit
) {
   val navAction: NavAction = viewModel.navAction
   val title by viewModel.title.collectAsState()
   val isScreenLoading by viewModel.isLoading.collectAsState()
   val providers by viewModel.providers.collectAsState()
   val dataPartner = viewModel.selectPayrollProviderConfig.dataPartner

   PopularPayrollProvidersScreen(
      navAction = navAction,
      title = title,
      isScreenLoading = isScreenLoading,
      items = providers,
      dataPartner = dataPartner,
      onItemClick = onItemClick,
      onCantFindPayrollProviderClick = onCantFindPayrollProviderClick
   )
}

/**
 * Holds no state of its own: every value arrives as a parameter and both callbacks pass straight
 * through.
 */
@Composable
internal fun PopularPayrollProvidersScreen(
   navAction: NavAction,
   title: String,
   isScreenLoading: Boolean,
   items: List<PayrollProviderItem>,
   dataPartner: DataPartner?,
   onItemClick: (String) -> Unit,
   onCantFindPayrollProviderClick: () -> Unit
) {
   ScreenScaffold(
      topBar = { ScreenTopBar(navAction, dataPartner) }
   ) {
      // The content gets the title as its query, a fixed selectedIndex of -1, and the can't-find
      // callback as its onRetry.
      PopularPayrollProvidersScreenContent(
         isLoading = isScreenLoading,
         selectedIndex = -1,
         provider = dataPartner,
         providers = items,
         query = title,
         onItemClick = onItemClick,
         onRetry = onCantFindPayrollProviderClick
      )
   }
}

@Composable
internal fun CantFindPayrollProviderGridItem(
   onCantFindPayrollProviderClick: () -> Unit
) {
   // A full-width row 74 dp high, clickable over its whole area, that centres the call-to-action
   // text and the arrow.
   Row(
      modifier = Modifier
         .fillMaxWidth()
         .testTag("cantFindPayrollProviderGridItem")
         .height(74.dp)
         .clickable { onCantFindPayrollProviderClick() },
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
   ) {
      Text(
         text = stringResource(R.string.arg_search_payroll_providers_search_cta),
         color = AppColors.searchCtaColor,
         style = AppTypography.titleSmall
      )
      // With a null content description, accessibility services skip the arrow and read only the
      // text.
      Image(
         painterResource(id = R.drawable.arg_ic_right_arrow_in_blue_circle),
         contentDescription = null,
         modifier = Modifier.padding(start = 10.dp)
      )
   }
}

@Composable
private fun PopularPayrollProviderItemCard(item: PayrollProviderItem, onItemClick: (PayrollProviderItem) -> Unit) {
   val cornerShape = RoundedCornerShape(12.dp)
   // The density is taken from the composition, so at a density of 3 the 1 px border below becomes
   // about 0.33 dp.
   val density = LocalDensity.current
   // clip comes before clickable, so the press ripple stays inside the 12 dp rounded corners.
   // padding comes last, so it insets the logo and title within the full-width, 72 dp card rather
   // than shrinking it.
   Row(modifier = Modifier
      .clip(cornerShape)
      .clickable {
         // Hands over the whole item; popularPayrollProviderGridItem narrows it to the id.
         onItemClick(item)
      }
      // One physical pixel wide, whatever the screen density.
      .border(with(density) { 1f.toDp() }, AppColors.borderColor, cornerShape)
      .background(AppColors.cardBackground)
      .height(72.dp)
      .fillMaxWidth()
      .padding(horizontal = 14.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically) {
      LinkItemLogo(
         size = 40.dp,
         icon = LinkItemIcon(logoUrl = item.logoUrl, name = item.title))
      // A long provider name wraps onto at most two lines and then ends in an ellipsis.
      Text(
         modifier = Modifier
            .padding(start = 12.dp),
         text = item.title,
         color = AppColors.titleColor,
         style = AppTypography.bodyMedium,
         overflow = TextOverflow.Ellipsis,
         maxLines = 2
      )
   }
}

/** A card of the grid of popular payroll providers; [onItemClick] gets the provider's id. */
@Composable
internal fun popularPayrollProviderGridItem(item: PayrollProviderItem, onItemClick: (String) -> Unit) =
   PopularPayrollProviderItemCard(item) { onItemClick(it.id) }

/** The top bar: the [navAction] button, with the scannerless item's logo when there is one. */
@Composable
internal fun ScreenTopBar(navAction: NavAction, dataPartner: DataPartner?) =
   ProviderInfoComposable(navAction, dataPartner)
