/*
 * Resolves which generated binding class handles a layout: getLayoutId turns a root view tag
 * string into a layout resource id, getDataBinder turns that id plus the inflated root into a
 * binding object, and convertBrIdToString turns a bindable id back into its name. Only the two
 * layouts activity_main and update_contents are known; any other id or tag yields null or 0.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;

    public DataBinderMapper() {
    }

    /**
     * Unknown layout ids fall out of the switch and return null rather than throwing, so callers
     * must check the result.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
                case sample.lightbox.abdbupdate.R.layout.activity_main:
                    return sample.lightbox.abdbupdate.databinding.ActivityMainBinding.bind(view);
                case sample.lightbox.abdbupdate.R.layout.update_contents:
                    return sample.lightbox.abdbupdate.databinding.UpdateContentsBinding.bind(view);
        }
        return null;
    }

    /**
     * Always null here: neither known layout is bound from several root views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final int code = tag.hashCode();
        // The hash switch only picks a candidate; the equals check confirms it, so a different tag
        // that shares the hash falls through to break and returns 0.
        switch (code) {
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return sample.lightbox.abdbupdate.R.layout.activity_main;
                }
                break;
            }
            case 1194968540: {
                if(tag.equals("layout/update_contents_0")) {
                    return sample.lightbox.abdbupdate.R.layout.update_contents;
                }
                break;
            }
        }
        return 0;
    }

    /**
     * Indexes the name table by id, so 0 gives "_all", 1 gives "user", and 2 or -1 gives null
     * instead of an array bounds exception.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * The table order must match the BR constants, since each id is used directly as the array
     * index.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{"_all", "user"};
    }
}
