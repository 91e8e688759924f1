/*
 * Feeds BannerData.DataBean items to the banner widget. onCreateHolder inflates an item_banner
 * page and caches its image and title views in a BannerHolder. onBindView then sets the title text
 * and has Glide load the image into that cached view. The Context passed to the constructor is the
 * one every Glide request is tied to.
 */
package com.gz.tfw.healthysports.psychological.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.bean.BannerData;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages: the banner's image with its title.
 */
public class MyBannerAdapter extends BannerAdapter<BannerData.DataBean, MyBannerAdapter.BannerHolder> {

    private final Context mContext;

    public MyBannerAdapter(Context context, List<BannerData.DataBean> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so layout params resolve, but with attachToRoot false,
        // because the pager attaches the page itself.
        return new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindView(BannerHolder holder, BannerData.DataBean data, int position, int size) {
        holder.titleTv.setText(data.getTitle());
        // Glide.with(mContext) ties the request to mContext's lifecycle rather than to the page
        // view's. The image value is handed to load as it is.
        Glide.with(mContext).load(data.getImage()).into(holder.imageIv);
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        final ImageView imageIv;
        final TextView titleTv;

        BannerHolder(View view) {
            super(view);
            imageIv = view.findViewById(R.id.iv_banner);
            titleTv = view.findViewById(R.id.tv_banner_title);
        }
    }
}
