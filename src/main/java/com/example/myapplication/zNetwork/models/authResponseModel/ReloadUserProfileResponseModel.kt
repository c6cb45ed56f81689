package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Only userAddnInfo and profile default to fresh objects instead of null, so reading them needs no
 * null check unless the payload sends an explicit null. The fields are var, so a caller may change
 * a parsed response in place. The common response fields come from BaseResponseModel.
 */
data class ReloadUserProfileResponseModel (

    @JsonFieldName ("flag")                     var flag                  : Int?           = null,
    @JsonFieldName ("user_name")                var userName              : String?        = null,
    @JsonFieldName ("user_email")               var userEmail             : String?        = null,
    @JsonFieldName ("user_image")               var userImage             : String?        = null,
    @JsonFieldName ("email_verification_status")var emailVerificationStatus : Int?           = null,
    @JsonFieldName ("phone_no")                 var phoneNo               : String?        = null,
    @JsonFieldName ("country_code")             var countryCode           : String?        = null,
    @JsonFieldName ("gender")                   var gender                : Int?           = null,
    @JsonFieldName ("date_of_birth")            var dateOfBirth           : String?        = null,
    @JsonFieldName ("user_addn_info")           var userAddnInfo          : UserAddnInfo?  = UserAddnInfo(),
    @JsonFieldName ("profile")                  var profile               : Profile?       = Profile()

)
    : BaseResponseModel()
