package app.ui.chart

/** One bar of the earnings chart: the day it stands for and its amount. */
data class BarItem(val label: String, val value: Double)
