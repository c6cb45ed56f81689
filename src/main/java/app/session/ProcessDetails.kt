/*
 * Immutable value grouping a process's identity, importance and default-process flag.
 */
package app.session

internal data class ProcessDetails(
  val processName: String,
  val pid: Int,
  val importance: Int,
  val isDefaultProcess: Boolean,
)
