/*
 * Pairs a category with an optional subcategory, which is null when absent.
 */
package app.support

data class ThreadCategoryPath(
    val category: String,
    val subcategory: String?,
)
