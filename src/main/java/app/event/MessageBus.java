/*
 * Keeps one LiveData channel per string key in a static map. with() creates the channel on first
 * use and returns the same instance to every caller, whatever type each caller asks for.
 */
package app.event;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * In-app message bus: one LiveData channel per key. Observers added with a lifecycle owner get
 * messages posted after they start observing (and the latest one, as LiveData does).
 */
public class MessageBus {

    private static final Map<String, Channel<Object>> channels = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> Channel<T> with(String key, Class<T> type) {
        Channel<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new Channel<>();
            channels.put(key, channel);
        }
        return (Channel<T>) channel;
    }

    public static class Channel<T> extends MutableLiveData<T> {
        /** Delivers at once on the main thread, otherwise through the main looper. */
        public void post(T value) {
            // myLooper is null on threads without a looper, so those threads take the postValue
            // path.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                postValue(value);
            }
        }
    }
}
