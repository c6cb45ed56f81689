/*
 * Provides the string DataStore preferences key used for the session id.
 */
package app.session

internal object SessionIdKeys {
  val sessionIdKey: androidx.datastore.preferences.core.Preferences.Key<String> =
    androidx.datastore.preferences.core.stringPreferencesKey("session_id")
}
