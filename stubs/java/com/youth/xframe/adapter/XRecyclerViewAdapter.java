// Stand-in for XFrame (com.youth.xframe), written for this app.
package com.youth.xframe.adapter;

import android.util.SparseArray;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public abstract class XRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int FOOTER = -1;
    private final RecyclerView recyclerView;
    private final List<T> dataLists;
    private final int layoutId;
    private OnItemClickListener clickListener;
    private OnLoadMoreListener moreListener;
    private boolean showFooter, loadMore, loading;

    public XRecyclerViewAdapter(RecyclerView recyclerView, List<T> dataLists, int layoutId) {
        this.recyclerView = recyclerView;
        this.dataLists = dataLists == null ? new ArrayList<>() : new ArrayList<>(dataLists);
        this.layoutId = layoutId;
    }

    protected abstract void bindData(XViewHolder holder, T data, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER) {
            TextView tv = new TextView(parent.getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 30, 0, 30);
            tv.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new XViewHolder(tv);
        }
        XViewHolder holder = new XViewHolder(
                LayoutInflater.from(recyclerView.getContext()).inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (clickListener != null && p >= 0 && p < dataLists.size()) clickListener.onItemClick(v, p);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != FOOTER) {
            bindData((XViewHolder) holder, dataLists.get(position), position);
            return;
        }
        ((TextView) holder.itemView).setText(loadMore ? "加载中..." : "没有更多了");
        OnLoadMoreListener l = moreListener;
        if (loadMore && !loading && l != null) {
            loading = true;
            if (recyclerView.isComputingLayout()) recyclerView.post(l::onLoadMore);
            else l.onLoadMore();
        }
    }

    @Override
    public int getItemCount() { return dataLists.size() + (showFooter ? 1 : 0); }

    @Override
    public int getItemViewType(int position) { return position < dataLists.size() ? 0 : FOOTER; }

    public T getItem(int position) { return dataLists.get(position); }

    public List<T> getDataLists() { return dataLists; }

    public void addAll(List<T> list) {
        if (list != null) dataLists.addAll(list);
        loading = false;
        notifyDataSetChanged();
    }

    public void removeAll() { dataLists.clear(); notifyDataSetChanged(); }

    public void remove(int position) { dataLists.remove(position); notifyDataSetChanged(); }

    public void setOnItemClickListener(OnItemClickListener listener) { clickListener = listener; }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) { moreListener = listener; }

    public void isLoadMore(boolean loadMore) {
        this.loadMore = showFooter = loadMore;
        loading = false;
        notifyDataSetChanged();
    }

    public void showLoadComplete() { loadMore = false; showFooter = true; notifyDataSetChanged(); }

    public interface OnItemClickListener { void onItemClick(View view, int position); }

    public interface OnLoadMoreListener { void onRetry(); void onLoadMore(); }

    public static class XViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public XViewHolder(View itemView) { super(itemView); }

        public <V extends View> V getView(int viewId) {
            View v = views.get(viewId);
            if (v == null) views.put(viewId, v = itemView.findViewById(viewId));
            return (V) v;
        }

        public XViewHolder setText(int viewId, CharSequence text) {
            ((TextView) getView(viewId)).setText(text);
            return this;
        }

        public XViewHolder setImageResource(int viewId, int resId) {
            ((ImageView) getView(viewId)).setImageResource(resId);
            return this;
        }
    }
}
