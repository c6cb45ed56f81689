/*
 * Builds one fixed office-details response from constants and hands it out through getOfficeData.
 * Callers get the location, hours and legal text without parsing any JSON. JvmName names the
 * generated class, so Java code calls GetOfficeHoursResponseModelKt.getOfficeData().
 */
@file:JvmName("GetOfficeHoursResponseModelKt")

package com.example.myapplication.zNetwork.models.authResponseModel

/**
 * Created once, when the file's class is initialised. The hours list names five days and leaves
 * out Friday and Saturday.
 */
private val officeData: GetOfficeHoursResponseModel =
    GetOfficeHoursResponseModel(
        officeLocation = OfficeLocation(
            "",
            Coordinates(25.281916, 51.500594),
            "Example Plaza, 2nd floor, office # 100, Sample District."
        ),
        officeHours = arrayListOf(
            OfficeHour("Monday", "09:00 AM", "03:00 PM"),
            OfficeHour("Tuesday", "09:00 AM", "03:00 PM"),
            OfficeHour("Wednesday", "09:00 AM", "03:00 PM"),
            OfficeHour("Thursday", "09:00 AM", "03:00 PM"),
            OfficeHour("Sunday", "09:00 AM", "03:00 PM"),
        ),
        legal = Legal(
            null,
            "Acme Transit is a Qatar base ride service created to address both the needs of riders and drivers in today's transportation climate. For riders, we boast more affordable riding without a compromise in quality, direct customer support, more discounts, and offers than our competitors. For drivers, we offer high payouts and driver's aid to keep everyone happy.\nAs we look towards the future, we intend to provide more on-demand riding options for Qatar while maintaining our core value of \"fareness for everyone."
        ),
    )

/**
 * Returns the same instance on every call rather than a copy.
 */
fun getOfficeData() = officeData
