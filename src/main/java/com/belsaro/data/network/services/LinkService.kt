/*
 * Declares the Retrofit contract for the link/v2 API, which covers customizations, accounts,
 * identities, user actions, DDS setup, item search and suggestions, and user forms. Retrofit
 * generates the implementation. Every method is a suspend function, and every one takes the
 * Authorization header value as an argument, so token handling stays with the caller. Methods
 * returning Response<Void> give back the raw response and leave status checks to the caller.
 * Methods returning a body type throw on a non-2xx status and otherwise yield the parsed body.
 */
package com.belsaro.data.network.services

import com.belsaro.data.network.requests.AccountReauthRequest
import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.data.network.requests.CreateFormRequest
import com.belsaro.data.network.requests.DdsConfigRequest
import com.belsaro.data.network.requests.DdsSubmitRequest
import com.belsaro.data.network.requests.UserActionRequest
import com.belsaro.data.network.requests.ValidationPdRequest
import com.belsaro.data.network.responses.Account
import com.belsaro.data.network.responses.AccountListResponse
import com.belsaro.data.network.responses.FormResponse
import com.belsaro.data.network.responses.FormTemplateResponse
import com.belsaro.data.network.responses.FormsResponse
import com.belsaro.data.network.responses.IdentitiesResponse
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.data.network.responses.SdkConfigResponse
import com.belsaro.data.network.responses.SuggestionsResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

internal interface LinkService {

    @GET("link/v2/customizations/{customizationId}")
    suspend fun getCustomization(
        @Header("Authorization") authorization: String,
        @Path("customizationId") customizationId: String
    ): SdkConfigResponse

    @Headers(
        "Content-Type:application/json",
        "Accept:application/json"
    )
    /**
     * With the default, a caller that omits limit sends limit=10000. The user query has no default
     * and must always be supplied.
     */
    @GET("link/v2/accounts")
    suspend fun getAccounts(
        @Header("Authorization") authorization: String,
        @Query("limit") limit: Int = 10000,
        @Query("user") user: String
    ): AccountListResponse

    @GET("link/v2/accounts/{id}")
    suspend fun getAccount(
        @Header("Authorization") authorization: String,
        @Path("id") currentUserId: String
    ): Account

    /**
     * A deleted account yields no body, so success must be read from the returned Response's
     * status code rather than from an exception.
     */
    @DELETE("link/v2/accounts/{id}")
    suspend fun deleteAccount(
        @Header("Authorization") authorization: String,
        @Path("id") currentUserId: String
    ): Response<Void>

    @Headers(
        "Content-Type:application/json",
        "Accept:application/json"
    )
    @POST("link/v2/accounts")
    suspend fun createAccount(
        @Header("Authorization") authorization: String,
        @Body accountRequest: AccountRequest
    ): Account

    @Headers(
        "Content-Type:application/json",
        "Accept:application/json"
    )
    /**
     * This call posts an AccountReauthRequest to an existing account id and returns the updated
     * Account, much as createAccount returns the new one.
     */
    @POST("link/v2/accounts/{id}/reauthenticate")
    suspend fun reauthenticateAccount(
        @Header("Authorization") authorization: String,
        @Path("id") accountId: String,
        @Body request: AccountReauthRequest
    ): Account

    @Headers(
        "Content-Type:application/json",
        "Accept:application/json"
    )
    /**
     * Unlike the other account calls, the path id comes before the Authorization header here.
     * Positional callers must pass the account id first.
     */
    @PUT("link/v2/accounts/{accId}")
    suspend fun updateAccount(
        @Path("accId") accountId: String,
        @Header("Authorization") authorization: String,
        @Body accountRequest: AccountRequest
    ): Account

    @Headers(
        "Content-Type:application/json",
        "Accept:application/json"
    )
    @GET("link/v2/identities")
    suspend fun getIdentities(
        @Header("Authorization") authorization: String,
        @Query("min_employment_length") minEmploymentLength: Int
    ): IdentitiesResponse

    @Headers(
        "Content-Type:application/json",
        "Accept:application/json"
    )
    /**
     * The id here is a user-action id, not an account id. The response is still the Account the
     * action belongs to.
     */
    @POST("link/v2/user-actions/{id}/submit")
    suspend fun submitUserAction(
        @Header("Authorization") authorization: String,
        @Path("id") userActionId: String,
        @Body userActionRequest: UserActionRequest
    ): Account

    @Headers(
        "Content-Type:application/json",
        "Accept:application/json"
    )
    /**
     * submitDds takes a DdsSubmitRequest while updateDds takes a DdsConfigRequest. Both address
     * the account through its id and return the resulting Account.
     */
    @POST("link/v2/accounts/{id}/submit_dds")
    suspend fun submitDds(
        @Header("Authorization") authorization: String,
        @Path("id") currentUserId: String,
        @Body request: DdsSubmitRequest
    ): Account

    @Headers(
        "Content-Type:application/json",
        "Accept:application/json"
    )
    @POST("link/v2/accounts/{id}/update_dds")
    suspend fun updateDds(
        @Header("Authorization") authorization: String,
        @Path("id") currentUserId: String,
        @Body request: DdsConfigRequest
    ): Account

