// Stand-in for Firebase's InstanceIdResult: the id of this app instance.
package com.google.firebase.iid;

public final class InstanceIdResult {
    private final String id;

    InstanceIdResult(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
