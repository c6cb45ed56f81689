/*
 * Implemented by types that can hand out a Spec.
 */
package app.task;

public interface HasSpec {
    Spec getSpec();
}
