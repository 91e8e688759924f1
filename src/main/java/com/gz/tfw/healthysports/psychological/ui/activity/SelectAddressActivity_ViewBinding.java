/*
 * Wires SelectAddressActivity to its views on top of the title binding. The superclass constructor
 * binds titleTv first, then the address RecyclerView is stored on the activity, and the
 * add-address button forwards clicks to target.onClick. unbind clears this class's fields and the
 * click listener before handing over to the superclass.
 */
package com.gz.tfw.healthysports.psychological.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.ui.activity.health.BaseTitleActivity_ViewBinding;

/**
 * Provides unbinding capabilities for <code>com.gz.tfw.healthysports.psychological.ui.activity.SelectAddressActivity</code>
 */
public class SelectAddressActivity_ViewBinding extends BaseTitleActivity_ViewBinding {

    private SelectAddressActivity target;

    private View viewAddAddress;

    public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
        // Searches from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.addressRlv = Utils.findRequiredViewAsType(source, R.id.rlv_address, "field 'addressRlv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_address, "method 'onClick'");
        // Kept so unbind can remove the listener, since the activity holds no field for this
        // button.
        viewAddAddress = view;
        // DebouncingOnClickListener filters out repeat clicks that arrive before the first one has
        // been handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.addressRlv = null;

        viewAddAddress.setOnClickListener(null);
        viewAddAddress = null;

        // Called last, after this class's fields are cleared; a repeated unbind has already been
        // stopped by the check above.
        super.unbind();
    }
}
