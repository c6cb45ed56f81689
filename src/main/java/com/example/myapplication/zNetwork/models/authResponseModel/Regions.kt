package com.example.myapplication.zNetwork.models.authResponseModel

import com.google.gson.annotations.SerializedName
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Each field is bound to the JSON key in its SerializedName annotation, so renaming a property is safe but
 * changing a key string breaks parsing of that value. Scalars default to null when a key is
 * absent, so callers must handle null rather than assume zero. Images and OfferTexts default to
 * empty objects and the lists to empty ArrayLists, so code can read or iterate them without null
 * checks when the payload omits them. Flags such as showFareEstimate and fareMandatory are Ints,
 * not Booleans, and are passed through as sent.
 */
data class Regions(
    @field:SerializedName("region_id")
    var regionId: Int? = null,

    @field:SerializedName("operator_id")
    var operatorId: Int? = null,

    @field:SerializedName("region_name")
    var regionName: String? = null,

    @field:SerializedName("vehicle_type")
    var vehicleType: Int? = null,

    @field:SerializedName("icon_set")
    var iconSet: String? = null,

    @field:SerializedName("ride_type")
    var rideType: Int? = null,

    @field:SerializedName("images")
    var images: Images? = Images(),

    @field:SerializedName("max_people")
    var maxPeople: Int? = null,

    @field:SerializedName("vehicle_properties")
    var vehicleProperties: String? = null,

    @field:SerializedName("destination_mandatory")
    var destinationMandatory: Int? = null,

    @field:SerializedName("deepindex")
    var deepindex: Int? = null,

    @field:SerializedName("offer_texts")
    var offerTexts: OfferTexts? = OfferTexts(),

    @field:SerializedName("customer_fare_factor")
    var customerFareFactor: Int? = null,

    @field:SerializedName("driver_fare_factor")
    var driverFareFactor: Int? = null,

    @field:SerializedName("priority_tip_category")
    var priorityTipCategory: Int? = null,

    @field:SerializedName("show_fare_estimate")
    var showFareEstimate: Int? = null,

    @field:SerializedName("reverse_bidding_enabled")
    var reverseBiddingEnabled: Int? = null,

    @field:SerializedName("applicable_gender")
    var applicableGender: Int? = null,

    @field:SerializedName("packages")
    var packages: ArrayList<String> = ArrayList(),

    @field:SerializedName("fare_mandatory")
    var fareMandatory: Int? = null,

    @field:SerializedName("vehicle_services")
    var vehicleServices: ArrayList<String> = ArrayList(),

    @field:SerializedName("instructions")
    var instructions: ArrayList<String> = ArrayList(),

    @field:SerializedName("stations")
    var stations: ArrayList<String> = ArrayList(),

    @field:SerializedName("restricted_payment_modes")
    var restrictedPaymentModes: ArrayList<Int> = ArrayList(),

    @field:SerializedName("customer_notes_enabled")
    var customerNotesEnabled: Int? = null,

    @field:SerializedName("restricted_corporates")
    var restrictedCorporates: ArrayList<String> = ArrayList(),

    @field:SerializedName("disclaimer_text")
    var disclaimerText: String? = null,

    @field:SerializedName("multiple_destinations_enabled")
    var multipleDestinationsEnabled: Int? = null,

    @field:SerializedName("auto_initiate_voip_and_restart_dispatcher")
    var autoInitiateVoipAndRestartDispatcher: Int? = null,

    @field:SerializedName("eta")
    var eta: Int? = null,

    @field:SerializedName("region_fare")
    var regionFare: RideFare? = null,

    @field:SerializedName("distance")
    var distance: Double? = null,
) : BaseResponseModel()
