package app.base

import androidx.appcompat.app.AppCompatActivity

// The activities that register the location permission launchers.
typealias LocationReceiverActivity = AppCompatActivity
