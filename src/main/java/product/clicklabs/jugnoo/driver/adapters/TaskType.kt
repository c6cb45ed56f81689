/*
 * Names three task states, each tied to integer codes 0–2.
 */
package product.clicklabs.jugnoo.driver.adapters

enum class TaskType(val i: Int) {
    PENDING(0), SUCCESS(1), FAILED(2)
}
