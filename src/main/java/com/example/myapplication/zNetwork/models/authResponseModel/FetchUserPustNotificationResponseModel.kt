/*
 * Holds a flag, a PushNotification list and a total count on top of BaseResponseModel; none is
 * nullable or defaulted.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.example.myapplication.zNetwork.models.BaseResponseModel

class FetchUserPustNotificationResponseModel(val flag: Int,
                                             val pushes: List<PushNotification>,
                                             val total: Int
) : BaseResponseModel()
