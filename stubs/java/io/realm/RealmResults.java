package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the Realm database (native engine not available): the objects a query found.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults(Collection<E> found) {
        super(found);
    }

    public boolean deleteAllFromRealm() {
        for (E object : new ArrayList<>(this)) {
            object.deleteFromRealm();
        }
        boolean deleted = !isEmpty();
        clear();
        return deleted;
    }
}
