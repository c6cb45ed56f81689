/*
 * Collecting the repository's session flow stores each emitted value as its current session.
 */
package app.session

class SessionCollectLambda(
  val repository: SessionRepository,
) {
  suspend operator fun invoke() {
    repository.sessionFlow.collect(FlowCollectorStep(0, repository))
  }
}
