package com.example.myapplication.database

import N2.G_2

/**
 * Room-style database base with no members of its own.
 */
abstract class DirectionsPathDatabase : G_2() {

}
