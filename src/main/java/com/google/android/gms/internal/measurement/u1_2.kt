package com.google.android.gms.internal.measurement

/**
 * Named as a type by app.image (SinkBase, SourceBody; IntValue and EmptyValue off the build extend it):
 * the value an image handle yields. No stand-in member is left in it.
 */
object u1_2
