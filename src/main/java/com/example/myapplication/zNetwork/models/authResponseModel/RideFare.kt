package com.example.myapplication.zNetwork.models.authResponseModel

/**
 * A region's fare as the find-driver reply carries it; nothing reads its fields.
 */
class RideFare
