package json

typealias JsonFieldName = com.google.gson.annotations.SerializedName
