/*
 * Shows one psychology article passed in the "params" intent extra, either as a downloaded image
 * inside a scroll view or as a page in a bridge web view. onCreate checks the network and picks
 * the display path from how the extra ends. It then installs the web clients. The image download
 * and the web chrome client both drive the one shared progress bar, and each hides the bar when it
 * completes. A missing extra only shows a toast.
 */
package com.gz.tfw.healthysports.psychological.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gz.tfw.healthysports.psychological.R;
import com.gz.tfw.healthysports.psychological.ui.activity.health.BaseTitleActivity;
import com.gz.tfw.healthysports.psychological.ui.view.BridgeWebView;
import com.gz.tfw.healthysports.psychological.ui.view.JavaSctiptMethods;
import com.gz.tfw.healthysports.utils.NetworkUtils;
import com.gz.tfw.healthysports.utils.ToastUtils;

import java.io.File;

public class PsyPaperViewActivity extends BaseTitleActivity {

    private static final String TAG = "PsyPaperViewActivity";
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_big)
    ImageView bigIv;
    @BindView(R.id.sv_img)
    ScrollView imgSv;
    @BindView(R.id.bwv_essay)
    BridgeWebView essayBwv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning here skips the client setup below, so a finishing activity does no web view
        // work.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "没有网络");
            this.finish();
            return;
        }
        String par = getIntent().getStringExtra("params");
        Log.i(TAG, "par=" + par);
        if (par != null) {
            // The choice rests only on how the string ends. "a/b.png" takes the image path, while
            // "a/b.jpeg" or a page address falls through to the web view.
            if (par.endsWith("jpg") || par.endsWith("png")) {
                imgSv.setVisibility(View.VISIBLE);
                essayBwv.setVisibility(View.GONE);
                showWebViewImg(par);
            } else {
                imgSv.setVisibility(View.GONE);
                essayBwv.setVisibility(View.VISIBLE);
                showWebViewUrl(par);
            }
        } else {
            ToastUtils.show(this, "传入参数有误！");
        }

        // This runs on every path that did not finish, including the image path and a null extra,
        // so the web view has its clients once onCreate completes.
        setWebViewClient();
    }

    private void showWebViewUrl(String par) {
        essayBwv.addBridgeInterface(new JavaSctiptMethods(this, essayBwv));
        essayBwv.loadUrl(par);
    }

    private void setWebViewClient() {
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to an outside browser app.
        essayBwv.setWebViewClient(new WebViewClient());

        essayBwv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.i(TAG, "newProgress=" + newProgress);
                // Values below 100 advance the bar. The first report of 100 hides it, and later
                // reports leave it hidden.
                if (newProgress < 100) {
                    mProgressBar.setProgress(newProgress);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showWebViewImg(String imgUrl) {

        // A fixed 20 gives visible progress, since only the completion callback is handled below.
        mProgressBar.setProgress(20);
        Glide.with(this)
                .load(imgUrl)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        mProgressBar.setProgress(100);
                        mProgressBar.setVisibility(View.GONE);
                        // Glide hands back the cached file rather than a bitmap, so the file is
                        // decoded here at full size before it is shown.
                        Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                        bigIv.setImageBitmap(bitmap);
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_psy_view;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("心理文章");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
