/*
 * Binding for the activity_main layout: a scroll view root holding a linear layout that includes
 * update_contents plus the code field and two buttons. It does not write any view itself; setUser
 * records a Syain and executeBindings forwards it to the included UpdateContentsBinding, which
 * fills the editors. A 64-bit dirty mask shared under this object's lock decides whether a rebind
 * must pass the user down: bit 0 is set by setUser or an _all change notification, bit 1 by
 * invalidateAll. invalidateAll and hasPendingBindings also reach into the included binding so both
 * stay in step.
 */
package sample.lightbox.abdbupdate.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import sample.lightbox.abdbupdate.BR;
import sample.lightbox.abdbupdate.Syain;

public class ActivityMainBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six view slots in total; slot 1 (the linear layout) hosts the included update_contents
        // layout, whose binding lands in slot 2.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"update_contents"},
            new int[] {2},
            new int[] {sample.lightbox.abdbupdate.R.layout.update_contents});
        // Views found by id rather than by tag take slots 3 to 5, which is why the constructor
        // reads editScode from 4, getData from 3 and updateData from 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(sample.lightbox.abdbupdate.R.id.getData, 3);
        sViewsWithIds.put(sample.lightbox.abdbupdate.R.id.editScode, 4);
        sViewsWithIds.put(sample.lightbox.abdbupdate.R.id.updateData, 5);
    }
    // views
    public final EditText editScode;
    public final UpdateContentsBinding ex;
    public final Button getData;
    private final LinearLayout mboundView1;
    public final ScrollView scrollView;
    public final Button updateData;
    // variables
    private Syain mUser;

    public ActivityMainBinding(View root) {
        // The last argument is the number of observed slots; only slot 0, the user, is registered.
        super(null, root, 1);
        final Object[] bindings = mapBindings(null, root, 6, sIncludes, sViewsWithIds);
        this.editScode = (EditText) bindings[4];
        this.ex = (UpdateContentsBinding) bindings[2];
        this.getData = (Button) bindings[3];
        this.mboundView1 = (LinearLayout) bindings[1];
        // Tagged views have their tag cleared once mapped; the buttons and code field, found by
        // id, keep theirs.
        this.mboundView1.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.updateData = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting the flags to 2 replaces any earlier bits, including the all-ones initial value, and
     * the included binding is invalidated too so its editors are redrawn on the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        ex.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the included binding counts as well, even when this binding's own flags are
     * zero.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ex.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private void log(String message, long flag) {
        Log.d("BINDER", message + ":" + Long.toHexString(flag));
    }

    /**
     * Returns false for any id other than user so the caller can tell the variable was not taken.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.user :
                setUser((Syain) variable);
                return true;
        }
        return false;
    }

    public void setUser(Syain User) {
        // Registering the observable in slot 0 routes its change notifications to onFieldChange
        // with localFieldId 0; passing null unregisters the previous user.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public Syain getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((Syain) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object (_all) notification marks the user dirty; any other property id returns
     * false and triggers no rebind.
     */
    private boolean onChangeUser(Syain User, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so changes arriving during the rebind set
        // fresh bits for the next pass instead of being lost. Mask 0x3 is true for flags 1
        // (setUser), 2 (invalidateAll) or 3 (both).
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Syain User = mUser;

        if ((dirtyFlags & 0x3L) != 0) {

                ex.setUser(User);
        }
        // Runs on every pass, even when the user did not change, so work queued on the included
        // binding alone is still applied.
        ex.executePendingBindings();
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, sample.lightbox.abdbupdate.R.layout.activity_main, root, attachToRoot);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(sample.lightbox.abdbupdate.R.layout.activity_main, null, false));
    }
    public static ActivityMainBinding bind(View view) {
        // The layout root must carry the tag "layout/activity_main_0"; any other tag or none
        // throws before a binding is built.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(view);
    }
	/**
	 * Starts with every bit set; the constructor's invalidateAll then narrows it to 2.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;
}
