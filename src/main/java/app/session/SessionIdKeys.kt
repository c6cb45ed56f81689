package app.session

internal object SessionIdKeys {
  /**
   * Preference key under which the session id string is stored.
   */
  val sessionIdKey: k2.f_2<String> = k2.f_2("session_id")
}
