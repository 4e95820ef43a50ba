/*
 * Shows, captures, deletes and uploads the photos stored locally for one task-step record, which
 * is identified by the taskRsltStepTimePrjId extra. A camera shot returns through onActivityResult
 * to compressPic, then chageFileName, then saveData, which inserts a BilTaskRsltSSSP row with
 * upflag "0". query then rebuilds selImageList from the database, and selImageList is the list the
 * RecyclerView adapter shows. Upload sends the checked, not-yet-uploaded items one at a time, and
 * each success starts the next request. The shared ImagePicker singleton carries the capture file
 * and the selection limit between this screen and the picker screens.
 */
package com.ts.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galbeza.imagepicker.ImagePicker;
import com.galbeza.imagepicker.bean.ImageItem;
import com.galbeza.imagepicker.ui.ImageGridActivity;
import com.galbeza.imagepicker.ui.ImagePreviewDelActivity;
import com.galbeza.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ts.GApp;
import com.ts.R;
import com.ts.adapter.TakePictureAdapter;
import com.ts.base.BaseActivity;
import com.ts.bean.ResultBase;
import com.ts.callback.DialogCallback;
import com.ts.constants.RequestData;
import com.ts.constants.URLConstants;
import com.ts.gen.BilTaskRsltSSSPDao;
import com.ts.model.BilTaskRsltSSSP;
import com.ts.model.UpLoadLog;
import com.ts.utils.BitmapUtil;
import com.ts.utils.JSONUtil;
import com.ts.utils.MethodUtil;
import com.ts.utils.TimeUtil;
import com.ts.utils.imagepicker.GlideImageLoader;
import com.ts.utils.imagepicker.ImagePickerAdapter;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class TakePhotoActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener,View.OnClickListener {
    private ImagePicker imagePicker;
    private RecyclerView mRecyclerView;
    private RelativeLayout mRlTakePicture;
    private TakePictureAdapter takePictureAdapter;
    private String taskRsltStepTimePrjId,stepId;
    /**
     * Upper bound passed to the picker and the adapter; onItemClick lowers the picker's limit to
     * the slots still free.
     */
    private int maxImgCount = 8;

    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * Rebuilt from the database by query; the adapter, deletePicture and the upload chain all read
     * this same list.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Snapshot that deletePicture loops over, so removing from selImageList does not shift the
     * indices being walked.
     */
    private ArrayList<ImageItem> tempList = new ArrayList<>(); //删除时使用的临时副本
    private ImagePickerAdapter adapter;
    /**
     * Sequence number chosen in takePhoto and written later by saveData, so it carries state
     * across the asynchronous capture and compress steps.
     */
    private int seqNo = 0;
    boolean isClick;
    /**
     * Index into upLoadPhotos of the item now being uploaded; onClick resets it to 0 and each
     * successful response advances it.
     */
    private int upLoadCount;
    /**
     * Single-path list handed to Luban; it is cleared before each compression.
     */
    private List<String> photos = new ArrayList<>();
    /**
     * Queue of items for the current upload run, filled in onClick before the first request.
     */
    private List<ImageItem> upLoadPhotos = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        GApp.getInstance().addActivity(this);
        // If isClick is false, initView wires only the back button, so the screen becomes
        // view-only with no capture, upload or delete.
        taskRsltStepTimePrjId = getIntent().getStringExtra("taskRsltStepTimePrjId");
        stepId = getIntent().getStringExtra("stepId");
        isClick = getIntent().getBooleanExtra("isClick",true);
        // Lifts the StrictMode thread checks, so the file reads, Base64 encoding and database
        // calls done here on the UI thread are not flagged.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        initView();
        initImagePicker();//图片选择器初始化
        initWidget();//RecyclerView初始化
        // Runs after initWidget because query passes its results to the adapter created there.
        query();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("拍照");
        findViewById(R.id.ivBack).setOnClickListener(this);
        if (isClick){
            findViewById(R.id.tvRightLeftBtn).setOnClickListener(this);
            findViewById(R.id.tvRightBtn).setOnClickListener(this);
            findViewById(R.id.rlTakePicture).setOnClickListener(this);
            ((TextView)findViewById(R.id.tvRightLeftBtn)).setText("上传");
            ((TextView)findViewById(R.id.tvRightBtn)).setText("删除");
        }
        mRecyclerView = findViewById(R.id.recyclerView);
        mRlTakePicture = findViewById(R.id.rlTakePicture);

    }

    /**
     * Starter that packs the three extras onCreate reads back under the same keys.
     */
    public static void toActivity(Context context, String taskRsltStepTimePrjId,String stepId, boolean isClick) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra("taskRsltStepTimePrjId", taskRsltStepTimePrjId);
        intent.putExtra("stepId", stepId);
        intent.putExtra("isClick", isClick);
        context.startActivity(intent);
    }

    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        // The picker is a shared singleton, so these settings also apply to the picker screens
        // opened from onItemClick.
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    /**
     * The adapter keeps a reference to selImageList, which is why later code refills that list and
     * calls setImages instead of creating a new list.
     */
    private void initWidget() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setHasFixedSize(true);//使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.rlTakePicture://拍照
                requestPermissions();
                break;
            case R.id.tvRightBtn:
                deletePicture();
                break;
            case R.id.tvRightLeftBtn:
                // An item is queued only if it is checked and its upflag is "0", so photos already
                // uploaded are skipped. The first request is sent here; later ones are sent from
                // postUploadPhoto's success callback.
                upLoadCount = 0;
                upLoadPhotos.clear();
                for (ImageItem item : selImageList){
                    //判断该条数据是否被选中
                    if (item.isChecked()&&"0".equals(item.upflag)){
                         //加入备发送集合
                        upLoadPhotos.add(item);
                    }
                }

                if (!upLoadPhotos.isEmpty()){
                    ImageItem image = upLoadPhotos.get(0);
                    String imageBase64 = BitmapUtil.encodeBase64File(image.path);
                    postUploadPhoto(imageBase64,image.name,stepId,image);
                }else {
                    showShortToast("请选择要上传的图片");
                }
                break;
            default:
                break;
        }
    }

    /**
     * requestEach emits one Permission for CAMERA; takePhoto runs only if it is granted, and
     * otherwise a toast asks for the permission.
     */
    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            Toast.makeText(TakePhotoActivity.this, "请打开拍照权限", Toast.LENGTH_LONG).show();
                        } else {
                            takePhoto();
                        }
                    }
                });


    }

    private void takePhoto() {
        if (selImageList.size()>maxImgCount) {
            showShortToast("最多拍照9张");
        }else {
            // The raw query has no WHERE clause, so it takes the highest SEQNO across all
            // projects. For example, a top row of 7 makes this photo 8, and an empty table gives
            // 1.
            List<BilTaskRsltSSSP> list =  GApp.getDaoInstant().getBilTaskRsltSSSPDao().queryRaw("order by SEQNO desc limit 1");
            BilTaskRsltSSSP bilTaskRsltSSSP = null;
            if (list!=null&&!list.isEmpty()){
                bilTaskRsltSSSP = list.get( 0);
            }
            if (bilTaskRsltSSSP!=null){
                seqNo = bilTaskRsltSSSP.getSeqno();
            }else {
                seqNo=0;
            }
            seqNo++;
            // Request code 1001 is the one onActivityResult matches to handle the camera result.
            imagePicker.newTakePicture(TakePhotoActivity.this,1001,taskRsltStepTimePrjId,seqNo);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // IMAGE_ITEM_ADD (-1) is the position the adapter reports for the add cell. For example,
        // with 3 images the picker may then select 8 - 3 = 5 more.
        if (position == IMAGE_ITEM_ADD) {
            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
            Intent intent = new Intent(TakePhotoActivity.this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            Intent intent = new Intent(TakePhotoActivity.this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra("selected_image_position", position);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);//如果是预览，回调在上面
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch is keyed on the result code first and then on the request code: gallery
        // picks are appended, the preview screen's edited list replaces the whole list, and a
        // camera shot goes through compression.
        if (resultCode == ImageGridActivity.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        } else if (resultCode == ImagePreviewDelActivity.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }else if (resultCode==RESULT_OK&&requestCode==1001){
            // Registers the captured file with the media gallery before it is compressed and
            // copied into the private directory.
            ImagePicker.galleryAddPic(this, imagePicker.getTakeImageFile());
            File imageFile = imagePicker.getTakeImageFile();
            Log.w("photo_log","size1 = "+imageFile.length());
            ImageItem imageItem = new ImageItem();
            imageItem.path = imagePicker.getTakeImageFile().getAbsolutePath();
            imageItem.name = imagePicker.getTakeImageFile().getName();
            // Compression runs asynchronously, so the row is saved later in onSuccess. If
            // compression fails, no row is saved, the photo does not appear in the list and a toast
            // asks for a new one.
            compressPic(imageItem);
            // Leaves the picker's selection holding only the newly taken photo.
            imagePicker.clearSelectedImages();
            imagePicker.addSelectedImageItem(0, imageItem, true);
        }
    }

    /**
     * Luban compresses the file into getPath(); only onSuccess continues to chageFileName and
     * saveData, so the seqNo set in takePhoto is used when that callback fires.
     */
    private void compressPic(final ImageItem imageItem) {
        photos.clear();
        photos.add(imageItem.path);
        Log.w("photo_log","压缩前图片大小"+new File(imageItem.path).length());
        Luban.with(this)
                .load(photos)                     //传人要压缩的图片列表
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setTargetDir(getPath())                        //设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }
                    @Override
                    public void onSuccess(File file) {
                        Log.w("photo_log","压缩后图片大小"+file.length());
                        chageFileName(file.getAbsolutePath(),imageItem.name);
                    }
                    @Override
                    public void onError(Throwable e) {

                        // 当压缩过去出现问题时调用
                        showShortToast("照片保存失败，请重新拍照");
                    }
                }).launch();    //启动压缩
    }
    /**
     * Builds the target path from everything up to and including the last "/" plus newName. For
     * example, ".../app_livemgr/x.jpg" with newName "a.jpg" becomes ".../app_livemgr/a.jpg", so
     * the stored file keeps the camera file's name. The row is then saved with that path.
     */
    public void chageFileName(String path,String newName) {
        File file = new File(path);
        int i = path.lastIndexOf("/");
        String substring = path.substring(0, i+1);
        String path2=substring+newName;
        Log.w("photo_log","重命名的图片路径"+path2);
        File file2 = new File(path2);
        file.renameTo(file2);
        saveData(file2.getAbsolutePath(),file2.getName());
    }
    private  String getPath() {
        // getDir with mode 0 (MODE_PRIVATE) returns the app-private "app_livemgr" directory and
        // creates it if it does not exist; the trailing separator lets Luban write files straight
        // into it.
        return getDir("livemgr", 0).getAbsolutePath() + File.separator;
    }

    //添加数据库信息
    private void saveData(String path,String remark) {
        Log.w("photo_log","重命名的图片名字"+remark);
        BilTaskRsltSSSP bilTaskRsltSSSP = new BilTaskRsltSSSP();
        // The row id comes from MethodUtil.getRandomNumber; because insertOrReplace is used, a
        // repeated id overwrites the existing row instead of failing.
        bilTaskRsltSSSP.setId(MethodUtil.getRandomNumber());
        bilTaskRsltSSSP.setTaskrsltsteptimeprjid(taskRsltStepTimePrjId);
        bilTaskRsltSSSP.setSeqno(seqNo);
        // "0" marks the row as not uploaded, which makes it eligible for the upload filter in
        // onClick.
        bilTaskRsltSSSP.setUpflag("0");
        bilTaskRsltSSSP.setPhotopath(path);
        bilTaskRsltSSSP.setRemark(remark);
        GApp.getDaoInstant().getBilTaskRsltSSSPDao().insertOrReplace(bilTaskRsltSSSP);
        // Reloads the list from the database so the new photo appears with the id that later
        // delete and upload calls look up.
        query();
    }

    /**
     * Each row becomes an ImageItem with a new, unchecked state, so any checkbox selection is
     * cleared whenever this runs.
     */
    public void query() {
        List<BilTaskRsltSSSP> taskRsltSSSPList = GApp.getDaoInstant().getBilTaskRsltSSSPDao().queryBuilder().where(BilTaskRsltSSSPDao.Properties.Taskrsltsteptimeprjid.eq(taskRsltStepTimePrjId)).list();
        selImageList.clear();
        for (BilTaskRsltSSSP bilTaskRsltSSSP:taskRsltSSSPList) {
            ImageItem item = new ImageItem();
            item.id = bilTaskRsltSSSP.getId()+"";
            item.path = bilTaskRsltSSSP.getPhotopath();
            item.name = bilTaskRsltSSSP.getRemark();
            item.upflag = bilTaskRsltSSSP.getUpflag();
            selImageList.add(item);
        }
        //刷新该行数据
        adapter.setImages(selImageList);

    }

    public void deletePicture() {
         tempList.clear();
         tempList.addAll(selImageList);
         for (int i=0;i<tempList.size();i++){
             if (tempList.get(i).isChecked()){//判断该条数据是否被选中
                 // The delete matches both the project id and the item id, so only rows belonging
                 // to this record are removed.
                 GApp.getDaoInstant().getBilTaskRsltSSSPDao().queryBuilder().where(BilTaskRsltSSSPDao.Properties.Taskrsltsteptimeprjid.eq(taskRsltStepTimePrjId),BilTaskRsltSSSPDao.Properties.Id.eq(tempList.get(i).id)).buildDelete().executeDeleteWithoutDetachingEntities();
                 selImageList.remove(tempList.get(i));//删除选中的单条数据
             }
         }
        //刷新该行数据
        adapter.setImages(selImageList);
        // The adapter is refreshed once after the loop instead of once for each deleted item.
        adapter.notifyDataSetChanged();
    }

    /**
     * ---------图片上传start-------------
     */
    private void postUploadPhoto(final String image, final String name, final String stepId, final ImageItem imageItem) {
        // Tagged with this activity, so OkGo requests can be grouped and cancelled by that tag.
        PostRequest postRequest = OkGo.post(URLConstants.SERVER_DEFAULT + URLConstants.URL_APP_UPLOADPHOTO)
                .tag(this);
        postRequest.params(RequestData.postUploadPhoto(image,name,stepId));
        postRequest.execute(new DialogCallback<ResultBase>(ResultBase.class, this, false) {
            @Override
            public void onStart(Request<ResultBase, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<ResultBase> response) {

                    // A non-zero flag shows the server's message and stops the chain, so the
                    // remaining queued items stay unsent and still checked.
                    if (response.body().getFlag() != 0) {
                        showShortToast(response.body().getMsg());
                    } else {
                        UpLoadLog upLoadLog = new UpLoadLog();
                        upLoadLog.setNameUrl("上传图片文件接口:" + URLConstants.URL_APP_UPLOADPHOTO);
                        upLoadLog.setPhoneTime(TimeUtil.getStringDate(null));
                        // The logged content is the same request parameters built again from the
                        // same inputs.
                        upLoadLog.setRequestContent(JSONUtil.jsonToString(RequestData.postUploadPhoto(image,name,stepId)));
                        insertUpLoadLog(upLoadLog);
                        //改变本地数据表中的上传标识
                        BilTaskRsltSSSP taskRsltSSSP = GApp.getDaoInstant().getBilTaskRsltSSSPDao().load(imageItem.id);
                        taskRsltSSSP.setUpflag("1");
                        GApp.getDaoInstant().getBilTaskRsltSSSPDao().update(taskRsltSSSP);
                        imageItem.upflag = "1";
                        Log.e("photo_log", "上传成功第" + (upLoadCount + 1) + "张");
                        showShortToast("上传成功第" + (upLoadCount + 1) + "张");
                        upLoadCount++;
                        int size = upLoadPhotos.size();
                        // Sends the next queued item. For example, with 3 queued items, success
                        // number 3 makes upLoadCount 3, which is not below 3, so every checkbox is
                        // cleared instead.
                        if (upLoadCount<size){
                            ImageItem nextItem = upLoadPhotos.get(upLoadCount);
                            String imageBase64 = BitmapUtil.encodeBase64File(nextItem.path);
                            postUploadPhoto(imageBase64,nextItem.name,stepId,nextItem);
                        }else {
                            for (ImageItem item : selImageList){
                                item.setChecked(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

            }

            @Override
            public void onError(final Response<ResultBase> response) {
                // Only the base callback's error handling runs, so a failed request ends the
                // upload chain at that item.
                super.onError(response);
            }
        });
    }

    /**
     * ---------图片上传end-------------
     */
}
