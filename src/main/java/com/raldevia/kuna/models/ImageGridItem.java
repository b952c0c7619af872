/*
 * Holds one enabled flag, which is false until setIsEnabled is called.
 */
package com.raldevia.kuna.models;

public class ImageGridItem {

    private boolean isEnabled;

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
