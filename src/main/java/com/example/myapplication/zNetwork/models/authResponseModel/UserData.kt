/*
 * Carries a user's profile as Gson parses it from JSON, with each property bound to the snake_case
 * key in its SerializedName annotation.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key absent from the JSON leaves that
 * property null.
 */
data class UserData (

	@field:SerializedName("user_id")
	var userId: Int? = null,

	@field:SerializedName("user_name")
	var userName: String? = null,

	@field:SerializedName("phone_no")
	var phoneNo: String? = null,

	@field:SerializedName("user_image")
	var userImage: String? = null,

	@field:SerializedName("user_rating")
	var userRating: Double? = null,

	@field:SerializedName("mivevex_balance")
	var mivevexBalance: Double? = null,

	@field:SerializedName("address")
	var address: String? = null,

	@field:SerializedName("customer_verification_status")
	var customerVerificationStatus: Int? = null
)
