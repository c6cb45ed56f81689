/*
 * Lets Java-era and Kotlin models share one response base class.
 */
package product.clicklabs.jugnoo.driver.ui.models

typealias FeedCommonResponse = FeedCommonResponseKotlin
