package com.google.firebase.iid;

/**
 * Stand-in for the result of an instance id fetch (push service): the id and its push token.
 */
public interface InstanceIdResult {

    String getId();

    String getToken();
}
