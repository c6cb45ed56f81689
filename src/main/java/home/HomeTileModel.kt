/*
 * Tile kind, as an EarningStatesModel preset, paired with the tile's own text.
 */
package home

data class HomeTileModel(
    val viewType: EarningStatesModel,
    val value: String
)
