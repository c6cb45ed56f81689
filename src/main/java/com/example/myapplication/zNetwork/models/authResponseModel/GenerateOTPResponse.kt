/*
 * Carries a generated-OTP reply over BaseResponseModel: a flag, a message, the OTP length, a
 * missed-call number and an Int for OTP by call.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.example.myapplication.zNetwork.models.BaseResponseModel

data class GenerateOTPResponse(val flag: Int,
                               val message: String,
                               val otp_length: Int,
                               val knowlarity_missed_call_number: String,
                               val otp_via_call_enabled: Int
): BaseResponseModel()
