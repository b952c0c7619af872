package com.raldevia.kuna.models;

import com.google.gson.annotations.Expose;

/**
 * The short form of a user the server sends inside a camera (its "owner") or a share list. The
 * email is the primary key, so the same person seen through several cameras is one row.
 */
public class BasicUser {

    @Expose
    private String email;

    @Expose
    private Long id;

    @Expose
    private String url;

    @Expose
    private String firstName;

    @Expose
    private String lastName;

    @Expose
    private String updatedAt;

    public BasicUser() {
    }

    public BasicUser(final String email) {
        this.email = email;
    }

    public BasicUser(final String email, final Long id, final String url, final String firstName,
            final String lastName, final String updatedAt) {
        this.email = email;
        this.id = id;
        this.url = url;
        this.firstName = firstName;
        this.lastName = lastName;
        this.updatedAt = updatedAt;
    }

    public String getEmail() {
        return email;
    }

    public Long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public void setUpdatedAt(final String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * First and last name joined by a space; either part may be missing. Falls back to the email
     * when both are empty.
     */
    public String getFullName() {
        StringBuilder builder = new StringBuilder();
        if (firstName != null && !firstName.isEmpty()) {
            builder.append(firstName);
        }
        if (lastName != null && !lastName.isEmpty()) {
            // The space goes in only between two present parts, so a lone last name gets no
            // leading space.
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(lastName);
        }
        // For example, "Ana" and null give "Ana". With both parts null or empty the result is the
        // email, which may itself be null.
        return builder.length() > 0 ? builder.toString() : email;
    }

}
