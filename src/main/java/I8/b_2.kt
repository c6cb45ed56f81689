package I8

typealias b_2 = com.google.gson.annotations.SerializedName
