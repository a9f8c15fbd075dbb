/*
 * Bindable property ids; values match the app's BR class and the mapper's table.
 */
package com.android.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;

    public static final int user = 1;
}
