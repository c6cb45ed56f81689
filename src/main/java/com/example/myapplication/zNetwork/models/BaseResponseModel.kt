package com.example.myapplication.zNetwork.models

import java.io.Serializable

/** Common parent of the response models; each one declares its own flag and message fields. */
open class BaseResponseModel : Serializable
