/*
 * Builds m_2 tasks from a timeout and a producer, all sharing one static pool.
 */
package app.task;

import W1.d_2;

import q4.e_2;

import s3.m_2;

public abstract class TaskFactory {
    public static final e_2 defaultPool = new e_2(9);

    public static m_2 create(int timeout, Producer producer) {
        return new m_2(new d_2(timeout), producer, defaultPool, 21, false);
    }
}
