/*
 * Request body for checking document status, sending an access token plus two flag fields with
 * preset string values.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Defaults apply only when a caller omits the argument; loginDocuments starts as "3",
 * brandingImage as "0", and passing null replaces either.
 */
data class VerifyDocumentStatus constructor(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("login_documents")
    var loginDocuments: String? = "3",
    @SerializedName("branding_image")
    var brandingImage: String? = "0"
) : BaseRequestModel()
