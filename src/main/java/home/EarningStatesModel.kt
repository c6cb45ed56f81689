/*
 * Text plus drawable and colour resource ids, where only the text is mutable.
 */
package home

data class EarningStatesModel(
    var value: String,
    val iconId: Int,
    val color: Int
)
