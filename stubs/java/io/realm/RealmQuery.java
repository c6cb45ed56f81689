package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Stand-in for the Realm database (native engine not available): filters the stored objects of
 * one class by field values, read by reflection.
 */
public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> type;
    private final List<Object[]> conditions = new ArrayList<>();
    private String distinctField;
    private String sortField;

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new Object[]{fieldName, value});
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        conditions.add(new Object[]{fieldName, value});
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        conditions.add(new Object[]{fieldName, value});
        return this;
    }

    /** Conditions after or() form another group; an object matches when one group matches. */
    public RealmQuery<E> or() {
        conditions.add(null);
        return this;
    }

    public RealmQuery<E> distinct(String fieldName) {
        distinctField = fieldName;
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        sortField = fieldName;
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        Set<Object> seen = new HashSet<>();
        synchronized (realm) {
            for (RealmObject object : realm.objectsOf(type)) {
                if (!matches(object)) continue;
                if (distinctField != null && !seen.add(valueOf(object, distinctField))) continue;
                found.add((E) object);
            }
        }
        if (sortField != null) {
            found.sort((a, b) -> {
                Comparable x = (Comparable) valueOf(a, sortField), y = (Comparable) valueOf(b, sortField);
                return x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
            });
        }
        // The results are a snapshot of the matches at this moment; Realm's results are live and
        // follow later changes to the stored objects.
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private boolean matches(RealmObject object) {
        boolean groupMatches = true;
        for (Object[] condition : conditions) {
            if (condition == null) {
                if (groupMatches) return true;
                groupMatches = true;
            } else if (groupMatches && !Objects.equals(valueOf(object, (String) condition[0]), condition[1])) {
                groupMatches = false;
            }
        }
        return groupMatches;
    }

    private static Object valueOf(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass().getName());
    }
}
