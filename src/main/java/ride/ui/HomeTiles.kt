/*
 * Renders home tiles as a lazily composed horizontal row of clickable cards, each showing two
 * lines of text.
 */
package ride.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.myapplication.zNetwork.models.authResponseModel.Tiles

object HomeTiles {
    /** The home tiles in a row: each tile's title and value; a tap runs [onClick] with the tile. */
    @Composable
    @JvmStatic
    fun TilesRow(tiles: List<Tiles>?, onClick: (Tiles) -> Unit, modifier: Modifier) {
        LazyRow(modifier) {
            // orEmpty turns a null tiles list into an empty row instead of a failure; the whole
            // card is the tap target.
            items(tiles.orEmpty()) { tile ->
                Card(Modifier.padding(end = 8.dp).clickable { onClick(tile) }) {
                    Column(Modifier.padding(8.dp)) {
                        // A null title or value becomes an empty string, so every card keeps its
                        // two-line layout.
                        Text(tile.title.orEmpty(), style = MaterialTheme.typography.titleSmall)
                        Text(tile.value.orEmpty(), style = MaterialTheme.typography.titleSmall)
                    }
                }
            }
        }
    }
}
