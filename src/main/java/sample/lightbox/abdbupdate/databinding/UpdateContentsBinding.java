/*
 * Binding for the update_contents layout: a linear layout holding the kj and furi editors. setUser
 * stores a Syain and sets dirty bit 0; invalidateAll sets the flags to 2. On the next
 * executeBindings, either bit copies the user's furi and kj into the two editors. Updates only
 * flow from object to view here; text typed into the editors is not written back to the object.
 */
package sample.lightbox.abdbupdate.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import sample.lightbox.abdbupdate.BR;
import sample.lightbox.abdbupdate.Syain;

public class UpdateContentsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views: all three views are located through their
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final EditText editFuri;
    public final EditText editKj;
    private final LinearLayout mboundView0;
    // variables
    private Syain mUser;

    public UpdateContentsBinding(View root) {
        super(null, root, 1);
        // Slot 0 is the root layout, 1 the kj editor and 2 the furi editor.
        final Object[] bindings = mapBindings(null, root, 3, sIncludes, sViewsWithIds);
        this.editFuri = (EditText) bindings[2];
        this.editFuri.setTag(null);
        this.editKj = (EditText) bindings[1];
        this.editKj.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flag word with bit 1 so the next pass copies the current user into both
     * editors.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private void log(String message, long flag) {
        Log.d("BINDER", message + ":" + Long.toHexString(flag));
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.user :
                setUser((Syain) variable);
                return true;
        }
        return false;
    }

    /**
     * Called directly by the parent binding's executeBindings as well as by setVariable; each call
     * sets bit 0 and queues a rebind.
     */
    public void setUser(Syain User) {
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
     * Only a whole-object (_all) notification marks the editors dirty; other property ids are
     * ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the user is null, so a null user sets both editors to null text
        // rather than throwing.
        java.lang.String userFuri = null;
        java.lang.String userKj = null;
        Syain User = mUser;

        if ((dirtyFlags & 0x3L) != 0) {


            // Example: after setUser with kj "A" and furi "B", the flags are 1, 1 & 3 is nonzero,
            // and the editors show "A" and "B".
            if (User != null) {
                // read user.furi
                userFuri = User.furi;
                // read user.kj
                userKj = User.kj;
            }
        }
        // The same mask test guards each editor, so a dirty pass always updates both together.
        if ((dirtyFlags & 0x3L) != 0) {

            this.editFuri.setText(userFuri);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.editKj.setText(userKj);
        }
    }
    public static UpdateContentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (UpdateContentsBinding)DataBindingUtil.inflate(inflater, sample.lightbox.abdbupdate.R.layout.update_contents, root, attachToRoot);
    }
    public static UpdateContentsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(sample.lightbox.abdbupdate.R.layout.update_contents, null, false));
    }
    /**
     * The root must carry the tag "layout/update_contents_0"; otherwise a RuntimeException naming
     * the actual tag is thrown.
     */
    public static UpdateContentsBinding bind(View view) {
        if (!"layout/update_contents_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdateContentsBinding(view);
    }
	/**
	 * Initially all bits set; invalidateAll in the constructor resets it to 2.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;
}
