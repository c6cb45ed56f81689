package com.sydedex;

/**
 * Outcome of HippoConfig's start: a() when the user could not be registered, b() once it is.
 */
public interface HippoInitCallback {

    void a();

    void b();
}
