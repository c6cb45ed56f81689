package com.google.common.util.concurrent

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.example.myapplication.zNetwork.models.authResponseModel.Tiles
import runtime.callComposable
import androidx.compose.runtime.Composer

object v_2 {
    /** Opens the home screen once logged in; the login screens leave the back stack. */
    @JvmStatic fun p(activity: Activity) {
        val intent = Intent().setClassName(activity, "com.example.myapplication.ui.home.HomeActivity")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        activity.finish()
    }
    /** LazyColumn as compiled code calls it; the arguments left null take LazyColumn's defaults. */
    @JvmStatic fun b(
        modifier: Modifier, state: LazyListState, contentPadding: Any?, verticalArrangement: Arrangement.Vertical, horizontalAlignment: Any?,
        flingBehavior: Any?, reverseLayout: Boolean, overscroll: Any?, content: Function1<*, *>, composer: Composer, changed: Int, mask: Int,
    ) = callComposable(composer, 0) {
        @Suppress("UNCHECKED_CAST")
        LazyColumn(modifier, state, verticalArrangement = verticalArrangement, content = content as LazyListScope.() -> Unit)
    }

    /** The home tiles in a row: each tile's title and value; a tap runs [onClick] with the tile. */
    @Composable
    @JvmStatic
    fun e(tiles: List<Tiles>?, onClick: (Tiles) -> Unit, modifier: Modifier) {
        LazyRow(modifier) {
            items(tiles.orEmpty()) { tile ->
                Card(Modifier.padding(end = 8.dp).clickable { onClick(tile) }) {
                    Column(Modifier.padding(8.dp)) {
                        Text(tile.title.orEmpty(), style = MaterialTheme.typography.titleSmall)
                        Text(tile.value.orEmpty(), style = MaterialTheme.typography.titleSmall)
                    }
                }
            }
        }
    }
}
