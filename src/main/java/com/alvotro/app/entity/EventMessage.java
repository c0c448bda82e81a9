package com.alvotro.app.entity;

/**
 * EventBus event a web page's bridge posts when it is done (a status or the page url).
 */
public class EventMessage {
    /**
     * There is no getter, so receivers can match on the event type only.
     */
    private final String message;

    public EventMessage(String message) {
        this.message = message;
    }
}
