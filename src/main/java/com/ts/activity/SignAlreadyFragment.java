/*
 * Shows, as an image grid, the signature records stored locally for one parent id, and lets the
 * user check items. Checked items can be deleted, and checked items not yet uploaded can be handed
 * to the hosting activity for upload. getInstance hands out a single static instance, so the
 * activity and the tab it fills share the same list. query rebuilds the list from the database and
 * depends on the list and adapter created in onCreateView, so it must run after that. Tapping an
 * item opens a preview whose result replaces the list.
 */
package com.ts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.galbeza.imagepicker.ImagePicker;
import com.galbeza.imagepicker.bean.ImageItem;
import com.galbeza.imagepicker.ui.ImageGridActivity;
import com.galbeza.imagepicker.ui.ImagePreviewDelActivity;
import com.galbeza.imagepicker.view.CropImageView;
import com.ts.GApp;
import com.ts.R;
import com.ts.adapter.TakePictureAdapter;
import com.ts.gen.BilTaskRsltSSSGDao;
import com.ts.model.BilTaskRsltSSSG;
import com.ts.utils.imagepicker.GlideImageLoader;
import com.ts.utils.imagepicker.ImagePickerAdapter;
import com.ts.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 已签名
 */

public class SignAlreadyFragment extends Fragment implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    private RecyclerView mRecyclerView;
    private RelativeLayout mRlTakePicture;
    private TakePictureAdapter takePictureAdapter;

    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * This value is used both as the picker's selection limit and as the size passed to the grid
     * adapter.
     */
    private int maxImgCount = 8;               //允许选择图片最大数
    public static final int IMAGE_ITEM_ADD = -1;
    private ImagePickerAdapter adapter;
    private static SignAlreadyFragment signAlreadyFragment;
    private String mParentId, taskrsltsteptimeid;
    private int type;
    private int upLoadCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_already, null);
        initView(view);
        initImagePicker();
        initWidget();
        // The list loads as soon as the view exists, after initWidget has created selImageList and
        // the adapter that query fills.
        query();
        return view;
    }

    /**
     * Creates the one shared instance on first use, then overwrites its ids and type on every
     * call. The most recent caller's values therefore drive later query and delete calls.
     */
    public static synchronized SignAlreadyFragment getInstance(String parentId, String taskrsltsteptimeid, int type) {
        if (signAlreadyFragment == null) {
            signAlreadyFragment = new SignAlreadyFragment();
        }
        signAlreadyFragment.mParentId = parentId;
        signAlreadyFragment.taskrsltsteptimeid = taskrsltsteptimeid;
        signAlreadyFragment.type = type;
        return signAlreadyFragment;
    }


    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
    }

    /**
     * Opens TakePhotoActivity, not a screen for this fragment.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Configures the picker instance to show the camera, skip cropping and allow at most
     * maxImgCount images.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                  //显示拍照按钮
        imagePicker.setCrop(false);                        //不允许裁剪
        imagePicker.setSaveRectangle(true);                //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                      //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                     //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                       //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                       //保存文件的高度。单位像素
    }

    private void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(getActivity(), selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
    }

    private ImagePicker imagePicker;
    private ArrayList<ImageItem> tempList = new ArrayList<>();

    /**
     * The loop runs over a copy, so removing items from selImageList does not shift the indexes
     * being visited. Each checked item is deleted from the database by both taskrsltsteptimeid and
     * its id, then dropped from the list before the grid is redrawn.
     */
    public void deletePicture() {
        tempList.clear();
        tempList.addAll(selImageList);
        for (int i = 0; i < tempList.size(); i++) {
            if (tempList.get(i).isChecked()) {
                GApp.getDaoInstant().getBilTaskRsltSSSGDao().queryBuilder()
                        .where(BilTaskRsltSSSGDao.Properties.Taskrsltsteptimeid.eq(taskrsltsteptimeid), BilTaskRsltSSSGDao.Properties.Id.eq(tempList.get(i).id)).buildDelete().executeDeleteWithoutDetachingEntities();
                selImageList.remove(tempList.get(i));
            }
        }

        adapter.setImages(selImageList);
        adapter.notifyDataSetChanged();
    }

    public List<ImageItem> getSelectSignatrue() {
        List<ImageItem> list = new ArrayList<>();
        for (ImageItem imageItem : selImageList) {
            // Calling "0".equals avoids a failure on a null upflag; items with a null upflag are
            // simply not returned. For example, checked items with upflags "0", "1" and null yield
            // a list of one.
            if (imageItem.isChecked() && "0".equals(imageItem.upflag)) {

                list.add(imageItem);
            }
        }
        return list;


    }

    private List<String> photos = new ArrayList<>();

    public void query() {
        // Selects this parent's records with a non-empty signpath; the TextUtils check below still
        // skips any record whose path is null or empty.
        List<BilTaskRsltSSSG> bilTaskRsltSSSGList = GApp.getDaoInstant().getBilTaskRsltSSSGDao().queryRaw("where taskrsltsteptimeprjid =? and signpath<> ''", mParentId);
        selImageList.clear();


        for (BilTaskRsltSSSG bilTaskRsltSSSG : bilTaskRsltSSSGList) {
            String signPath = bilTaskRsltSSSG.getSignpath();
            if (!TextUtils.isEmpty(signPath)) {
                ImageItem imageItem = new ImageItem();
                // The record id is stored as text so that callers can reload or delete the record
                // by it, and the remark becomes the displayed name.
                imageItem.id = bilTaskRsltSSSG.getId() + "";
                imageItem.path = bilTaskRsltSSSG.getSignpath();
                imageItem.name = bilTaskRsltSSSG.getRemark();
                imageItem.upflag = bilTaskRsltSSSG.getUpflag();
                selImageList.add(imageItem);
            }
        }
        adapter.setImages(selImageList);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The preview receives the adapter's current images and the tapped position, and its
        // result is handled under REQUEST_CODE_PREVIEW.
        Intent intent = new Intent(getActivity(), ImagePreviewDelActivity.class);
        intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
        intent.putExtra("selected_image_position", position);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImageGridActivity.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Picked images are appended to the existing ones rather than replacing them.
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        } else if (resultCode == ImagePreviewDelActivity.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                // The preview may have removed items, so its returned list replaces the current
                // one.
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
    }

    public void showTipsDialog() {
        // Deletion requires at least one checked item; otherwise only a toast is shown.
        boolean isCheck = false;
        for (ImageItem image : selImageList) {
            if (image.isChecked()) {
                isCheck = true;
                break;
            }
        }
        if (isCheck) {
            CommonDialog commonDialog = new CommonDialog(getActivity());
            // The dialog cannot be dismissed with back or by touching outside it, so the user must
            // choose confirm or cancel. Only confirm calls deletePicture.
            commonDialog.setCancelable(false);
            commonDialog.setCanceledOnTouchOutside(false);
            commonDialog.setContent("确定删除签名?");
            commonDialog.setPositiveButton("确定", new CommonDialog.CommonDialogInterface() {
                @Override
                public boolean onClick() {
                    deletePicture();
                    return true;
                }
            });
            commonDialog.setNegativeButton("取消", new CommonDialog.CommonDialogInterface() {
                @Override
                public boolean onClick() {
                    return true;
                }
            });
            commonDialog.show();
        } else {
            Toast.makeText(getActivity(), "请选择签名图片", Toast.LENGTH_SHORT).show();
        }

    }


}
