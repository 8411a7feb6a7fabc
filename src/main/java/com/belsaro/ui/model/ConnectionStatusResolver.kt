package com.belsaro.ui.model

import com.belsaro.ui.features.search.SearchItem

/**
 * Utility object responsible for resolving a [ConnectionStatus] from a [SearchItem].
 *
 * This class encapsulates the logic for:
 * - Checking if the user has submitted documents.
 * - Determining if the partner status is in progress.
 * - Resolving if the partner requires action.
 * - Determining more specific statuses, including Pay Distribution-related actions.
 *
 * The statuses are resolved from the ordinal values of [PartnerStatus] and [PayDistributionStatus].
 */
object ConnectionStatusResolver {

  /**
   * Checks run in priority order: submitted documents, partner in progress, then the mapped
   * partner value. A null partnerStatus yields CONNECTED.
   */
  fun resolveStatus(
    item: SearchItem,
    includePd: Boolean
  ): ConnectionStatus {

    if (item.hasSubmittedDocuments) return ConnectionStatus.UPLOADED_DOCUMENTS

    item.partnerStatus?.let { partnerStatus ->
      if (partnerStatus.isInProgress()) return ConnectionStatus.IN_PROGRESS

      // Ordinals outside connectionStatusOrdinals become -1 and fall through to CONNECTED.
      val partnerStatusOrdinal = connectionStatusOrdinals.getOrElse(partnerStatus.ordinal) { -1 }
      return when (partnerStatusOrdinal) {
        1, 2 -> ConnectionStatus.ACTION_REQUIRED
        3 -> {
          // Without includePd, pay distribution status is ignored entirely.
          if (!includePd) {
            return ConnectionStatus.CONNECTED
          }

          item.payDistributionStatus?.let { pdStatus ->
            if (pdStatus.isInProgress()) return ConnectionStatus.IN_PROGRESS

            val pdStatusOrdinal = payDistributionStatusOrdinals.getOrElse(pdStatus.ordinal) { -1 }
            return when (pdStatusOrdinal) {
              1, 2, 3 -> ConnectionStatus.ACTION_REQUIRED
              else -> ConnectionStatus.CONNECTED
            }
          }

          // A null payDistributionStatus counts as connected.
          ConnectionStatus.CONNECTED
        }
        else -> ConnectionStatus.CONNECTED
      }
    }
    return ConnectionStatus.CONNECTED
  }
}
