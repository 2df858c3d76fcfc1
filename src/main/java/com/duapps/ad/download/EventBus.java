/*
 * A process-wide registry that delivers events, keyed by an int type, to listeners, either on the
 * caller's thread or on one background thread. addListener and the snapshot helper both lock the
 * enum instance. Each notification iterates a copy of the listener set, so a listener added during
 * delivery only affects later events. Pipeline also uses this handler and executor to run its
 * steps.
 */
package com.duapps.ad.download;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum EventBus {

    instance;

    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * There is a single thread, so asynchronous notifications and Pipeline background steps run
     * one at a time, in the order they were submitted.
     */
    ExecutorService executor = Executors.newFixedThreadPool(1);
    private Map<String, Object> values = new ConcurrentHashMap<>();
    private SparseArray<HashSet<EventListener>> listeners = new SparseArray<>();

    public final synchronized void addListener(int eventType, EventListener listener) {
        HashSet<EventListener> list = listeners.get(eventType);
        if (list == null) {
            list = new HashSet<>();
            listeners.put(eventType, list);
        }
        // The HashSet keeps one registration per listener, so adding the same listener twice has
        // no effect. The order in which listeners are called is undefined.
        list.add(listener);
    }

    public final void notifyListeners(int eventType, String virtualId, Object eventData) {
        HashSet<EventListener> list = copyOfListeners(eventType);
        if (list != null && list.size() > 0) {
            for (EventListener l : list) {
                // The boolean returned by onEvent is ignored.
                l.onEvent(eventType, virtualId, eventData);
            }
        }
    }

    public final void notifyListenersAsync(final int eventType, final String virtualId,
                                           final Object eventData) {
        // The snapshot is taken at call time, so a listener added after this call does not receive
        // this event.
        final HashSet<EventListener> list = copyOfListeners(eventType);
        if (list != null && list.size() > 0) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    for (EventListener l : list) {
                        l.onEvent(eventType, virtualId, eventData);
                    }
                }
            });
        }
    }

    /**
     * A copy of the event type's listeners, taken under the lock that addListener holds, so that a
     * listener added meanwhile on another thread does not break the iteration.
     */
    private synchronized HashSet<EventListener> copyOfListeners(int eventType) {
        HashSet<EventListener> list = listeners.get(eventType);
        return list == null ? null : new HashSet<>(list);
    }

    public interface EventListener {
        boolean onEvent(int eventType, String virtualId, Object eventData);
    }

    public static final class EventParams {
        public boolean resumable;
        public boolean completed;
        public int startOffset;
        public int endOffset;
        public float progress;
        public Object tag;
        public Object payload;

        public EventParams(boolean resumable, boolean completed, int startOffset, int endOffset, float progress, Object tag) {
            this.resumable = resumable;
            this.completed = completed;
            this.startOffset = startOffset;
            this.endOffset = endOffset;
            this.progress = progress;
            this.tag = tag;
        }

        /**
         * With this constructor, the offsets and progress stay at 0.
         */
        public EventParams(boolean resumable, boolean completed, Object tag) {
            this.resumable = resumable;
            this.completed = completed;
            this.payload = null;
            this.tag = tag;
        }
    }
}
