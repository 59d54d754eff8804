// Stand-in for the media picker library (not served): the picker's result.
package com.quexin.pickmedialib.b;

public class a {
    private final boolean picked;
    private final String path;

    public a(boolean picked, String path) {
        this.picked = picked;
        this.path = path;
    }

    /** Whether something was picked. */
    public boolean d() {
        return picked;
    }

    /** The picked item's path. */
    public String b() {
        return path;
    }
}
