/*
 * Ashley-style signal that keeps its own SnapshotArray of listeners and calls each one with this
 * signal and the dispatched object.
 */
package signal;

import com.badlogic.ashley.signals.Listener;
import com.badlogic.gdx.utils.SnapshotArray;

public class Signal<T> extends com.badlogic.ashley.signals.Signal<T> {
    private SnapshotArray<Listener<T>> listeners = new SnapshotArray<Listener<T>>();

    public void dispatch(T object) {
        // begin() freezes a snapshot, so listeners added or removed during a dispatch only take
        // effect after end().
        Object[] items = listeners.begin();
        int n = listeners.size;
        for (int i = 0; i < n; i++) {
            Listener<T> listener = (Listener<T>) items[i];
            listener.receive(this, object);
        }
        listeners.end();
    }

    public void addListener(Listener<T> listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener<T> listener) {
        listeners.removeValue(listener, true);
    }

    public void clear() {
        listeners.clear();
    }
}
