/*
 * Gson model for one banner entry, binding each JSON key to a backing field through field-targeted
 * SerializedName. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor, and keys missing from the JSON keep these defaults.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null except numRides and totalNumRides, which are
 * non-null Ints defaulting to 0 and 1.
 */
data class Banners(
    @field:SerializedName("id") var id: Int? = null,
    @field:SerializedName("title") var title: String? = null,
    @field:SerializedName("description") var description: String? = null,
    @field:SerializedName("type") var type: Int? = null,
    @field:SerializedName("image_url") var imageUrl: String? = null,
    @field:SerializedName("video_url") var videoUrl: String? = null,
    @field:SerializedName("text_color") var textColor: String? = null,
    @field:SerializedName("deep_link") var deepLink: Int? = null,
    @field:SerializedName("deep_link_text") var deepLinkText: String? = null,
    @field:SerializedName("city_id") var cityId: Int? = null,
    @field:SerializedName("operator_id") var operatorId: Int? = null,
    @field:SerializedName("num_rides") var numRides: Int = 0,
    @field:SerializedName("total_num_rides") var totalNumRides: Int = 1,
    @field:SerializedName("subtitle") var subtitle: String? = null,
    @field:SerializedName("banner_order") var bannerOrder: Int? = null,
)
