/*
 * Declares an empty response model class with no fields or behavior.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

class DeleteCardResponse {

    }
