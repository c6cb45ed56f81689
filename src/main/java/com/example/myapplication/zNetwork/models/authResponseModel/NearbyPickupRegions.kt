/*
 * Declares a class with no properties, so it carries no data.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

class NearbyPickupRegions (

)
