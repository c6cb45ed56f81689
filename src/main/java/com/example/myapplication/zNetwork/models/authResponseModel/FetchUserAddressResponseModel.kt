/*
 * Extends BaseResponseModel with a password, an id and three AddressLocal lists, each nullable, so
 * callers must check for null as well as empty.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.example.myapplication.zNetwork.models.BaseResponseModel

data class FetchUserAddressResponseModel(
    val password: String,
    val autos_user_id: Int,
    val saved_addresses: List<AddressLocal>?,
    val addresses: List<AddressLocal>?,
    val autos_addresses: List<AddressLocal>?
) : BaseResponseModel() {

}
