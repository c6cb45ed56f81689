/*
 * Carries the reloaded user profile that Gson parses from the server response, mapping each
 * snake_case key to a mutable nullable property, and inherits the shared fields of
 * BaseResponseModel. Every parameter has a default, so Kotlin emits a no-argument constructor.
 * Keys missing from the JSON therefore keep their defaults: null for scalars, and fresh empty
 * UserAddnInfo and Profile objects for the nested parts.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * The properties are var, so callers can change a parsed instance in place. The generated equals
 * and hashCode compare only these constructor properties, not inherited fields.
 */
data class ReloadUserProfileResponseModel (

    @SerializedName ("flag")                     var flag                  : Int?           = null,
    @SerializedName ("user_name")                var userName              : String?        = null,
    @SerializedName ("user_email")               var userEmail             : String?        = null,
    @SerializedName ("user_image")               var userImage             : String?        = null,
    @SerializedName ("email_verification_status")var emailVerificationStatus : Int?           = null,
    @SerializedName ("phone_no")                 var phoneNo               : String?        = null,
    @SerializedName ("country_code")             var countryCode           : String?        = null,
    @SerializedName ("gender")                   var gender                : Int?           = null,
    @SerializedName ("date_of_birth")            var dateOfBirth           : String?        = null,
    @SerializedName ("user_addn_info")           var userAddnInfo          : UserAddnInfo?  = UserAddnInfo(),
    @SerializedName ("profile")                  var profile               : Profile?       = Profile()

)
    : BaseResponseModel()
