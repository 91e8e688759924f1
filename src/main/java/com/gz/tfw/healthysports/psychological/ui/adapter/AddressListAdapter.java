/*
 * Binds each AddressListData to an item_address row through XRecyclerViewAdapter and passes delete
 * taps on to a listener that the screen registers with setOnItemSelectListener.
 */
package com.gz.tfw.healthysports.psychological.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.bean.AddressListData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import java.util.List;

/**
 * Address rows: name, phone, address and a delete control.
 */
public class AddressListAdapter extends XRecyclerViewAdapter<AddressListData> {

    public interface IAddressListener {
        void item(int pos);

        void delectAddress(int pos);
    }

    /**
     * Stays null until setOnItemSelectListener is called, and a delete tap before then does
     * nothing.
     */
    private IAddressListener mListener;

    public AddressListAdapter(Context context, RecyclerView recyclerView, List<AddressListData> dataLists) {
        super(recyclerView, dataLists, R.layout.item_address);
    }

    public void setOnItemSelectListener(IAddressListener listener) {
        mListener = listener;
    }

    @Override
    protected void bindData(final XViewHolder holder, AddressListData data, int position) {
        holder.setText(R.id.tv_address_name, data.getName())
                .setText(R.id.tv_address_phone, data.getPhone())
                .setText(R.id.tv_address_detail, data.getAddress());
        // The position is read when the tap happens rather than taken from position at bind time.
        // That way it still points at the right row after rows above it are removed or inserted
        // without this row being rebound.
        holder.getView(R.id.btn_delete_address).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.delectAddress(holder.getAdapterPosition());
            }
        });
    }
}
