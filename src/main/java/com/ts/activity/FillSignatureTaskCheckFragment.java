/*
 * Shows the logged-in employee's check items for one step-time record and project type as an
 * expandable list, and lets scores be viewed and written back to the local database. onCreateView
 * reads the employee id, then initView sets the renderer and the expand and collapse listeners and
 * calls query. query reads the joined result, check-table and signature rows and turns each one
 * into a section whose parent and only child are the same TaskCheckParent. The header row shows
 * the content and score with a control chosen by type, and the child row opens the description,
 * standard and signing screens. The picker and dialog helpers each change a model's score and its
 * TextView, and through updateScore the matching BIL_TASK_RSLT_SS row.
 */
package com.ts.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ts.GApp;
import com.ts.R;
import com.ts.adapter.RankingAdapter;
import com.ts.adapter.SatisfactionAdapter;
import com.ts.bean.LoginInstance;
import com.ts.bean.RankingEntry;
import com.ts.bean.ServiceAreaChildItemBtn;
import com.ts.bean.TaskCheckParent;
import com.ts.bean.TaskCheckParentData;
import com.ts.gen.BasEvltTypeLSDao;
import com.ts.model.BasEvltType;
import com.ts.model.BasEvltTypeLS;
import com.ts.utils.TimeUtil;
import com.ts.view.NewExpandableLayout;

import iammert.com.expandablelib.ExpandCollapseListener;
import iammert.com.expandablelib.Section;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Create instances through getInstance. The fields it sets are not put in an arguments Bundle;
 * the ones the list and its sign action need are saved with the instance state, so an instance
 * the system recreates has them too. A fragment built any other way has null ids and a null
 * serviceAreaChildItemBtn.
 */
@SuppressLint("ValidFragment")
public class FillSignatureTaskCheckFragment extends Fragment {
    /**
     * Holds one section per query row; sections are added only by getSection and read back by
     * getSectionData.
     */
    private NewExpandableLayout sectionLinearLayout;
    private String taskrsltsteptimeid;//作业时间记录父表id
    /**
     * Supplies the step id passed to SignActivity when a child's sign row is tapped.
     */
    private ServiceAreaChildItemBtn serviceAreaChildItemBtn;
    /**
     * Project type id; query keeps only items whose check-table row has this prjTypeId.
     */
    private String prjtypeid;
    private int notifyPosition=-1;
    private String areaid;
    /**
     * Logged-in employee id as text, set in onCreateView before query runs; it filters both owner
     * and signer in the query and limits every score update.
     */
    private String empId;
    /**
     * Kept in a field because the custom layout's buttons, wired inside the builder, must call
     * returnData and dismiss on the picker that is still being built.
     */
    private OptionsPickerView numberPickerView;
    /**
     * Held in a field for the same reason as numberPickerView: its layout buttons call back into
     * it.
     */
    private TimePickerView pvCustomTime;
    private String checkMemberName;
    private List<ServiceAreaChildItemBtn>childList;

