package com.example.myapplication.zNetwork.models.authResponseModel

/**
 * Hands out one shared Banners instance, so any caller mutating its var fields changes it for
 * every later caller.
 */
object DummyTilesValues {

    // Placeholder banner; every other field keeps its default value.
    private val Banner = Banners(
        title = "Acme promo",
        subtitle = "hello there hello there hello there",
        bannerOrder = 10,
        id = 20
    )


    fun getBanner(): Banners {
        return Banner
    }


}
