package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2

/**
 * Both fields are nullable; an unknown or missing offering_type yields null.
 */
data class OfferingTypes(

	@field:b_2("offering_name")
	var offeringName: String? = null,

	@field:b_2("offering_type")
	var offeringType: Int? = null
)
