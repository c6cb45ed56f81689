/*
 * Declares a class with no members, so instances carry no data.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

class UserAddnInfo {

}