    /**
     * limit falls back to 1000 when omitted. supportsDds and ddsConfig have no defaults and must
     * be passed explicitly, though null is allowed and drops them from the query.
     */
    @GET("link/v2/items")
    suspend fun getSearchLinkItemsList(
        @Header("Authorization") authorization: String,
        @Query("id_in") linkItems: String? = null,
        @Query("id_not_in") idNotIn: String? = null,
        @Query("limit") limit: Int? = 1000,
        @Query("grouping") grouping: String? = null,
        @Query("q") search: String? = null,
        @Query("supports_dds") supportsDds: Boolean?,
        @Query("dds_config") ddsConfig: String?,
        @Query("kind_in") kindIn: String? = null,
        @Query("mapping_status") mappingStatus: String? = null,
        @Query("include_hidden") includeHidden: Boolean? = null,
        @Query("include_missing_integration") includeMissingIntegration: Boolean? = null,
        @Query("only_not_grouping") onlyNotGrouping: Boolean? = null,
        @Query("include_grouping_only_link_items") includeGroupingOnlyLinkItems: Boolean? = null
    ): ListResponse

    /**
     * This call only reports whether the DDS config passes validation, so the outcome is the
     * status of the returned Response, with no parsed body.
     */
    @POST("link/v2/validation/dds_config")
    suspend fun validateDdsConfig(
        @Header("Authorization") authorization: String,
        @Body request: ValidationPdRequest
    ): Response<Void>

    /**
     * A null version is left out of the query string.
     */
    @GET("link/v2/form-templates/{id}")
    suspend fun getFormTemplate(
        @Header("Authorization") authorization: String,
        @Path("id") formId: String,
        @Query("version") version: String?
    ): FormTemplateResponse?

    @GET("link/v2/user-forms")
    suspend fun getUserForms(
        @Header("Authorization") authorization: String,
        @Query("account") account: String
    ): FormsResponse

    @Headers(
        "Content-Type:application/json",
        "Accept:application/json"
    )
    @POST("link/v2/user-forms")
    suspend fun createUserForm(
        @Header("Authorization") authorization: String,
        @Body request: CreateFormRequest
    ): FormResponse

    @Headers(
        "Content-Type:application/json",
        "Accept:application/json"
    )
    /**
     * This JSON answer call and uploadUserFormFile below post to the same answer path. This one
     * sends a map of field names to values, where a value may be null.
     */
    @POST("link/v2/user-forms/{formId}/answer")
    suspend fun answerUserForm(
        @Header("Authorization") authorization: String,
        @Path("formId") formId: String,
        @Body request: Map<String, String?>
    ): Response<Void>

    /**
     * This is the multipart form of the answer call. It sends the file part plus a field part
     * naming the form field the file belongs to, and returns the updated form.
     */
    @Multipart
    @POST("link/v2/user-forms/{formId}/answer")
    suspend fun uploadUserFormFile(
        @Header("Authorization") authorization: String,
        @Path("formId") formId: String,
        @Part file: MultipartBody.Part,
        @Part("field") field: RequestBody
    ): FormsResponse.Form

    @Headers(
        "Content-Type:application/json",
        "Accept:application/json"
    )
    /**
     * This call removes every file of the form at once, while deleteUserFormFile below removes a
     * single file by its id.
     */
    @DELETE("link/v2/user-forms/{formId}/files")
    suspend fun deleteUserFormFiles(
        @Header("Authorization") authorization: String,
        @Path("formId") formId: String
    ): Response<Void>

    @Headers(
        "Content-Type:application/json",
        "Accept:application/json"
    )
    @DELETE("link/v2/user-forms/{formId}/files/{fileId}")
    suspend fun deleteUserFormFile(
        @Header("Authorization") authorization: String,
        @Path("formId") formId: String,
        @Path("fileId") fileId: String
    ): Response<Void>

    @Headers(
        "Content-Type:application/json",
        "Accept:application/json"
    )
    /**
     * The submit call carries no body, only the form id in the path, so any answers must already
     * be sent through the answer calls.
     */
    @POST("link/v2/user-forms/{formId}/submit")
    suspend fun submitUserForm(
        @Header("Authorization") authorization: String,
        @Path("formId") formId: String
    ): Response<Void>

    /**
     * Unlike the item search, most filters here are required non-null strings. Only idNotIn,
     * supportsDds and ddsConfig may be null.
     */
    @GET("link/v2/items/suggestions")
    suspend fun getSuggestions(
        @Header("Authorization") authorization: String,
        @Query("id_not_in") idNotIn: String? = null,
        @Query("include_popular") includePopular: Boolean,
        @Query("supports_dds") supportsDds: Boolean?,
        @Query("dds_config") ddsConfig: String?,
        @Query("kind_in") kindIn: String,
        @Query("mapping_status") mappingStatus: String,
        @Query("popular_kind_in") popularKindIn: String
    ): SuggestionsResponse
}
