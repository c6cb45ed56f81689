/*
 * Gson model for one boundary record holding an id, a role string and a WKT string.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Keep stops shrinking from removing or renaming these fields, which Gson reads by reflection.
 */
@Keep
data class Boundaries(
    @field:SerializedName("boundary_id") var boundaryId: Int? = null,
    @field:SerializedName("boundary_role") var boundaryRole: String? = null,
    @field:SerializedName("boundary_wkt") var boundaryWkt: String? = null,
)
