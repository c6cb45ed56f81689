package serialization

typealias JsonFieldName = com.google.gson.annotations.SerializedName
