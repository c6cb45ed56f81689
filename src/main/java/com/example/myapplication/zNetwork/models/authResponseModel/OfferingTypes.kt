/*
 * Pairs an offering name with its integer type code, both nullable and read by Gson.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

data class OfferingTypes(

	@field:SerializedName("offering_name")
	var offeringName: String? = null,

	@field:SerializedName("offering_type")
	var offeringType: Int? = null
)
