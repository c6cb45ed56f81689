package com.example.myapplication.zNetwork.models.authRequestModel

import I8.b_2
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Defaults "3" and "0" are sent unless a caller overrides them.
 */
data class VerifyDocumentStatus constructor(
    @b_2("access_token")
    var accessToken: String? = null,
    @b_2("login_documents")
    var loginDocuments: String? = "3",
    @b_2("branding_image")
    var brandingImage: String? = "0"
) : BaseRequestModel()
