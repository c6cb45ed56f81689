package com.example.myapplication.zNetwork.models.authRequestModel

import serialization.JsonFieldName
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Request body for completing a profile during sign-up; each property is sent under the wire name
 * in its JsonFieldName annotation. All fields may be null, but city defaults to 0 and
 * vehicleStatus to "Rented", so callers that skip them still send those values.
 */
data class UpdateProfileOnSignUpRequestModel(
    @JsonFieldName("alt_phone_no") var altPhoneNo: String? = null,
    @JsonFieldName("access_token") var accessToken: String? = null,
    @JsonFieldName("country") var country: String? = null,
    @JsonFieldName("client_id") var clientId: String? = null,
    @JsonFieldName("city") var city: Int? = 0,
    @JsonFieldName("device_rooted") var deviceRooted: Int? = null,
    @JsonFieldName("device_token") var deviceToken: String? = null,
    @JsonFieldName("fleet_id") var fleetId: Int? = null,
    @JsonFieldName("referral_code") var referral_code: String? = null,
    @JsonFieldName("gender") var gender: Int? = null,
    @JsonFieldName("user_name") var userName: String? = null,
    @JsonFieldName("latitude") var latitude: Double? = null,
    @JsonFieldName("vehicle_status") var vehicleStatus: String? = "Rented",
    @JsonFieldName("unique_device_id") var uniqueDeviceId: String? = null,
    @JsonFieldName("longitude") var longitude: Double? = null,
    @JsonFieldName("region_id") var regionId: Int? = null,
    @JsonFieldName("vehicle_type") var vehicleType: Int? = null,
    @JsonFieldName("offering_type") var offeringType: Int? = null,
    @JsonFieldName("updated_user_email") var updatedUserEmail: String? = null
) : BaseRequestModel()
