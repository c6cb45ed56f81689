package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Realm database (its native engine can't run here): objects are kept in memory
 * per configuration, by class, for the life of the process.
 */
public class Realm {

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private static final Map<String, Map<Class<?>, List<RealmObject>>> STORES = new ConcurrentHashMap<>();
    final Map<Class<?>, List<RealmObject>> store;

    private Realm(Map<Class<?>, List<RealmObject>> store) {
        this.store = store;
    }

    public static void init(Context context) {
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(STORES.computeIfAbsent(configuration.getName(), name -> new ConcurrentHashMap<>()));
    }

    synchronized List<RealmObject> objectsOf(Class<?> type) {
        return store.computeIfAbsent(type, t -> new ArrayList<>());
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type);
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public synchronized <E extends RealmObject> E copyToRealm(E object) {
        // Returns the same object that was passed in, unlike Realm, which returns a managed copy.
        object.realm = this;
        List<RealmObject> objects = objectsOf(object.getClass());
        if (!objects.contains(object)) {
            objects.add(object);
        }
        return object;
    }

    public void executeTransactionAsync(Transaction transaction) {
        // Runs at once on the calling thread; Realm runs it on a background thread.
        transaction.execute(this);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            onError.onError(e);
            return;
        }
        onSuccess.onSuccess();
    }

    public void close() {
    }
}
