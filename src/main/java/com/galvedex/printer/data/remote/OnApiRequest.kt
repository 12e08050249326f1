/*
 * Declares the HTTP endpoints as a Retrofit service interface, which BaseApiHelper's factories
 * turn into live objects. Each method returns an unexecuted Call that the caller must execute or
 * enqueue. Most calls send a RequestBody the caller has already built, so the converter is only
 * used to parse replies into the model types shown. The remaining calls pass their values as form
 * fields, query parameters, path segments or multipart parts, each under Retrofit's rules for
 * nulls and encoding.
 */
package com.galvedex.printer.data.remote

import com.galvedex.printer.data.remote.model.GetCustomField
import com.galvedex.printer.data.remote.model.GetInvoiceRepresentationFile
import com.galvedex.printer.data.remote.model.GetInvoiceTemplates
import com.galvedex.printer.data.remote.model.GetTenantBranchInfo
import com.galvedex.printer.data.remote.model.Login
import com.galvedex.printer.data.remote.model.ParamsByPartype
import com.galvedex.printer.data.remote.model.ProvidesStatusUsingInvoice
import com.galvedex.printer.data.remote.model.QRScanInfoResponse
import com.galvedex.printer.data.remote.model.ResponseModel
import com.galvedex.printer.data.remote.model.UpdatePaymentPosResponse
import com.galvedex.printer.data.remote.model.createInvoice.CreateInvoice
import com.galvedex.printer.data.remote.model.infoAccordingToMST.CompanyModel
import com.galvedex.printer.data.remote.model.infoAccordingToMST.InfoAccordingToMST
import com.galvedex.printer.data.remote.model.invoiceticketpos.InvoiceTicketPos
import com.galvedex.printer.data.remote.model.releaseInvoice.CancelTransactionInvoice
import com.galvedex.printer.data.remote.model.releaseInvoice.ReleaseInvoice
import com.galvedex.printer.data.remote.model.releaseInvoice.ResponseDetectPlate
import com.galvedex.printer.data.remote.model.releaseInvoice.ResponseGetTokenDetectPlate
import com.galvedex.printer.data.remote.model.releaseInvoice.ResponseQRCodeMB
import com.galvedex.printer.data.remote.model.releaseInvoice.SearchInvoiceByTransactionUuid
import com.galvedex.printer.ui.home.qrcodescan.ScanQrCodeModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface OnApiRequest {

    /**
     * Form-encoded POST; a null supplierTaxCode leaves that field out of the body instead of
     * sending an empty value.
     */
    @FormUrlEncoded
    @POST("/services/einvoiceapplication/api/InvoiceAPI/InvoiceWS/searchInvoiceByTransactionUuid")
    fun searchInvoiceByTransactionUuid(
        @Field("supplierTaxCode") supplierTaxCode: String?,
        @Field("transactionUuid") transactionUuid: String
    ): Call<SearchInvoiceByTransactionUuid>

    /**
     * The three nullable fields are dropped from the body when null, while invoiceNo, strIssueDate
     * and reasonDelete are always sent.
     */
    @FormUrlEncoded
    @POST("/services/einvoiceapplication/api/InvoiceAPI/InvoiceWS/cancelTransactionInvoice")
    fun cancelTransactionInvoice(
        @Field("supplierTaxCode") supplierTaxCode: String?,
        @Field("invoiceNo") invoiceNo: String,
        @Field("strIssueDate") strIssueDate: String,
        @Field("additionalReferenceDesc") additionalReferenceDesc: String?,
        @Field("reasonDelete") reasonDelete: String,
        @Field("additionalReferenceDate") additionalReferenceDate: String?
    ): Call<CancelTransactionInvoice>

    /**
     * A null query drops that parameter; page and size are Ints, so they always appear in the URL.
     */
    @GET("/services/companyinfo/api/_search/companies")
    fun getCompanies(
        @Query("query") query: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<MutableList<CompanyModel?>>

    /*/services/einvoiceapplication/api/invoice-ticket-pos-setting/search?page=1&size=10&sort=id,asc*/
    @GET("/services/einvoiceapplication/api/invoice-ticket-pos-setting/search")
    fun getTicketPos(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String?
    ): Call<InvoiceTicketPos>


    /**
     * The body goes out exactly as the caller built it; the converter only parses the
     * CreateInvoice reply.
     */
    @POST("/services/einvoiceapplication/api/invoice-ticket-pos-setting/create-or-update")
    fun createOrUpdateInvoiceDraft(@Body requestBody: RequestBody
    ):Call<CreateInvoice>

    /**
     * ids travels as a single query value, so any list of ids must already be formatted into this
     * one string.
     */
    @DELETE("/services/einvoiceapplication/api/invoice-ticket-pos-setting/delete")
    fun deleteTicket(@Query(value = "ids") ids: String):Call<CreateInvoice>

    /*/services/einvoiceapplication/api/mbmms/createQrCode*/
    @GET("services/einvoiceapplication/api/mbmms/createQrCode")
    fun getTextQRCodePayment(
        @Query("tenantTaxCode") tenantTaxCode: String?,
        @Query("transactionUuid") transactionUuid: String?
    ): Call<ResponseQRCodeMB>

    /**
     * taxCode is URL-encoded into the path, so a slash becomes %2F; a null value makes Retrofit
     * throw when the request is built instead of sending anything.
     */
    @GET("/services/einvoiceapplication/api/InvoiceAPI/InvoiceUtilsWS/getTenantBranchInfo/{taxCode}")
    fun getTenantBranchInfo(
        @Path("taxCode") taxCode: String?
    ): Call<GetTenantBranchInfo>

    /**
     * Uses the same path rules and response type as getTenantBranchInfo, at a different endpoint.
     */
    @GET("/services/einvoiceapplication/api/InvoiceAPI/InvoiceUtilsWS/getTenantBranchInfoV2/{taxCode}")
    fun getTenantBranchInfoV2(
        @Path("taxCode") taxCode: String?
    ): Call<GetTenantBranchInfo>

    /**
     * A null requestBody or a null tax makes Retrofit throw an IllegalArgumentException when the
     * request is built.
     */
    @POST("/services/einvoiceapplication/api/InvoiceAPI/InvoiceWS/createInvoice/{tax}")
    fun createInvoice(
        @Path("tax") tax: String?,
        @Body requestBody: RequestBody?
    ): Call<ReleaseInvoice>

    /**
     * Takes the same tax and body as createInvoice but parses the reply as
     * GetInvoiceRepresentationFile.
     */
    @POST("/services/einvoiceapplication/api/InvoiceAPI/InvoiceUtilsWS/createInvoiceDraftPreview/{tax}")
    fun createInvoiceDraftPreview(
        @Path("tax") tax: String?,
        @Body requestBody: RequestBody?
    ): Call<GetInvoiceRepresentationFile>

    /**
     * Shares createInvoice's parameters and ReleaseInvoice reply, differing only in the endpoint
     * path.
     */
    @POST("/services/einvoiceapplication/api/InvoiceAPI/InvoiceWS/createInvoiceQrCode/{tax}")
    fun createInvoiceQrCode(
        @Path("tax") tax: String?,
        @Body requestBody: RequestBody?
    ): Call<ReleaseInvoice>
    /**
     * There are no path or query values, so everything the server receives is inside requestBody.
     */
    @POST("/services/einvoiceapplication/api/InvoiceAPI/InvoiceUtilsWS/getProvidesStatusUsingInvoice")
    fun providesStatusUsingInvoice(@Body requestBody: RequestBody?): Call<ProvidesStatusUsingInvoice>

    /**
     * Both queries are optional; a null value is simply left out of the URL.
     */
    @GET("/services/einvoiceapplication/api/InvoiceAPI/InvoiceUtilsWS/getCustomFields")
    fun getCustomFields(
        @Query("taxCode") taxCode: String?,
        @Query("templateCode") templateCode: String?
    ): Call<GetCustomField>

    /**
     * active is an Int and is always sent; info is left out when null.
     */
    @GET("/services/einvoiceapplication/api/customer/search-by-info")
    fun getInfoAccordingToMST(
        @Query("info") info: String?,
        @Query("active") active: Int
    ): Call<InfoAccordingToMST>

    /**
     * This is the only PUT; its reply is parsed into ScanQrCodeModel from the UI package rather
     * than a data.remote model.
     */
    @PUT("/services/einvoiceapplication/api/InvoiceAPI/InvoiceUtilsWS/updateInvoiceScanQrcode")
    fun updateInvoiceScanQrcode(@Body requestBody: RequestBody?): Call<ScanQrCodeModel>

    /*/services/einvoiceapplication/api/InvoiceAPI/InvoiceUtilsWS/getInvoiceTemplates*/
    @POST("/services/einvoiceapplication/api/InvoiceAPI/InvoiceUtilsWS/getInvoiceTemplates")
    fun getInvoiceTemplates(@Body requestBody: RequestBody?)
            : Call<GetInvoiceTemplates>

    /**
     * POSTs requestBody and parses the reply into the generic ResponseModel.
     */
    @POST("/services/einvoiceapplication/api/InvoiceAPI/InvoiceUtilsWS/sendEmailToCustomer")
    fun getEmailCustomer(@Body requestBody: RequestBody?): Call<ResponseModel>

    /**
     * A null body fails when the request is built; otherwise the reply becomes
     * UpdatePaymentPosResponse.
     */
    @POST("/services/einvoiceapplication/api/InvoiceAPI/InvoiceUtilsWS/updatePaymentPos")
    fun updatePaymentPos(@Body requestBody: RequestBody?): Call<UpdatePaymentPosResponse>

    /*services/einvoiceapplication/api/app-params/get-app-params-by-partype*/
    @GET("services/einvoiceapplication/api/app-params/get-app-params-by-partype")
    fun getAppParamsByPartype(@Query("parType") parType: String?): Call<ParamsByPartype>
    /**
     * The leading slash resolves against the host root of whichever base URL the service was built
     * with, so the BaseApiHelper factory used decides which server receives the login.
     */
    @POST("/auth/login")
    fun login(@Body requestBody: RequestBody?): Call<Login>
    /**
     * The reply type comes from the same package as the ResponseDetectPlate that
     * getValueLicensePlatesAndDayIn returns.
     */
    @GET("/services/einvoiceapplication/api/InvoiceAPI/InvoiceUtilsWS/OC/{taxCode}")
    fun getTokenAI(@Path("taxCode") taxCode: String?): Call<ResponseGetTokenDetectPlate>

    /**
     * Multipart POST: filePart is added as given, with its own name and headers, and token becomes
     * a part named token; Retrofit skips either part when it is null.
     */
    @Multipart
    @POST("/plate/detect_plate")
    fun getValueLicensePlatesAndDayIn(
        @Part filePart: MultipartBody.Part?,
        @Part("token") token: RequestBody?
    ): Call<ResponseDetectPlate>

    /*/services/einvoiceapplication/api/InvoiceAPI/InvoiceUtilsWS/getQRScanInfo/{supplierTaxCode}*/
    @POST("/services/einvoiceapplication/api/InvoiceAPI/InvoiceUtilsWS/getQRScanInfo/{supplierTaxCode}")
    fun getQRScanInfo(
        @Path("supplierTaxCode") supplierTaxCode: String?,
        @Body requestBody: RequestBody?
    ): Call<QRScanInfoResponse>
}
