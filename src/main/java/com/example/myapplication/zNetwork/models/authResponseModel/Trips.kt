/*
 * Holds one trip record that Gson reads from JSON, binding each property to the snake_case key
 * named in its SerializedName annotation.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Trips(

	@field:SerializedName("time")
	var time: String? = null,

	@field:SerializedName("date")
	var date: String? = null,

	@field:SerializedName("earning")
	var earning: Double? = null,

	@field:SerializedName("collect_cash")
	var collectCash: Int? = null,

	@field:SerializedName("type")
	var type: Int? = null,

	@field:SerializedName("status")
	var status: String? = null,

	@field:SerializedName("currency")
	var currency: String? = null,

	@field:SerializedName("currency_symbol")
	var currencySymbol: String? = null,

	@field:SerializedName("region_name")
	var regionName: String? = null,

	@field:SerializedName("extras")
	var extras: Extras? = Extras(),

	@field:SerializedName("sort_time")
	var sortTime: String? = null

)
