/*
 * Describes one category node with its parent, tree level, display order, user type and optional
 * children.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

data class Category(
	val category_id: Int,
	val parent_id: Int,
	val name: String,
	val description: String,
	val level: Int,
	val display_order: Int,
	val user_type: Int,
	val children: List<SubCategory>? = null
)
