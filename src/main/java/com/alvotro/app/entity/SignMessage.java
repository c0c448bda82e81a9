package com.alvotro.app.entity;

/**
 * EventBus event posted after a successful sign-in ("isSigned"); the discover tab hides its dot.
 */
public class SignMessage {
    private final String message;

    /**
     * Immutable; receivers read the text only through getMessage.
     */
    public SignMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
