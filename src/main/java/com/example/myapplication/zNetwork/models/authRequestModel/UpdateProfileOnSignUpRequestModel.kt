package com.example.myapplication.zNetwork.models.authRequestModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseRequestModel

/**
 * Request body for completing a profile during sign-up; each property is sent under the wire name
 * in its SerializedName annotation. All fields may be null, but city defaults to 0 and
 * vehicleStatus to "Rented", so callers that skip them still send those values.
 */
data class UpdateProfileOnSignUpRequestModel(
    @SerializedName("alt_phone_no") var altPhoneNo: String? = null,
    @SerializedName("access_token") var accessToken: String? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("client_id") var clientId: String? = null,
    @SerializedName("city") var city: Int? = 0,
    @SerializedName("device_rooted") var deviceRooted: Int? = null,
    @SerializedName("device_token") var deviceToken: String? = null,
    @SerializedName("fleet_id") var fleetId: Int? = null,
    @SerializedName("referral_code") var referral_code: String? = null,
    @SerializedName("gender") var gender: Int? = null,
    @SerializedName("user_name") var userName: String? = null,
    @SerializedName("latitude") var latitude: Double? = null,
    @SerializedName("vehicle_status") var vehicleStatus: String? = "Rented",
    @SerializedName("unique_device_id") var uniqueDeviceId: String? = null,
    @SerializedName("longitude") var longitude: Double? = null,
    @SerializedName("region_id") var regionId: Int? = null,
    @SerializedName("vehicle_type") var vehicleType: Int? = null,
    @SerializedName("offering_type") var offeringType: Int? = null,
    @SerializedName("updated_user_email") var updatedUserEmail: String? = null
) : BaseRequestModel()
