/*
 * Captures a handwritten signature, lets the user pick a signer through a member-search screen,
 * writes the pad image as a PNG under the public Pictures folder and records it in the local
 * BIL_TASK_RSLT_SSSG table. One shared instance is configured by getInstance with the parent id,
 * step-time id and mode before its view is built, because initView branches on type. A member
 * choice comes back as a broadcast that fills basUser and the name label. The save and post
 * methods check the switch, the radio choice and the signed flag, then go through
 * addJpgSignatureToGallery, saveBitmapToJPG and saveDataToDb, which updates the user's own row
 * (type 1) or inserts a new numbered row, then resets the pad and selection.
 */
package com.ts.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.ts.GApp;
import com.ts.R;
import com.ts.bean.LoginInstance;
import com.ts.model.BasUser;
import com.ts.model.BilTaskRsltSSSG;
import com.ts.utils.MethodUtil;
import com.ts.utils.TimeUtil;
import com.ts.view.CommonDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.List;

public class SignFragment extends Fragment implements View.OnClickListener {
    /**
     * Mode set by getInstance: 1 preselects the logged-in user, 2 hides the root layout, and other
     * values keep the default layout; in saveDataToDb, 1 updates an existing row and anything else
     * inserts one.
     */
    private int type;
    /**
     * True while the first radio button is checked; it picks the member kind passed to the search
     * screen and is stored as sign user type "0" when true or "1" when false.
     */
    private boolean memberTypeFlag = true;
    private boolean isSelectMember = false;
    /**
     * Set when the pad reports a finished signature and cleared by the clear button, by switching
     * the switch on and after each save; every save path stops with a toast while it is false,
     * except the switch-on path outside type 1.
     */
    private boolean isSignFlag = false;
    private String empId;
    private String taskrsltsteptimeid;
    /**
     * Last sequence number assigned by saveDataToDb, 0 before any insert; it is also placed in the
     * next file name.
     */
    private int seqNo = 0;
    private MyBroadcastReceiver mBroadcastReceiver;
    private static SignFragment signFragment;
    private String mParentId;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private TextView mTvSelectMemberName;
    private LinearLayout mRootView;
    private TextView mTvMask;
    private Switch mSwitchView;
    private RadioGroup mRadioGroup;
    private RadioButton mRbSelectNumber;
    private RadioButton mRbBeSelectNumber;
    private TextView mTvMember;
    private TextView mTvSelectMember;
    private SignaturePad mSignaturePad;
    private TextView mTvClearSign;
    private BasUser basUser;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign, null);
        // Logged-in user id, matched against signUserId when type 1 looks up the row to update.
        empId = LoginInstance.getLoginInstance().getId();
        initView(view);
        return view;
    }

    /**
     * Reuses one static instance and overwrites its arguments on every call, so callers must call
     * this before the view is created, since initView reads type; onDestroy drops the reference so
     * the next call builds a new fragment.
     */
    public synchronized static SignFragment getInstance(String parentId, String taskrsltsteptimeid, int type) {
        if (signFragment == null) {
            signFragment = new SignFragment();
        }
        signFragment.mParentId = parentId;
        signFragment.taskrsltsteptimeid = taskrsltsteptimeid;
        signFragment.type = type;
        return signFragment;
    }

    private void initView(View view) {
        view.findViewById(R.id.tvSelectMember).setOnClickListener(this);
        view.findViewById(R.id.tvClearSign).setOnClickListener(this);
        // Runs on every view creation; registerReceiver unregisters any earlier receiver first, so
        // only one stays registered.
        registerReceiver();
        mRootView = view.findViewById(R.id.rootView);
        mTvMask = view.findViewById(R.id.tvMask);
        mSwitchView = view.findViewById(R.id.switchView);
        mRadioGroup = view.findViewById(R.id.radioGroup);
        mRbSelectNumber = view.findViewById(R.id.rbSelectNumber);
        mRbBeSelectNumber = view.findViewById(R.id.rbBeSelectNumber);
        mTvMember = view.findViewById(R.id.tvMember);
        mTvSelectMemberName = view.findViewById(R.id.tvSelectMemberName);
        mTvSelectMember = view.findViewById(R.id.tvSelectMember);
        mTvClearSign = view.findViewById(R.id.tvClearSign);
        mSignaturePad = view.findViewById(R.id.signaturePad);
        mRbSelectNumber.setChecked(true);
        mSwitchView.setChecked(false);
        switch (type) {
            // Signs as the logged-in user: basUser comes from the login id and the label shows the
            // login name; the switch listener is attached further down, so turning the switch on
            // here does not hide the pad. The mask is made clickable, and onClick has no case for
            // it, so taps on it do nothing, and the member label loses its click listener so no
            // other member can be chosen.
            case 1://补竣工签名
                basUser = new BasUser();
                basUser.setId(LoginInstance.getLoginInstance().getId());
                mTvSelectMember.setText(LoginInstance.getLoginInstance().getEmpName());
                mSwitchView.setChecked(true);
                mTvMask.setVisibility(View.VISIBLE);
                mTvMask.setOnClickListener(this);
                view.findViewById(R.id.tvSelectMember).setOnClickListener(null);
                break;
            case 2://回访签名
                mRootView.setVisibility(View.GONE);

                break;
        }
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                isSignFlag = true;
            }

            @Override
            public void onClear() {

            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing the member kind picks what the next search returns; the current label
                // and basUser are kept.
                isSelectMember = false;
                if (mRbSelectNumber.getId() == checkedId) {
                    memberTypeFlag = true;

                } else if (mRbBeSelectNumber.getId() == checkedId) {
                    memberTypeFlag = false;
                }
            }
        });

        mSwitchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on hides the pad and discards any drawn strokes, so a
                // signature must be redrawn after turning it off again.
                if (isChecked) {
                    mSignaturePad.setVisibility(View.GONE);
                    mSignaturePad.clear();
                    isSignFlag = false;
                } else {
                    mSignaturePad.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Opens SignActivity; it does not create or configure this fragment.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, SignActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvClearSign:
                isSignFlag = false;
                mSignaturePad.clear();
                break;
            case R.id.tvSelectMember://选择人员
                // The search result does not come back through this call; it arrives as the
                // broadcast handled by MyBroadcastReceiver.
                CheckAndBeCheckMemberSearchActivity.toActivity(getActivity(), memberTypeFlag);
                break;

        }
    }

    /**
     * Type 1 path: writes the new file path and file name onto the user's existing row, and
     * returns null when no row matched, which saveDataToDb reports as a failed save.
     */
    private BilTaskRsltSSSG saveFillSignature(String path, String name) {
        BilTaskRsltSSSG bilTaskRsltSSSG = getBilTaskRsltSSSGWithtaskRsltStepTimePrjId();
        if (bilTaskRsltSSSG != null) {
            bilTaskRsltSSSG.setSignpath(path);
            bilTaskRsltSSSG.setRemark(name);
            GApp.getDaoInstant().getBilTaskRsltSSSGDao().update(bilTaskRsltSSSG);
        }
        return bilTaskRsltSSSG;
    }

    /**
     * The join with BAS_USER keeps only rows whose signer exists in the user table, and id>0 skips
     * non-positive ids. When several rows match, each is loaded in turn and the last one read is
     * returned; none gives null.
     */
    private BilTaskRsltSSSG getBilTaskRsltSSSGWithtaskRsltStepTimePrjId() {

        String sql = "select g.*,b.empname from BIL_TASK_RSLT_SSSG g,BAS_USER b where g.taskRsltStepTimePrjId =? and g.signUserId=? and g.id>0 and b.id=g.signUserId";
        String[] args = new String[]{
                mParentId,
                empId
        };
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery(sql, args);
        BilTaskRsltSSSG bilTaskRsltSSSG = null;
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex("ID"));
            // 查询的是BilTaskRsltSSSG表里的数据
            bilTaskRsltSSSG = GApp.getDaoInstant().getBilTaskRsltSSSGDao().load(id);
        }
        cursor.close();
        return bilTaskRsltSSSG;
    }

    /**
     * Unregistering before creating a new receiver keeps repeated calls from leaving several
     * receivers registered with the activity.
     */
    public void registerReceiver() {
        if (mBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("COM.TS.CHECKANDBECHECKMEMBER");
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        if (signFragment == this) {
            signFragment = null;
        }
    }


    /**
     * Receives the member-search result, stores the serialized BasUser and shows its name, which
     * moves the label off the placeholder text that the save checks compare against.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        public static final String TAG = "MyBroadcastReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("COM.TS.CHECKANDBECHECKMEMBER".equals(intent.getAction())) {
                basUser = (BasUser) intent.getSerializableExtra("basUser");
                mTvSelectMember.setText(basUser.getEmpname());
            }
        }
    }

    /**
     * Checks input, then saves without handing back the record. With the switch on, a member must
     * be chosen, and type 1 also needs a signature. With the switch off, the first member kind
     * needs a member and a signature, while the second needs only a signature, so basUser may stay
     * null and the row is inserted without signer fields.
     */
    public void saveSignPicture() {
        if (mSwitchView.isChecked()) {
            if ("请选择".equals(mTvSelectMember.getText().toString())) {
                Toast.makeText(getActivity(), "请选择人员", Toast.LENGTH_SHORT).show();
                return;
            }

            if (type == 1 && !isSignFlag) {
                Toast.makeText(getActivity(), "请签名", Toast.LENGTH_SHORT).show();
                return;
            }

            Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();

            addJpgSignatureToGallery(signatureBitmap);
        } else {
            if (memberTypeFlag) {//被检查人员签名是否是同一个人
                if ("请选择".equals(mTvSelectMember.getText().toString())) {
                    Toast.makeText(getActivity(), "请选择人员", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isSignFlag) {
                    Toast.makeText(getActivity(), "请签名", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();

                addJpgSignatureToGallery(signatureBitmap);
            } else {
                if (!isSignFlag) {
                    Toast.makeText(getActivity(), "请签名", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();

                addJpgSignatureToGallery(signatureBitmap);
            }
        }
    }


    /**
     * With the switch on, this delegates to saveSignPicture and returns null even when the save
     * succeeds.
     */
    public BilTaskRsltSSSG postSignPicture() {
        if (mSwitchView.isChecked()) {//是补签但是不能触发上传任务
            saveSignPicture();
        } else {//注：不处理补签

            // Fails only while the label shows the placeholder and either the first kind is chosen
            // or nothing is signed; for example, second kind, no member and a signature passes on
            // to the signature check and saves.
            if ("请选择".equals(mTvSelectMember.getText().toString()) && (memberTypeFlag || !isSignFlag)) {
                Toast.makeText(getActivity(), "请选择人员", Toast.LENGTH_SHORT).show();
                return null;
            }
            if (!isSignFlag) {
                Toast.makeText(getActivity(), "请签名", Toast.LENGTH_SHORT).show();
                return null;
            }
            Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();

            return addJpgSignatureToGallery(signatureBitmap);
        }
        return null;
    }


    /**
     * Checks only for a signature; the member choice and the switch state are not looked at.
     */
    public BilTaskRsltSSSG postSubSignPicture() {
        if (!isSignFlag) {
            Toast.makeText(getActivity(), "请签名", Toast.LENGTH_SHORT).show();
            return null;
        }
        Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();

        return addJpgSignatureToGallery(signatureBitmap);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "Cannot write images to external storage", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * mkdirs also returns false when the folder already exists, so this log entry does not by
     * itself mean the folder is missing.
     */
    public File getAlbumStorageDir(String albumName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    /**
     * Draws the signature onto a new white ARGB canvas so transparent areas come out white, then
     * writes it as PNG and passes the file's absolute path and name on to saveDataToDb.
     */
    public BilTaskRsltSSSG saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
        stream.close();
        String name = photo.getName();
        Log.w("tsdev", "图片的大小：" + photo.length() + "图片名称：" + name);

        return saveDataToDb(photo.getAbsolutePath(), name);
    }

    /**
     * Returns null after showing its own message when type 1 finds no row or a duplicate is found,
     * otherwise the updated or inserted row; state is reset only on success.
     */
    private BilTaskRsltSSSG saveDataToDb(String path, String name) {
        BilTaskRsltSSSG bilTaskRsltSSSG;

        if (type == 1) {
            bilTaskRsltSSSG = saveFillSignature(path, name);
            if (bilTaskRsltSSSG == null) {
                Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
                return null;
            }
        } else {
            if (memberTypeFlag) {//代表的选择的是本人
                // Duplicate guard for the first member kind: any existing row for this parent and
                // the chosen user stops the save with a blocking dialog.
                List<BilTaskRsltSSSG> bilTaskRsltSSSGS = GApp.getDaoInstant().getBilTaskRsltSSSGDao().queryRaw("where taskrsltsteptimeprjid =? and signuserid =?", mParentId, basUser.getId() + "");
                int size = bilTaskRsltSSSGS != null && !bilTaskRsltSSSGS.isEmpty() ? bilTaskRsltSSSGS.size() : 0;//0没签名
                if (size > 0) {//>0为其他值表示已经签名
                    showTipsDialog("请勿重复签名");
                    return null;
                }


            }

            // Takes the highest SEQNO in the whole table, not only this parent's rows, and adds
            // one: a highest value of 7 gives 8, an empty table gives 1.
            List<BilTaskRsltSSSG> bilTaskRsltSSSGS = GApp.getDaoInstant().getBilTaskRsltSSSGDao().queryRaw("order by SEQNO desc limit 1");
            BilTaskRsltSSSG lastBilTaskRsltSSSG = bilTaskRsltSSSGS != null && !bilTaskRsltSSSGS.isEmpty() ? bilTaskRsltSSSGS.get(0) : null;
            if (lastBilTaskRsltSSSG != null) {
                seqNo = lastBilTaskRsltSSSG.getSeqno();
            } else {
                seqNo = 0;
            }
            seqNo++;

            bilTaskRsltSSSG = new BilTaskRsltSSSG();
            bilTaskRsltSSSG.setId(MethodUtil.getRandomNumber());
            bilTaskRsltSSSG.setTaskrsltsteptimeprjid(mParentId);
            bilTaskRsltSSSG.setSeqno(seqNo);
            if (memberTypeFlag) {
                bilTaskRsltSSSG.setSignusertype("0");
            } else {
                bilTaskRsltSSSG.setSignusertype("1");
            }

            // 签名人员可能尚未选择
            if (basUser != null) {
                bilTaskRsltSSSG.setSignuserid(basUser.getId() + "");
                bilTaskRsltSSSG.setSignusername(basUser.getEmpname());
            }
            // The path is stored only when something was signed; otherwise the row is marked
            // unsigned with an empty path, though the file itself was still written.
            if (isSignFlag) {
                bilTaskRsltSSSG.setSignflag("1");
                bilTaskRsltSSSG.setSignpath(path);
            } else {
                bilTaskRsltSSSG.setSignflag("0");
                bilTaskRsltSSSG.setSignpath("");
            }
            bilTaskRsltSSSG.setUpflag("0");
            bilTaskRsltSSSG.setRemark(name);
            bilTaskRsltSSSG.setTaskrsltsteptimeid(taskrsltsteptimeid);
            GApp.getDaoInstant().getBilTaskRsltSSSGDao().insert(bilTaskRsltSSSG);

        }
        // With the switch on, the message says the saved signature cannot upload the task.
        if (mSwitchView.isChecked()) {
            Toast.makeText(getActivity(), "保存成功，检查补签名不能上传任务!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
        }
        // Clears the signature, member label and basUser so the next save needs a new signature
        // and, where required, a new member choice.
        isSignFlag = false;
        mSignaturePad.clear();
        mTvSelectMember.setText("请选择");
        basUser = null;

        return bilTaskRsltSSSG;
    }

    /**
     * The file name joins mParentId, the seqNo left from the previous insert and a seconds
     * timestamp. Any exception while writing shows a failure message and returns null, and the
     * media scan runs only after a successful write.
     */
    public BilTaskRsltSSSG addJpgSignatureToGallery(Bitmap signature) {
        BilTaskRsltSSSG result = null;
        try {
            File photo = new File(getAlbumStorageDir("SignaturePad"), mParentId + "_" + seqNo + "_" + TimeUtil.getTimestampSec() + ".png");
            result = saveBitmapToJPG(signature, photo);
            scanMediaFile(photo);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Asks the media scanner to index the file so it shows up in gallery apps.
     */
    private void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        getActivity().sendBroadcast(mediaScanIntent);
    }

    /**
     * Writes the SVG text with the platform default charset and returns true only after the file
     * is written and the scan is requested.
     */
    public boolean addSvgSignatureToGallery(String signatureSvg) {
        boolean result = false;
        try {
            File svgFile = new File(getAlbumStorageDir("SignaturePad"), String.format("Signature_%d.svg", System.currentTimeMillis()));
            OutputStream stream = new FileOutputStream(svgFile);
            OutputStreamWriter writer = new OutputStreamWriter(stream);
            writer.write(signatureSvg);
            writer.close();
            stream.flush();
            stream.close();
            scanMediaFile(svgFile);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;


    }

    /**
     * Requests write access only when it is not already granted; the answer is delivered by the
     * system to the permission callback.
     */
    public static void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Back and outside taps are disabled, so the single button is the only way to close the
     * dialog.
     */
    public void showTipsDialog(String tips) {
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContent(tips);
        dialog.setUniqueButton("我知道了", new CommonDialog.CommonDialogInterface() {
            @Override
            public boolean onClick() {
                return true;
            }
        });
        dialog.show();
    }
}
