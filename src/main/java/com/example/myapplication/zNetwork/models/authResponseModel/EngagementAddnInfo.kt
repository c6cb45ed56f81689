/*
 * Holds one non-nullable Int, temp_corporate_user, without any SerializedName annotation.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

data class EngagementAddnInfo(
    val temp_corporate_user: Int
)
