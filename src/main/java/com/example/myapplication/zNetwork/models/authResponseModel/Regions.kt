package com.example.myapplication.zNetwork.models.authResponseModel

import I8.b_2
import com.example.myapplication.zNetwork.models.BaseResponseModel

/**
 * Each field is bound to the JSON key in its b_2 annotation, so renaming a property is safe but
 * changing a key string breaks parsing of that value. Scalars default to null when a key is
 * absent, so callers must handle null rather than assume zero. Images and OfferTexts default to
 * empty objects and the lists to empty ArrayLists, so code can read or iterate them without null
 * checks when the payload omits them. Flags such as showFareEstimate and fareMandatory are Ints,
 * not Booleans, and are passed through as sent.
 */
data class Regions(
    @field:b_2("region_id")
    var regionId: Int? = null,

    @field:b_2("operator_id")
    var operatorId: Int? = null,

    @field:b_2("region_name")
    var regionName: String? = null,

    @field:b_2("vehicle_type")
    var vehicleType: Int? = null,

    @field:b_2("icon_set")
    var iconSet: String? = null,

    @field:b_2("ride_type")
    var rideType: Int? = null,

    @field:b_2("images")
    var images: Images? = Images(),

    @field:b_2("max_people")
    var maxPeople: Int? = null,

    @field:b_2("vehicle_properties")
    var vehicleProperties: String? = null,

    @field:b_2("destination_mandatory")
    var destinationMandatory: Int? = null,

    @field:b_2("deepindex")
    var deepindex: Int? = null,

    @field:b_2("offer_texts")
    var offerTexts: OfferTexts? = OfferTexts(),

    @field:b_2("customer_fare_factor")
    var customerFareFactor: Int? = null,

    @field:b_2("driver_fare_factor")
    var driverFareFactor: Int? = null,

    @field:b_2("priority_tip_category")
    var priorityTipCategory: Int? = null,

    @field:b_2("show_fare_estimate")
    var showFareEstimate: Int? = null,

    @field:b_2("reverse_bidding_enabled")
    var reverseBiddingEnabled: Int? = null,

    @field:b_2("applicable_gender")
    var applicableGender: Int? = null,

    @field:b_2("packages")
    var packages: ArrayList<String> = ArrayList(),

    @field:b_2("fare_mandatory")
    var fareMandatory: Int? = null,

    @field:b_2("vehicle_services")
    var vehicleServices: ArrayList<String> = ArrayList(),

    @field:b_2("instructions")
    var instructions: ArrayList<String> = ArrayList(),

    @field:b_2("stations")
    var stations: ArrayList<String> = ArrayList(),

    @field:b_2("restricted_payment_modes")
    var restrictedPaymentModes: ArrayList<Int> = ArrayList(),

    @field:b_2("customer_notes_enabled")
    var customerNotesEnabled: Int? = null,

    @field:b_2("restricted_corporates")
    var restrictedCorporates: ArrayList<String> = ArrayList(),

    @field:b_2("disclaimer_text")
    var disclaimerText: String? = null,

    @field:b_2("multiple_destinations_enabled")
    var multipleDestinationsEnabled: Int? = null,

    @field:b_2("auto_initiate_voip_and_restart_dispatcher")
    var autoInitiateVoipAndRestartDispatcher: Int? = null,

    @field:b_2("eta")
    var eta: Int? = null,

    @field:b_2("region_fare")
    var regionFare: RideFare? = null,

    @field:b_2("distance")
    var distance: Double? = null,
) : BaseResponseModel()
