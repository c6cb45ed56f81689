/*
 * Declares an empty model class with no fields or behavior.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

class CurrentRideDetails {
    }
