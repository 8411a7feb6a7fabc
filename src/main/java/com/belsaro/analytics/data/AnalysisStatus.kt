/*
 * Analysis states that Gson reads and writes as lowercase snake_case strings such as
 * "sufficient_history".
 */
package com.belsaro.analytics.data

import com.google.gson.annotations.SerializedName

internal enum class AnalysisStatus {
    @SerializedName("analyzing")
    ANALYZING,

    @SerializedName("timeout")
    TIMEOUT,

    @SerializedName("sufficient_history")
    SUFFICIENT_HISTORY,

    @SerializedName("insufficient_history")
    INSUFFICIENT_HISTORY
}
