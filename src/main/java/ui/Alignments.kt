package ui

import androidx.compose.ui.Alignment

/** Alignment constants under the names the decompiled code reads. */
object Alignments {
    val start = Alignment.Start
    val topStart = Alignment.TopStart
    val center = Alignment.Center
    val centerHorizontally = Alignment.CenterHorizontally
    val centerVertically = Alignment.CenterVertically
}

