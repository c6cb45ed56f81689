package app.ride3

data class RydeDistanceCalculator(
    val rydeId : String,
    val startLat : Double,
    val startLng : Double,
    var distance : Double,
    val timeStamp: Long
){
    /**
     * Mutable counter that starts at zero and is not part of the data class equality, copy or
     * toString.
     */
    var index : Int = 0
}
