/*
 * Wraps one CardItem as an EditState variant that carries that card.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.features.connection.paydistribution.CardItem

internal data class CardEntry(val value: CardItem) : EditState()
