/*
 * Declares a class with no properties, constructor parameters or methods.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

class ExternalGpsData
