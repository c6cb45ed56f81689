/*
 * Describes one saved address parsed by Gson, with its place ID, type label and coordinates. It
 * also inherits the members of BaseResponseModel.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * isConfirmed is an Int, as in the JSON, not a Boolean. Latitude and longitude stay null when
 * their keys are absent, so readers check them before use.
 */
data class UserSavedAddresses (

	@field:SerializedName("id")
	var id: Int? = null,

	@field:SerializedName("address")
	var address: String? = null,

	@field:SerializedName("google_place_id")
	var googlePlaceId: String? = null,

	@field:SerializedName("type")
	var type: String? = null,

	@field:SerializedName("latitude")
	var latitude: Double? = null,

	@field:SerializedName("longitude")
	var longitude: Double? = null,

	@field:SerializedName("is_confirmed")
	var isConfirmed: Int? = null,

	@field:SerializedName("instructions")
	var instructions: String? = null

) : BaseResponseModel()
