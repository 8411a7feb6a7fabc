package com.belsaro.ui.utils;

public final class Event {
    public final Object content;
    public boolean handled;

    public Event(Object content) {
        this.content = content;
    }

    /**
     * Returns content only on the first call; later calls return null, as does null content.
     */
    public final Object getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    @Override
    public final String toString() {
        return "Event(" + content + ")";
    }
}
