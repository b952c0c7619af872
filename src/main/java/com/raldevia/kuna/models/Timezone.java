package com.raldevia.kuna.models;

/**
 * A time zone the user can pick for a camera, stored by its tz database name
 * (e.g. "America/New_York").
 */
public class Timezone {

    /**
     * Null until the row is inserted. TimezoneDao then copies the assigned rowid in.
     */
    private Long id;

    private String name;

    public Timezone() {
    }

    public Timezone(final Long id) {
        this.id = id;
    }

    public Timezone(final Long id, final String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns the name, or null when none is set. Anything that shows the object as text shows
        // the name.
        return name;
    }

}
