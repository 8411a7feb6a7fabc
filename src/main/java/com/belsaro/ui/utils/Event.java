/*
 * Wraps a value so it is handed out at most once; every read after the first returns null.
 */
package com.belsaro.ui.utils;

public final class Event<T> {
    public final T content;
    public boolean handled;

    public Event(T content) {
        this.content = content;
    }

    public final T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        // The flag is set before returning, so a second call gets null even though content is
        // unchanged.
        handled = true;
        return content;
    }

    @Override
    public final String toString() {
        return "Event(" + content + ")";
    }
}
