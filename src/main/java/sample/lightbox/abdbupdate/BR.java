/*
 * Bindable property ids used by setVariable and onChangeUser in both bindings.
 */
package sample.lightbox.abdbupdate;

public class BR {
    public static final int _all = 0;

    public static final int user = 1;
}
