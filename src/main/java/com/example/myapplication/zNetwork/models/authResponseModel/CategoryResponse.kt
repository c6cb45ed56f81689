/*
 * Wraps the category list with flag and status codes.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import androidx.annotation.Keep

/**
 * Keep prevents code shrinking from removing or renaming this class.
 */
@Keep
data class CategoryResponse(
	val flag: Int,
	val status: Int,
	val categories: List<Category>? = null
)
