/*
 * Shows the device's photo albums in a two-column grid and returns the album the user taps to the
 * screen that opened it. bindData asks PhotoAlbumPresenter, through its sub-interface, to load
 * albums from the ContentResolver. The list arrives in processAlbumList, which builds the adapter
 * and attaches the click listener. A tap packs the album's folder path into ImageDisplayViewParams
 * and finishes with result code 20055. The title-bar back button finishes with result 0.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.ui.account.profile.model.ImageDisplayViewParams;
import com.selritix.jollychic.ui.account.review.model.PhotoAlbumModel;

import java.util.List;

@Route(path = "/app/ui/account/review/writereview/ActivityAlbum", extras = 1)
public class ActivityAlbum extends ActivityAnalyticsBase<DefaultParamsModel, AlbumContract.SubPresenter, AlbumContract.SubView> implements AlbumContract.SubView{
    private static final String logTag = "Jollychic:" + ActivityAlbum.class.getSimpleName();

    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;

    /**
     * Stays null until processAlbumList runs; the item click listener reads it, and that listener
     * is attached only to this adapter.
     */
    private AdapterAlbum albumAdapter;

    @Override
    public AlbumContract.SubView getSub() {
        return getSubView();
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, R.string.photos_title);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // Albums are requested only when external storage is writable; otherwise nothing is
        // requested here and the grid stays empty.
        if(ToolSdCardFile.isExternalStorageWriteable()){
            getPre().getSub().requestAlbumModelByContentProvider(getContentResolver());
        }
    }

    @Override
    public void processAlbumList(List<PhotoAlbumModel> albumList) {
        albumAdapter = new AdapterAlbum(this, albumList);
        albumAdapter.setOnItemClickListener(itemClickListener);

        rvAlbum.setLayoutManager(new GridLayoutManager(this, 2));
        rvAlbum.setAdapter(albumAdapter);
    }

    @Override
    public IBasePresenter<DefaultParamsModel, AlbumContract.SubPresenter, AlbumContract.SubView> createPresenter() {
        return new PhotoAlbumPresenter(this);
    }

    @Override
    public String getTagGAScreenName() {
        return "album";
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20055;
    }

    @Override
    public void onViewClick(View v) {
        if(v.getId() == R.id.m_base_rl_title_left){
            goBack();
        }
    }

    private void goBack() {
        getNavi().goBackWithResult(0);
    }

    /**
     * The position indexes the adapter's own list, which is the list passed to processAlbumList. A
     * null entry is ignored and the screen stays open.
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            PhotoAlbumModel albumModel = (PhotoAlbumModel) albumAdapter.getList().get(position);
            if(albumModel != null){
                ImageDisplayViewParams viewParams = new ImageDisplayViewParams();
                viewParams.setAlbumFolderPath(albumModel.getAlbumPath());
                // The value 20055 appears three times in this class: as the view code, the jump
                // type and the result code. Keep them in step if one changes.
                viewParams.setJumpType(20055);

                Intent resultIntent = new Intent();
                // The caller must read the extra with the same key string, key_view_params_model.
                resultIntent.putExtra("key_view_params_model", viewParams);

                getNavi().goBackWithResult(20055, resultIntent);
            }
        }
    };

    @Override
    public int getContentViewResId() {
        return R.layout.activity_album;
    }

    public AlbumContract.SubView getSubView(){
        return this;
    }
}
