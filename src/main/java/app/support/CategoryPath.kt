/*
 * Holds a category name and an optional subcategory name, and prints both in data-class form.
 */
package app.support

data class CategoryPath(val category: String, val subcategory: String?) {
    override fun toString(): String {
        return "CategoryPath(category=$category, subcategory=$subcategory)"
    }
}
