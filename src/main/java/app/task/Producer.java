/*
 * Single-method supplier whose produce returns an object on demand.
 */
package app.task;

public interface Producer {
    Object produce();
}
