package com.example.myapplication.zNetwork.models.authResponseModel

import json.JsonFieldName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Every field is nullable with a null default, so a payload missing any key still builds; JSON
 * names map "product_type" onto productType.
 */
data class SubscriptionBenefits(
    @JsonFieldName("title") var title: String? = null,
    @JsonFieldName("description") var description: String? = null,
    @JsonFieldName("product_type") var productType: Int? = null,
    @JsonFieldName("priority") var priority: Int? = null
) : BaseResponseModel()
