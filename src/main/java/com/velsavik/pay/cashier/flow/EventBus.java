package com.velsavik.pay.cashier.flow;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Named LiveData channels shared by the cashier and wallet screens. A value posted on a channel
 * reaches every observer of the same name, and a later observer still gets the last value until
 * clear() drops the channels.
 */
public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus get() {
        return INSTANCE;
    }

    public static EventBus getDefault() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> channel(String key, Class<T> type) {
        MutableLiveData<Object> data = channels.get(key);
        if (data == null) {
            data = new MutableLiveData<>();
            channels.put(key, data);
        }
        return (MutableLiveData<T>) data;
    }

    public MutableLiveData<Object> channel(String key) {
        return channel(key, Object.class);
    }

    public MutableLiveData<Object> getChannel(String key) {
        return channel(key);
    }

    public MutableLiveData<Object> get(String key) {
        return channel(key);
    }

    public <T> MutableLiveData<T> get(String key, Class<T> type) {
        return channel(key, type);
    }

    public MutableLiveData<Object> with(String key) {
        return channel(key);
    }

    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        return channel(key, type);
    }

    public MutableLiveData<Object> getLiveData(String key) {
        return channel(key);
    }

    public synchronized void clear() {
        channels.clear();
    }
}
