/*
 * Stand-in for Firebase Cloud Messaging (not served). getToken() and subscribeToTopic() complete at
 * once, with a fixed local token; the topics asked for are kept, in order, for a test to read.
 * Nothing reaches a server, so no message ever arrives by itself: a message reaches a
 * FirebaseMessagingService only as an intent handed to that service.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseMessaging {
    /** The token this stand-in hands out. */
    public static final String TOKEN = "local-stand-in-token";

    private static FirebaseMessaging instance;
    private final List<String> topics = new ArrayList<>();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(TOKEN);
    }

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (topics) {
            // Any string is kept as given; the SDK strips a leading /topics/ and rejects names
            // outside its allowed characters.
            topics.add(topic);
        }
        return Tasks.forResult(null);
    }

    /** Test hook (no such member in the real SDK): the topics subscribed to so far, in order. */
    public List<String> getSubscribedTopicsForTest() {
        synchronized (topics) {
            return new ArrayList<>(topics);
        }
    }
}
