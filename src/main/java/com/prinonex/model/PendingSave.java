package com.prinonex.model;

// Offering to save something just used to sign in somewhere, not yet answered.
public final class PendingSave {
    /**
     * Kept until the person answers; the password is held here as plain text until then.
     */
    private final String place;
    private final String username;
    private final String password;
    // What the entry will be called; may be null.
    private final String title;

    public PendingSave(String place, String username, String password, String title) {
        this.place = place;
        this.username = username;
        this.password = password;
        this.title = title;
    }

    public final String getPassword() {
        return password;
    }

    public final String getPlace() {
        return place;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUsername() {
        return username;
    }
}
