/*
 * Lists the screen names reported to analytics, one constant per screen. Each constant holds its
 * name twice: in @SerializedName, which Gson uses when the constant itself is serialized, and in
 * eventName, for code that reads the string directly. The two copies must stay identical, or the
 * same screen is reported under two names depending on which path sends it.
 */
package com.belsaro.analytics.events

import com.google.gson.annotations.SerializedName

/**
 * eventName is the exact text sent. Renaming a constant leaves it unchanged, but editing the
 * string changes what receivers record.
 */
internal enum class ScreenEvents(val eventName: String) {
    @SerializedName("Intro")
    INTRO("Intro"),

    @SerializedName("Splash")
    SPLASH("Splash"),

    @SerializedName("Search")
    SEARCH("Search"),

    @SerializedName("Login")
    LOGIN_OPEN("Login"),

    @SerializedName("Loader")
    LOADER_OPEN("Loader"),

    @SerializedName("Connection Success")
    CONNECTION_SUCCESS_OPEN("Connection Success"),

    @SerializedName("Form Submission Success")
    FORM_SUBMISSION_SUCCESS_OPEN("Form Submission Success"),

    @SerializedName("Document Submission Success")
    DOC_SUBMISSION_SUCCESS_OPEN("Document Submission Success"),

    @SerializedName("PD Partial Success")
    PD_PARTIAL_SUCCESS_OPEN("PD Partial Success"),

    @SerializedName("Account Status")
    ACCOUNT_STATUS_OPEN("Account Status"),

    @SerializedName("Account Error")
    ACCOUNT_ERROR_OPEN("Account Error"),

    @SerializedName("Remove Connection Success")
    REMOVED_CONNECTION_OPENED("Remove Connection Success"),

    @SerializedName("DDS - Multiple Allocations")
    DDS_MULTIPLE_ALLOCATIONS_OPENED("DDS - Multiple Allocations"),

    @SerializedName("DDS - Single Allocation")
    DDS_SINGLE_ALLOCATION_OPENED("DDS - Single Allocation"),

    @SerializedName("Allocation Type Selection")
    ALLOCATION_TYPE_SELECTION_OPENED("Allocation Type Selection"),

    @SerializedName("MFA")
    MFA_OPENED("MFA"),

    @SerializedName("Error")
    ERROR_OPENED("Error"),

    @SerializedName("Payroll Providers")
    PAYROLL_PROVIDERS("Payroll Providers"),

    @SerializedName("Document Preview")
    DOC_PREVIEW_OPENED("Document Preview"),

    @SerializedName("Document Upload")
    DOC_UPLOAD_OPENED("Document Upload")
}
