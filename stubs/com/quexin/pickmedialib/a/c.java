// Stand-in for the media picker library (not served): the picker's options.
package com.quexin.pickmedialib.a;

public class c {
    public boolean pictures;
    public int max = 1;

    /** Pick pictures. */
    public c H() {
        pictures = true;
        return this;
    }

    /** How many may be picked. */
    public c L(int max) {
        this.max = max;
        return this;
    }
}
