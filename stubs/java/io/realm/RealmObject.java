package io.realm;

/**
 * Stand-in for the Realm database (native engine not available): base of stored objects.
 */
public abstract class RealmObject {

    transient Realm realm;

    public void deleteFromRealm() {
        if (realm != null) {
            synchronized (realm) {
                realm.objectsOf(getClass()).remove(this);
            }
            realm = null;
        }
    }
}
