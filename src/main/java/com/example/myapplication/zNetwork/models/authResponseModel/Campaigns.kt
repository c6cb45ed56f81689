/*
 * Declares an empty class with no properties or methods.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

class Campaigns {
}
