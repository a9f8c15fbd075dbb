/*
 * Defines two fixed integer constants, _all as 0 and user as 1.
 */
package sample.lightbox.abdbupdate.test;

public class BR {
    public final static int _all = 0;
    public final static int user = 1;
}
