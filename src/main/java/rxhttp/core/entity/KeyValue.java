/*
 * A named request parameter with a value of any type. encoded marks a value that is already
 * percent-encoded; the tests expect such a value to go into form bodies and URLs unchanged.
 */
package rxhttp.core.entity;

public class KeyValue {

    private final String key;
    private final Object value;
    private final boolean encoded;

    public KeyValue(String key, Object value) {
        this(key, value, false);
    }

    public KeyValue(String key, Object value, boolean encoded) {
        this.key = key;
        this.value = value;
        this.encoded = encoded;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public boolean isEncoded() {
        return encoded;
    }
}