    /**
     * onSaveInstanceState writes back only taskrsltsteptimeid, serviceAreaChildItemBtn and
     * prjtypeid; areaid lives only in this instance.
     */
    public static FillSignatureTaskCheckFragment getInstance(String taskrsltsteptimeid,ServiceAreaChildItemBtn serviceAreaChildItemBtn,String prjtypeid,String areaid){
        FillSignatureTaskCheckFragment fillSignatureTaskCheckFragment=new FillSignatureTaskCheckFragment();
        fillSignatureTaskCheckFragment.taskrsltsteptimeid=taskrsltsteptimeid;
        fillSignatureTaskCheckFragment.serviceAreaChildItemBtn=serviceAreaChildItemBtn;
        fillSignatureTaskCheckFragment.prjtypeid=prjtypeid;
        fillSignatureTaskCheckFragment.areaid=areaid;
        return fillSignatureTaskCheckFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null Bundle means the system recreated the fragment, so the values from
        // getInstance are read back under the keys written in onSaveInstanceState.
        if(savedInstanceState!=null){
            taskrsltsteptimeid=savedInstanceState.getString("taskrsltsteptimeid");
            serviceAreaChildItemBtn=(ServiceAreaChildItemBtn) savedInstanceState.getSerializable("serviceAreaChildItemBtn");
            prjtypeid=savedInstanceState.getString("prjtypeid");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate; serviceAreaChildItemBtn goes in as a
        // Serializable and is cast back there.
        outState.putString("taskrsltsteptimeid",taskrsltsteptimeid);
        outState.putSerializable("serviceAreaChildItemBtn",serviceAreaChildItemBtn);
        outState.putString("prjtypeid",prjtypeid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root leaves the layout's root params unapplied; the fragment
        // manager attaches the returned view itself.
        View view=inflater.inflate(R.layout.fragment_task_check,null);
        // empId must be set before initView, because initView ends by calling query, which binds
        // it as a parameter; concatenating "" turns whatever getId returns into a string.
        empId=LoginInstance.getLoginInstance().getId()+"";
        initView(view);
        return view;
    }

    private void initView(View v){
        // The renderer and listeners are set before query adds sections, so every section is drawn
        // and reacts with them.
        sectionLinearLayout = v.findViewById(R.id.expandableLayout);
        //noinspection unchecked
        sectionLinearLayout.setRenderer(new NewExpandableLayout.Renderer<TaskCheckParent, TaskCheckParent>() {
            @Override
            public void renderParent(View view, final TaskCheckParent model, boolean isExpanded, int parentPosition) {
                TextView tvContent = view.findViewById(R.id.tvContent);
                FrameLayout frameLayout = view.findViewById(R.id.frameLayout);
                TextView tvNumber = view.findViewById(R.id.tvNumber);
                final Switch switchView = view.findViewById(R.id.switchView);
                ImageView ivEdit = view.findViewById(R.id.ivEdit);

                tvContent.setText(model.getContent());
                tvNumber.setText(model.getScore());

                // Every render starts from one default state: number shown, switch and edit icon
                // hidden. The switch below then turns on only what a type needs, and types other
                // than "0" to "6" keep this state.
                switchView.setVisibility(View.INVISIBLE);
                ivEdit.setVisibility(View.INVISIBLE);
                tvNumber.setVisibility(View.VISIBLE);

                // A null type would throw here, because switching on a null String does. Types
                // "0", "1" and "3" to "6" show the edit icon only while the score is empty, so a
                // score of "" shows it and "7" hides it; type "2" is a yes/no switch.
                switch (model.getType()) {
                    case "0":
                        if(TextUtils.isEmpty(model.getScore())){
                            ivEdit.setVisibility(View.VISIBLE);
                        }else {
                            ivEdit.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "1":
                        if(TextUtils.isEmpty(model.getScore())){
                            ivEdit.setVisibility(View.VISIBLE);
                        }else {
                            ivEdit.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "2":
                        switchView.setVisibility(View.VISIBLE);
                        tvNumber.setVisibility(View.GONE);
                        // Any score other than "是", null included, is shown as "否"; that default
                        // is written to the model only, not to the database.
                        if("是".equals(model.getScore())){
                            switchView.setChecked(true);
                        }else {
                            model.setScore("否");
                            switchView.setChecked(false);
                        }
                        break;
                    case "3":
                        if(TextUtils.isEmpty(model.getScore())){
                            ivEdit.setVisibility(View.VISIBLE);
                        }else {
                            ivEdit.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "4":
                        if(TextUtils.isEmpty(model.getScore())){
                            ivEdit.setVisibility(View.VISIBLE);
                        }else {
                            ivEdit.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "5":
                        if(TextUtils.isEmpty(model.getScore())){
                            ivEdit.setVisibility(View.VISIBLE);
                        }else {
                            ivEdit.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "6":
                        if(TextUtils.isEmpty(model.getScore())){
                            ivEdit.setVisibility(View.VISIBLE);
                        }else {
                            ivEdit.setVisibility(View.INVISIBLE);
                        }
                        break;
                }

                // A long press shows the full content text in a dialog; returning false leaves the
                // event unconsumed.
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        showDetailDialog(model.getContent());
                        return false;
                    }
                });
            }

            @Override
            public void renderChild(View view, final TaskCheckParent model, int parentPosition, int childPosition) {
                View llTakePicture = view.findViewById(R.id.llTakePicture);
                View llDescripte = view.findViewById(R.id.llDescripte);
                View llSign = view.findViewById(R.id.llSign);
                View llStandard = view.findViewById(R.id.llStandard);

                // The photo action is hidden for every item in this list.
                llTakePicture.setVisibility(View.GONE);

                llDescripte.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDescriptionDialog(model.getDescribe());
                    }
                });

                llSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens signing with the step-time id, the step id and the
                        // BIL_TASK_RSLT_SS id; serviceAreaChildItemBtn must have come from
                        // getInstance or from the restore in onCreate.
                        SignActivity.toActivity(getActivity(),taskrsltsteptimeid,serviceAreaChildItemBtn.getStepId(),model.getBilTaskRsltSSId(),1);
                    }
                });

                llStandard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showStandardDialog(model);
                    }
                });
            }
        });

        // Expanded headers are tinted light grey and collapsed ones go back to white, so the open
        // item stands out.
        sectionLinearLayout.setExpandListener(new ExpandCollapseListener.ExpandListener<TaskCheckParent>() {
            @Override public void onExpanded(int i, TaskCheckParent s, View view) {
                view.setBackgroundColor(0xfff0f0f0);
            }
        });
        sectionLinearLayout.setCollapseListener(new ExpandCollapseListener.CollapseListener<TaskCheckParent>() {
            @Override public void onCollapsed(int i, TaskCheckParent s, View view) {
                view.setBackgroundColor(0xffffffff);
            }
        });

        //查询数据
        query();

    }

    /***
     *用父表记录分组
     */
    public void getSection(TaskCheckParentData taskCheckParentData){
        // Because the same TaskCheckParent is both parent and only child, a score set through
        // either row is seen by both.
        Section<TaskCheckParent,TaskCheckParent> section = new Section<>();
        TaskCheckParent taskCheckParent = new TaskCheckParent(taskCheckParentData);

        section.parent = taskCheckParent;
        section.children.add(taskCheckParent);
        // Sections start collapsed, so the child actions appear only after the header is expanded.
        section.expanded = false;
        sectionLinearLayout.addSection(section);
    }

    /**
     * Returns the layout's sections, one for each row that query added, in query order.
     */
    public List getSectionData() {
        return sectionLinearLayout.getSections();
    }

    /***
     * 查询数据，并按类型显示布局
     */
    private void query(){
        //查询项目的评价信息
        Cursor query = GApp.getDaoInstant().getDatabase().rawQuery("select ts.express, ts.type, ts.evltTypeId, ts.length, ts.srcTable, ts.srcFieldId, ts.srcFieldName, g.id as rsssgId, rss.* from BIL_TASK_RSLT_SS rss, BAS_INSP_TAB_S ts, BIL_TASK_RSLT_SSSG g where ts.id =rss.prjId and rss.id =g.taskRsltStepTimePrjId and rss.empId=? and rss.taskRsltStepTimeId=? and ts.prjTypeId=? and g.signUserId=? and g.upFlag='0' and g.id>'0' order by cast(ts.sequence as int)",new String[]{empId,taskrsltsteptimeid,prjtypeid,empId});

        // The SQL above joins each result row to its check-table row and to a signature row. It
        // keeps rows where the logged-in employee is both owner and signer, the step-time id and
        // project type match, and upFlag is '0'. g.id is aliased to rsssgId so that the only
        // column named ID is rss.id. Ordering by cast(ts.sequence as int) sorts numerically, so
        // "10" comes after "9" rather than after "1".
        while (query.moveToNext()){

            // rssId and bilTaskRsltSSId both hold rss.id; the first becomes the item id used for
            // score updates, the second is the id passed on for signing.
            String rssId = query.getString(query.getColumnIndex("ID"));
            // The stored score; for items whose type is not "6" it is replaced below by the rule's
            // default when empty.
            String originStaScore = query.getString(query.getColumnIndex("SCORE"));
            String evltTypeId = query.getString(query.getColumnIndex("EVLTTYPEID"));
            String content =  query.getString(query.getColumnIndex("EXPRESS"));
            String type = query.getString(query.getColumnIndex("TYPE"));
            String bilTaskRsltSSId = query.getString(query.getColumnIndex("ID"));//BIL_TASK_RSLT_SS id
            String describe = query.getString(query.getColumnIndex("REMARK"));

            // Defaults kept when evltTypeId is null or no rule is found: empty texts and a 0 to 0
            // range.
            String other = "";
            String remark="";
            String express="";

            int minScore=0;
            int maxScore=0;

            if(evltTypeId!=null){

                // Type "6" items get their options as text, one option's express per line in
                // descending sequence. For example, options "A Good" and "B Fair" give "A Good\nB
                // Fair\n"; the dialogs split on \n, and split drops the trailing empty piece.
                if("6".equals(type)){
                    List<BasEvltTypeLS> basEvltTypeLSS = GApp.getDaoInstant().getBasEvltTypeLSDao().queryBuilder().where(BasEvltTypeLSDao.Properties.Evlttypeid.eq(evltTypeId)).orderDesc(BasEvltTypeLSDao.Properties.Sequence).list();
                    if(basEvltTypeLSS!=null&&!basEvltTypeLSS.isEmpty()){
                        StringBuffer stringBuffer = new StringBuffer();
                        for(BasEvltTypeLS basEvltTypeLS:basEvltTypeLSS){

                            stringBuffer.append(basEvltTypeLS.getExpress());
                            stringBuffer.append("\n");
                        }
                         other = stringBuffer.toString();
                    }
                }else {

                    BasEvltType basEvltType = GApp.getDaoInstant().getBasEvltTypeDao().load(evltTypeId);
                    if(basEvltType!=null){
                        // An empty stored score falls back to the rule's default, but only in the
                        // model: null with a stascore of "5" becomes "5", while a stored "3" is
                        // kept.
                        originStaScore = TextUtils.isEmpty(originStaScore)?basEvltType.getStascore():originStaScore;

                       // The range and texts feed the number picker and the standard dialog.
                       minScore = basEvltType.getMinscore();
                       maxScore = basEvltType.getMaxscore();

                       remark = basEvltType.getRemark();

                       express=basEvltType.getExpress();
                    }
                }

            }


            // Copies every value read above into the data object that becomes this row's section.
            TaskCheckParentData taskCheckParentData = new TaskCheckParentData();

            taskCheckParentData.setId(rssId);
            taskCheckParentData.setEvlttypeid(evltTypeId);
            taskCheckParentData.setContent(content);

            taskCheckParentData.setType(type);
            taskCheckParentData.setOther(other);
            taskCheckParentData.setScore(originStaScore);

            taskCheckParentData.setRemark(remark);
            taskCheckParentData.setExpress(express);

            taskCheckParentData.setMinScore(minScore);
            taskCheckParentData.setMaxScore(maxScore);

            taskCheckParentData.setBilTaskRsltSSId(bilTaskRsltSSId);
            taskCheckParentData.setDescribe(describe);

            getSection(taskCheckParentData);
        }
        // The cursor is closed only after the loop, by which time every row has become a section.
        query.close();
    }


    /***
     * 弹出选择框，填写评分
     */
    private void initCustomOptionPicker(final String originStaScore, int min, int max, final TextView tvNumber, final TaskCheckParent model) {//条件选择器初始化，自定义布局
        // Builds the options min..max inclusive as text and preselects the stored score: min 1,
        // max 5 and score "3" give "1" to "5" with index 2. A score outside the range leaves index
        // 0, min greater than max gives an empty list, and a null score would throw at equals.
        final List<String> numberList = new ArrayList<>();
        for(int i=min;i<=max;i++){
            numberList.add(i+"");
        }
        int index = 0;
        int size = numberList.size();
        for(int i=0;i<size;i++){
            if(originStaScore.equals(numberList.get(i))){
                index = i;
            }
        }

        // On confirm the chosen text goes to the row's TextView, the model and the database, in
        // that order.
        numberPickerView = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String number = numberList.get(options1);
                tvNumber.setText(number);

                model.setScore(number);

                //更新数据库
                updateScore(model.getRssId(),number);
            }
        })
                .setLayoutRes(R.layout.layout_number_pickerview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSure = v.findViewById(R.id.tvSure);
                        TextView tvCancel = v.findViewById(R.id.tvCancel);
                        // Sure calls returnData, which hands the current choice to the select
                        // listener above, then closes the picker; Cancel closes it without saving.
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                numberPickerView.returnData();
                                numberPickerView.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                numberPickerView.dismiss();
                            }
                        });

                    }
                })
                .setSelectOptions(index)
                .isDialog(true)
                .build();

        numberPickerView.setPicker(numberList);

        numberPickerView.show();
    }


    /***
     * 更新数据库
     */
    private void updateScore(final String id,final String score) {
        //更新评分记录的score字段的值
        GApp.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                // Writes the new score inside a transaction. The empid condition limits the change
                // to rows owned by the logged-in employee, so an id belonging to another
                // employee's row updates nothing.
                String sql = "UPDATE  BIL_TASK_RSLT_SS  set score =? where id=? and empid=?";
                GApp.getDaoInstant().getDatabase().execSQL(sql, new Object[]{score, id, empId});
            }
        });
    }


    /****
     * 评分方式：文本类型
     */
    public void showTxtDialog(final TaskCheckParent model, final TextView tvScore){

        // Text-type scoring: an edit box prefilled with the current score. Sure saves whatever
        // text is entered, an empty string included, to the model, the TextView and the database.
        final Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        //设置弹窗位置
        window.setGravity(Gravity.CENTER_VERTICAL);
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own layout when first shown and would cover a view set earlier.
        dialog.show();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_description, null);
        dialog.getWindow().setContentView(view);
        // AlertDialog blocks the soft keyboard when its own layout has no text field; clearing
        // this flag lets the keyboard open for etDes.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is 80% of the display: a display 1080 px wide gives 864 px.
        params.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(params);

        dialog.getWindow().setWindowAnimations(R.style.Animation_Dialog_center_enter_exit);//设置动画效果

        final EditText etDes = view.findViewById(R.id.etDes);
        etDes.setText(model.getScore());
        TextView tvSure = view.findViewById(R.id.tvSure);
        TextView tvCancel = view.findViewById(R.id.tvCancel);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String des = etDes.getText().toString();
                model.setScore(des);
                tvScore.setText(des);

                updateScore(model.getRssId(),des);

                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Read-only dialog with the item's remark text; both buttons only close it.
     */
    public void showDescriptionDialog(String describe){

        final Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        //设置弹窗位置
        window.setGravity(Gravity.CENTER_VERTICAL);
        dialog.show();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_not_edit_description, null);
        dialog.getWindow().setContentView(view);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(params);

        dialog.getWindow().setWindowAnimations(R.style.Animation_Dialog_center_enter_exit);//设置动画效果

        TextView tvDes = view.findViewById(R.id.tvDes);
        TextView tvSure = view.findViewById(R.id.tvSure);
        TextView tvCancel = view.findViewById(R.id.tvCancel);

        tvDes.setText(describe);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Ranking choice: each line of other is listed whole, and tapping one saves its key to the
     * model, tvNumber and the database, then closes the dialog. For example, the line "A Good"
     * saves "A".
     */
    public void showRankingDialog(String other,final TextView tvNumber, final TaskCheckParent model){

        final Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        //设置弹窗位置
        window.setGravity(Gravity.CENTER_VERTICAL);
        dialog.show();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_ranking, null);
        dialog.getWindow().setContentView(view);
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(params);

        dialog.getWindow().setWindowAnimations(R.style.Animation_Dialog_center_enter_exit);//设置动画效果

        RecyclerView recyclerView = view.findViewById(R.id.rankingRecyclerView);

        // 每行首字符作为等级键
        final List<RankingEntry> list = new ArrayList<>();
        // The newline after the last option adds no entry. An empty other still yields one empty
        // line, and its substring(0,1) throws, so every line needs at least one character.
        String[] strings = other.split("\n");
        for(String str:strings){
            String key = str.substring(0,1);
            RankingEntry entry = new RankingEntry();

            entry.setKey(key);
            entry.setValue(str);
            list.add(entry);
        }

        RankingAdapter mRankingAdapter = new RankingAdapter(getActivity(),list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mRankingAdapter);

        mRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                model.setScore(list.get(i).getKey());
                tvNumber.setText(list.get(i).getKey());

                updateScore(model.getRssId(),list.get(i).getKey());

                dialog.dismiss();
            }
        });

    }

    /**
     * Satisfaction choice: each line of the model's other text is one option, and the whole line
     * becomes the score. other must be non-null, and an empty other lists one blank option.
     */
    public void showSatisfactionDialog(final TextView tvScore, final TaskCheckParent model){

        final Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        //设置弹窗位置
        window.setGravity(Gravity.CENTER_VERTICAL);
        dialog.show();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_satisfaction, null);
        dialog.getWindow().setContentView(view);
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(params);

        dialog.getWindow().setWindowAnimations(R.style.Animation_Dialog_center_enter_exit);//设置动画效果

        final List<String> list = new ArrayList<>();
        String[] strings = model.getOther().split("\n");
        for(String str:strings){
            list.add(str);
        }

        RecyclerView recyclerView = view.findViewById(R.id.satisfactionRecyclerView);
        SatisfactionAdapter mSatisfactionAdapter = new SatisfactionAdapter(getActivity(),list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mSatisfactionAdapter);

        mSatisfactionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // The chosen line is set on the model first, because updateScore reads it back
                // from the model.
                model.setScore(list.get(i));
                tvScore.setText(list.get(i));

                //更新数据库
                updateScore(model.getRssId(),model.getScore());

                dialog.dismiss();
            }
        });

    }

    /***
     * 评分标准
     */
    public void showStandardDialog(TaskCheckParent taskCheckParent){

        // Shows an item's scoring rule. Type "0" shows the express as the title and the range as
        // the content: min 0 and max 10 give "分值范围：0(最小值)-10(最大值)". With an empty express the
        // layout's own texts stay. Other types show the express and remark as they are.
        final Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        //设置弹窗位置
        window.setGravity(Gravity.CENTER_VERTICAL);
        dialog.show();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_standard, null);
        dialog.getWindow().setContentView(view);
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(params);

        dialog.getWindow().setWindowAnimations(R.style.Animation_Dialog_center_enter_exit);//设置动画效果

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);

        if("0".equals(taskCheckParent.getType())){
            if(!TextUtils.isEmpty(taskCheckParent.getExpress())){
                tvTitle.setText(taskCheckParent.getExpress());
                tvContent.setText("分值范围："+taskCheckParent.getMinScore()+"(最小值)"+
                        "-"+taskCheckParent.getMaxScore()+"(最大值)");
            }
        }else {
            tvTitle.setText(taskCheckParent.getExpress());
            tvContent.setText(taskCheckParent.getRemark());
        }


        TextView tvSure = view.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /***
     * 自定义时间选择器
     */

    private void initCustomTimePicker(final TextView tvDate, final TaskCheckParent taskCheckParent, final ImageView imageView) {//时间显示控件初始化，自定义布局
        // Date-time picker for time-type scores that opens at the current time. A picked value is
        // saved as text to the minute in the "yyyy-MM-dd HH:mm" form, and the given imageView is
        // hidden once a time is chosen.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 1, 1);
        // The seconds column is switched off by setType, matching the minute-level text that is
        // saved.
        pvCustomTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                imageView.setVisibility(View.GONE);
                tvDate.setText(TimeUtil.dateToStr(date,"yyyy-MM-dd HH:mm"));

                taskCheckParent.setScore(TimeUtil.dateToStr(date,"yyyy-MM-dd HH:mm"));

                //更新数据库
                updateScore(taskCheckParent.getRssId(),taskCheckParent.getScore());
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvSure = v.findViewById(R.id.tvSure);
                        TextView tvCancel = v.findViewById(R.id.tvCancel);

                        // Sure calls returnData so that onTimeSelect runs, then dismisses; Cancel
                        // dismisses without writing anything.
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });


                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomTime.dismiss();
                            }
                        });


                    }
                })
                .setContentSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();

        pvCustomTime.show();
    }

    /***
     * 点击查看标题的详细内容
     */
    public void showDetailDialog(String content){

        // Shows an item's full content under the title 项目详情. It reuses the standard layout but
        // sets tvMainTitle instead of tvTitle.
        final Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        //设置弹窗位置
        window.setGravity(Gravity.CENTER_VERTICAL);
        dialog.show();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_standard, null);
        dialog.getWindow().setContentView(view);
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(params);

        dialog.getWindow().setWindowAnimations(R.style.Animation_Dialog_center_enter_exit);//设置动画效果

        TextView tvMainTitle = view.findViewById(R.id.tvMainTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);

        tvMainTitle.setText("项目详情");
        tvContent.setText(content);


        TextView tvSure = view.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }



}
