/*
 * Category record whose property names match the JSON keys directly, with no @SerializedName.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

data class SubCategory (
    val category_id: Int,
    val parent_id: Int,
    val name : String,
    val description : String,
    val level : Int,
    val display_order : Int,
    val user_type : Int
)
