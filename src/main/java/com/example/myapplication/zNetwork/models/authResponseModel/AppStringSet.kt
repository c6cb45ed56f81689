/*
 * Adds no fields, so it carries only what BaseResponseModel defines.
 */
package com.example.myapplication.zNetwork.models.authResponseModel

import com.example.myapplication.zNetwork.models.BaseResponseModel

class AppStringSet : BaseResponseModel()
