/*
 * Holds one vehicle detail: a mutable name and an optional value.
 */
package product.clicklabs.jugnoo.driver.adapters

class VehicleDetail(var name: String, var value: String?)
