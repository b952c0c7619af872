package com.raldevia.kuna.models;

/**
 * What a recording shows, taken from its description: the server's image label, e.g. "Person
 * detected". Holds the label as given; an absent label gives an empty event.
 */
public class Event {

    private final String label;

    public Event(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEmpty() {
        return label == null || label.isEmpty();
    }

    @Override
    public String toString() {
        // When the event is built from a null label, this returns null rather than a string.
        return label;
    }
}
