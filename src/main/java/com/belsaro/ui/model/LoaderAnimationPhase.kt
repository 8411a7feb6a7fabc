/*
 * Defines a fixed set of two-line loader captions, each a title label and a subtitle label with a
 * string resource and a color resource. Each phase is built once, when the companion object is
 * first initialised, and is then shared. Because the class is a data class, phases with equal
 * labels compare equal. Code can therefore check the current phase against these constants.
 */
package com.belsaro.ui.model

import com.belsaro.R
import com.belsaro.ui.global.models.Resource

/**
 * Pairs the headline label with the smaller line beneath it. Both are LabelSetting values carrying
 * text and colorRes.
 */
internal data class LoaderAnimationPhase(
    val title: LabelSetting,
    val subtitle: LabelSetting,
) {
    /**
     * Every phase below passes an empty argument list to Resource and colors its subtitle with
     * arg_colorGrayTransparent40. The title text sorts the phases into three groups: connecting,
     * processing and connected.
     */
    companion object {

        /**
         * First of three phases titled arg_loader_connecting in black. Among encrypting,
         * sendingData and awaitingResponse, only the subtitle string differs.
         */
        val encrypting = LoaderAnimationPhase(
            title = LabelSetting(
                text = Resource(R.string.arg_loader_connecting, emptyList()),
                colorRes = R.color.arg_colorBlack
            ),
            subtitle = LabelSetting(
                text = Resource(R.string.arg_loader_encrypting, emptyList()),
                colorRes = R.color.arg_colorGrayTransparent40
            )
        )

        val sendingData = LoaderAnimationPhase(
            title = LabelSetting(
                text = Resource(R.string.arg_loader_connecting, emptyList()),
                colorRes = R.color.arg_colorBlack
            ),
            subtitle = LabelSetting(
                text = Resource(R.string.arg_loader_sending_data, emptyList()),
                colorRes = R.color.arg_colorGrayTransparent40
            )
        )

        val awaitingResponse = LoaderAnimationPhase(
            title = LabelSetting(
                text = Resource(R.string.arg_loader_connecting, emptyList()),
                colorRes = R.color.arg_colorBlack
            ),
            subtitle = LabelSetting(
                text = Resource(R.string.arg_loader_awaiting_response, emptyList()),
                colorRes = R.color.arg_colorGrayTransparent40
            )
        )

        /**
         * Starts the processing group. confirming, updatingDepositSettings, updating and
         * updatingPayoutSettings all share the black arg_loader_processing title.
         */
        val confirming = LoaderAnimationPhase(
            title = LabelSetting(
                text = Resource(R.string.arg_loader_processing, emptyList()),
                colorRes = R.color.arg_colorBlack
            ),
            subtitle = LabelSetting(
                text = Resource(R.string.arg_loader_confirming, emptyList()),
                colorRes = R.color.arg_colorGrayTransparent40
            )
        )

        val updatingDepositSettings = LoaderAnimationPhase(
            title = LabelSetting(
                text = Resource(R.string.arg_loader_processing, emptyList()),
                colorRes = R.color.arg_colorBlack
            ),
            subtitle = LabelSetting(
                text = Resource(R.string.arg_loader_updating_deposit_settings, emptyList()),
                colorRes = R.color.arg_colorGrayTransparent40
            )
        )

        val updating = LoaderAnimationPhase(
            title = LabelSetting(
                text = Resource(R.string.arg_loader_processing, emptyList()),
                colorRes = R.color.arg_colorBlack
            ),
            subtitle = LabelSetting(
                text = Resource(R.string.arg_loader_updating, emptyList()),
                colorRes = R.color.arg_colorGrayTransparent40
            )
        )

        /**
         * The only phase whose title uses arg_loader_connected in arg_colorGreen60 rather than
         * black. Its title differs in both text and color from every other phase.
         */
        val retrievingDds = LoaderAnimationPhase(
            title = LabelSetting(
                text = Resource(R.string.arg_loader_connected, emptyList()),
                colorRes = R.color.arg_colorGreen60
            ),
            subtitle = LabelSetting(
                text = Resource(R.string.arg_loader_retrieving_dds, emptyList()),
                colorRes = R.color.arg_colorGrayTransparent40
            )
        )

        /**
         * Differs from updatingDepositSettings only in the subtitle string, so data class equality
         * treats the two as unequal.
         */
        val updatingPayoutSettings = LoaderAnimationPhase(
            title = LabelSetting(
                text = Resource(R.string.arg_loader_processing, emptyList()),
                colorRes = R.color.arg_colorBlack
            ),
            subtitle = LabelSetting(
                text = Resource(R.string.arg_loader_updating_payout_settings, emptyList()),
                colorRes = R.color.arg_colorGrayTransparent40
            )
        )
    }
}
