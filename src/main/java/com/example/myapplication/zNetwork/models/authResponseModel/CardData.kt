/*
 * Holds a saved payment card's id, last four digits and brand.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.example.myapplication.zNetwork.models.BaseResponseModel

data class CardData(
	val id : Int,
	val last_4 : String,
	val brand : String,
) : BaseResponseModel()
