/*
 * Wraps a single access token in its own request object.
 */
package com.example.myapplication.zNetwork.models.authRequestModel

data class AccessTokenRequest(val access_token: String)
