/*
 * Lets the user type a name, pick up to nine images or videos from the gallery or camera, and hand
 * the picked files to OssHelper. picList is the shared state: the picker result replaces it, the
 * grid adapter shows it, the clear icon removes entries from it, and the confirm click reads it.
 * The first file's MIME type sets the upload type: 1 for JPEG or PNG, 2 for MP4, 3 otherwise. The
 * grid is built in doBusiness, and the activity id and type come from the launching intent in
 * initView.
 */
package com.example.yuduo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.oss.OssHelper;
import com.example.yuduo.ui.adapter.PlusImageAdapter;
import com.example.yuduo.utils.PermissionUtils;
import com.example.yuduo.views.SpacesItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class UploadFileAct extends BaseTitleActivity {
    /**
     * Passed to the picker as the current selection and to the adapter; replaced by the picker's
     * returned list on each result.
     */
    private List<LocalMedia> picList = new ArrayList<>();
    private static final int SELECT_PIC = 1;
    /**
     * Limits the picker selection and is also handed to the adapter.
     */
    private static final int MAX_NUMBER = 9;
    private PlusImageAdapter plusImageAdapter;

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    private String activity_id;
    private String activity_type;
    @Override
    public int bindLayout() {
        return R.layout.act_upload_file;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("上传资料");
        // Both extras are null if the launching intent omitted them.
        activity_id    = getIntent().getStringExtra("activity_id");
        activity_type  = getIntent().getStringExtra("activity_type");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so layout sizes follow a 750-wide design.
        AdaptScreenUtils.adaptWidth(getResources(), 750);

    }

    private void initPlusImageRv() {
        // Adds a new decoration on each call; doBusiness calls this once.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(10, 0, 0);
        rvImg.addItemDecoration(spacesItemDecoration);
        // The adapter is created once with the current picList; later picker results reach it
        // through setImgList.
        if (plusImageAdapter == null) {
            plusImageAdapter = new PlusImageAdapter(picList, MAX_NUMBER);
        }
        rvImg.setAdapter(plusImageAdapter);

        plusImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping a picture opens the picker.
                    case R.id.img_pic:
                        selectPic();
                        break;
                    case R.id.iv_clear:
                        // Removes the entry at the tapped position from picList, then notifies
                        // only that row so the adapter animates its removal.
                        picList.remove(position);
                        plusImageAdapter.notifyItemRemoved(position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void selectPic() {
        // Without camera permission only the dialog is shown and the picker stays closed, so the
        // user has to tap again after granting.
        if (PermissionUtils.lacksPermissions(mContext, PermissionUtils.CAMERA)) {

            PermissionUtils.cameraDialog(mContext);
        } else {
            // Passing picList as selectionMedia preselects the current files, so the result is the
            // whole new selection rather than an addition to it; compression skips files under the
            // 300 size threshold.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .selectionMode(PictureConfig.MULTIPLE)
                    .maxSelectNum(MAX_NUMBER)
                    .minSelectNum(1)
                    .imageSpanCount(3)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .compress(true)
                    .minimumCompressSize(300)
                    .selectionMedia(picList)
                    .forResult(SELECT_PIC);//结果回调onActivityResult code
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, as when the picker closes without a result, leaves the current selection
        // untouched.
        if (data != null) {
            switch (requestCode) {
                case SELECT_PIC:
                    // The old list is emptied, then picList points at the returned list, which the
                    // adapter receives next.
                    picList.clear();
                    picList = PictureSelector.obtainMultipleResult(data);
                    plusImageAdapter.setImgList(picList);
                    break;
            }

        }
    }

    @Override
    public void doBusiness() {
        initPlusImageRv();
    }

    private OssHelper ossHelper;

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:

                // Trimmed first, so a name of only spaces is rejected.
                if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                    ToastUtils.showShort("名称不能为空");
                    return;
                }
                if (picList == null | picList.size() <= 0) {
                    ToastUtils.showShort("请选择要上传的文件");
                    return;
                }
                if (ossHelper == null) {
                    ossHelper = new OssHelper(mContext);
                }
                // Only the first file's MIME type decides the type for the whole list: a JPEG
                // followed by an MP4 is sent as type 1.
                String pictureType = picList.get(0).getPictureType();
                if (pictureType.equals("image/jpeg")|pictureType.equals("image/png")|pictureType.equals("image/jpg")){
                    ossHelper.uploadFile(picList, 1);
                }else if(pictureType.equals("video/mp4")){
                    ossHelper.uploadFile(picList, 2);
                }else{
                    ossHelper.uploadFile(picList, 3);
                }
                ossHelper.setOssListener(new OssHelper.OssListener() {
                    @Override
                    public void ossSuccess(String backUrl) {
                    }
                });



                break;
        }
    }
}
