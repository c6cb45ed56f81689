package product.clicklabs.mivevex.driver.utils

/**
 * Holds country code, Country ISO for phone no. and phone no.
 */
class CountryCodePhoneNo(
	val countryCode : String,
	val countryIso : String,
	val phoneNo : String
)
