/*
 * Extends ArrayList so that an optional listener is called after add(T), add(int, T),
 * remove(Object) and remove(int), with true for adds and false for removes. Other mutators such as
 * addAll, set and clear are not overridden and send no notice.
 */
package obvalin.structure;

import java.util.ArrayList;

public class ResponsiveList<T> extends ArrayList<T> {

    private Listener listener;

    @Override
    public void add(int index, T element) {
        // Like the other overrides, add(int, T) notifies the listener after the element is
        // inserted.
        super.add(index, element);

        if (listener != null)
            listener.onListChanged(true);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean remove(Object o) {
        // The listener is told false even when o was not in the list and result is false.
        boolean result = super.remove(o);
        if (listener != null)
            listener.onListChanged(false);
        return result;
    }

    @Override
    public boolean add(T t) {
        boolean result = super.add(t);
        if (listener != null)
            listener.onListChanged(true);
        return result;
    }

    @Override
    public T remove(int index) {
        T result = super.remove(index);
        // Removing by index reports false, as remove(Object) does.
        if (listener != null)
            listener.onListChanged(false);
        return result;
    }

    public interface Listener {
        void onListChanged(boolean added);
    }
}
