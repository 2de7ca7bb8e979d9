package com.ralvitix.saffal.jobsearch.utils;

import androidx.lifecycle.Observer;

/**
 * An Observer of Events that passes on each event's content only if it has not been handled
 * yet, so the content reaches one observer once.
 */
public class EventObserver<T> implements Observer<Event<T>> {

    private final OnEventChanged<T> onEventChanged;

    public EventObserver(OnEventChanged<T> onEventChanged) {
        this.onEventChanged = onEventChanged;
    }

    @Override
    public void onChanged(Event<T> event) {
        if (event != null) {
            T content = event.getContentIfNotHandled();
            if (content != null) {
                onEventChanged.onUnhandledContent(content);
            }
        }
    }
}
