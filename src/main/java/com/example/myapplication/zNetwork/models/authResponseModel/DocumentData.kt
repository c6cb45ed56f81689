package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Holds one document entry as parsed from a JSON response; each property is bound to its JSON key
 * by SerializedName on the backing field, so renaming a property does not change the wire format.
 * Every scalar defaults to null, so a missing key stays distinguishable from zero or an empty
 * string. The two lists default to fresh empty ArrayLists per instance, so callers can iterate
 * them without null checks when the key is absent.
 */
data class DocumentData(
    @field:SerializedName(value = "is_editable")
    var isEditable: Int? = null,
    @field:SerializedName(value = "driver_id")
    var driverId: String? = null,
    @field:SerializedName(value = "applicable_on_autos")
    var applicableOnAutos: Int? = null,
    @field:SerializedName(value = "applicable_on_bikes")
    var applicableOnBikes: Int? = null,
    @field:SerializedName(value = "applicable_on_mini_truck")
    var applicableOnMiniTruck: Int? = null,
    @field:SerializedName(value = "applicable_on_taxi")
    var applicableOnTaxi: Int? = null,
    @field:SerializedName(value = "applicable_on_e_rick")
    var applicableOnERick: Int? = null,
    @field:SerializedName(value = "doc_type_num")
    var docTypeNum: Int? = null,
    @field:SerializedName(value = "doc_type_text")
    var docTypeText: String? = null,
    @field:SerializedName(value = "doc_count")
    var docCount: Int? = null,
    @field:SerializedName(value = "doc_type")
    var docType: Int? = null,
    @field:SerializedName(value = "doc_requirement")
    var docRequirement: Int? = null,
    @field:SerializedName(value = "doc_status")
    var docStatus: Int? = null,
    @field:SerializedName(value = "doc_url")
    var docUrl: ArrayList<String> = arrayListOf(),
    @field:SerializedName(value = "reason")
    var reason: String? = null,
    @field:SerializedName(value = "doc_values")
    var docValues: String? = null,
    @field:SerializedName(value = "doc_keys")
    var docKeys: String? = null,
    @field:SerializedName(value = "instructions")
    var instructions: String? = null,
    @field:SerializedName(value = "gallery_restricted")
    var galleryRestricted: Int? = null,
    @field:SerializedName(value = "document_category")
    var documentCategory: Int? = null,
    @field:SerializedName(value = "driver_vehicle_mapping_id")
    var driverVehicleMappingId: String? = null,
    @field:SerializedName(value = "doc_info")
    var docInfo: ArrayList<DocInfo> = arrayListOf()
)
