package jsonmapping

typealias JsonFieldName = com.google.gson.annotations.SerializedName
