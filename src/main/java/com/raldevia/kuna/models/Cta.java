/*
 * Holds a link with close and share flags; it is serialized by Gson through its exposed fields and
 * is Serializable as a whole.
 */
package com.raldevia.kuna.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;

public class Cta implements Serializable {
    @Expose
    private boolean close;

    @Expose
    private String link;

    @Expose
    private boolean share;

    public Cta() {
    }

    /**
     * Close and share stay false.
     */
    public Cta(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public boolean isClose() {
        return close;
    }

    public boolean isShare() {
        return share;
    }

    public void setClose(boolean cta) {
        this.close = cta;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setShare(boolean share) {
        this.share = share;
    }
}
