/*
 * Holds one subscription benefit read from JSON. Gson maps keys such as product_type onto
 * camelCase properties.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON leaves its
 * property null.
 */
data class SubscriptionBenefits(
    @SerializedName("title") var title: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("product_type") var productType: Int? = null,
    @SerializedName("priority") var priority: Int? = null
) : BaseResponseModel()
