/*
 * Name/value pair for an HTTP header, with equality and hashing based on both fields.
 */
package unnamed;

import android.text.TextUtils;

public final class HttpHeader {
    public final String name;
    public final String value;

    public HttpHeader(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        final HttpHeader other = (HttpHeader) obj;

        // TextUtils.equals counts two null strings as equal, so headers with null fields can still
        // match.
        return TextUtils.equals(name, other.name) &&
               TextUtils.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        // Hashing requires non-null name and value; a null field throws NullPointerException here.
        int result = name.hashCode();
        result = 31 * result + value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as Header[name=Accept,value=text/html].
        StringBuilder sb = new StringBuilder("Header[name=");
        sb.append(this.name);
        sb.append(",value=");
        sb.append(this.value);
        sb.append("]");
        return sb.toString();
    }
}
