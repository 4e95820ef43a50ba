/*
 * Shows the saved check items of a finished inspection as an expandable list and opens dialogs to
 * read an item or enter its value again. The rows are for one employee, one step time and one
 * project type. When the view is created, query() joins the stored results with their inspection
 * table rows, adds evaluation-type details from greenDAO, and appends one collapsed section per
 * row; each section's single child is the parent object itself. The renderer draws each row by its
 * type code and wires the child's description, photo, signature and standard actions. The picker
 * and edit dialogs write a chosen value to the model, to the TextView they were given and, through
 * updateScore, to the database row.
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

//已完成的检查
@SuppressLint("ValidFragment")
public class CompleteTaskCheckFragment extends Fragment {

    /**
     * Holds one section per query row, appended by getSection in query order and returned by
     * getSectionData.
     */
    private NewExpandableLayout sectionLinearLayout;
    private String prjtypeid;
    private String taskrsltsteptimeid;
    private String areaid;
    /**
     * Logged-in user's id as a string, set in onCreateView before query() runs; it is bound in the
     * select and also used in updateScore's WHERE clause.
     */
    private String empId;
    private ServiceAreaChildItemBtn serviceAreaChildItemBtn;
    private String checkMemberName;//检查成员名
    private List<ServiceAreaChildItemBtn> childList;
    private int notifyPosition = -1;

    /**
     * Creates the fragment for one step time, step button, project type and area; it is meant to
     * be used instead of the bare constructor so these fields are filled before onCreate.
     */
    public static CompleteTaskCheckFragment getInstance(String taskrsltsteptimeid,ServiceAreaChildItemBtn serviceAreaChildItemBtn
            ,String prjtypeid,String areaid) {
        CompleteTaskCheckFragment fragment = new CompleteTaskCheckFragment();
        // These values are assigned straight to fields, not put in a Bundle. The ones the list and
        // its photo and signature actions need are saved with the instance state, so an instance
        // the system recreates has them too.
        fragment.taskrsltsteptimeid = taskrsltsteptimeid;
        fragment.serviceAreaChildItemBtn = serviceAreaChildItemBtn;
        fragment.prjtypeid = prjtypeid;
        fragment.areaid = areaid;
        return fragment;
    }

    /**
     * When the system recreates the fragment, this restores the three keys written by
     * onSaveInstanceState, so query() and the child actions use the same values as before; on
     * first creation savedInstanceState is null and the fields set by getInstance are kept.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            taskrsltsteptimeid = savedInstanceState.getString("taskrsltsteptimeid");
            serviceAreaChildItemBtn = (ServiceAreaChildItemBtn) savedInstanceState.getSerializable("serviceAreaChildItemBtn");
            prjtypeid = savedInstanceState.getString("prjtypeid");
        }
    }

    /**
     * The keys written here must match the ones read back in onCreate, or a recreated fragment
     * queries with null values.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("taskrsltsteptimeid", taskrsltsteptimeid);
        outState.putSerializable("serviceAreaChildItemBtn", serviceAreaChildItemBtn);
        outState.putString("prjtypeid", prjtypeid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_check, null);
        // empId has to be set before initView, because query() binds it as the first select
        // argument.
        empId = LoginInstance.getLoginInstance().getId() + "";
        initView(view);
        return view;
    }

    private void initView(View rootView) {
        // The renderer and listeners are installed first, and only then does query() fill the list
        // with sections.
        initExpandList(rootView);
        query();
    }

    //初始化列表
    private void initExpandList(View rootView) {
        sectionLinearLayout = rootView.findViewById(R.id.expandableLayout);
        // Parent and child both use TaskCheckParent because each section's only child is its own
        // parent object (see getSection).
        sectionLinearLayout.setRenderer(new NewExpandableLayout.Renderer<TaskCheckParent, TaskCheckParent>() {
            @Override
            public void renderParent(View view, final TaskCheckParent model, boolean isExpanded, int parentPosition) {
                TextView tvContent = view.findViewById(R.id.tvContent);
                FrameLayout frameLayout = view.findViewById(R.id.frameLayout);
                TextView tvScore = view.findViewById(R.id.tvNumber);
                Switch switchView = view.findViewById(R.id.switchView);
                ImageView ivEdit = view.findViewById(R.id.ivEdit);

                //只显示，不能点击
                switchView.setClickable(false);

                tvContent.setText(model.getContent());
                tvScore.setText(model.getScore());

                switchView.setVisibility(View.INVISIBLE);//默认将开关设置为不显示，因为有可能复用
                // The edit icon and score text are reset as well, so a reused row starts from the
                // same state before the switch decides; a type outside "0" to "6" keeps this
                // default of score shown and no edit icon.
                ivEdit.setVisibility(View.INVISIBLE);
                tvScore.setVisibility(View.VISIBLE);
                // For every type except "2", the edit icon is shown only while the score is empty;
                // for example, a type "0" row whose score query() filled from the evaluation
                // type's standard score shows no icon.
                switch (model.getType()) {
                    case "0":
                        //有分值了就不再显示编辑按钮
                        if (TextUtils.isEmpty(model.getScore())){
                            ivEdit.setVisibility(View.VISIBLE);
                        }else{
                            ivEdit.setVisibility(View.INVISIBLE);
                        }

                        break;
                    case "1":
                        //有分值了就不再显示编辑按钮
                        if (TextUtils.isEmpty(model.getScore())){
                            ivEdit.setVisibility(View.VISIBLE);
                        }else{
                            ivEdit.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "2":
                        // Type "2" is a yes/no item: the switch replaces the score text and is
                        // checked only when the score is exactly "是". Any other value, null or
                        // empty included, is rewritten to "否" on the model but not in the
                        // database.
                        switchView.setVisibility(View.VISIBLE);
                        tvScore.setVisibility(View.GONE);
                        if ("是".equals(model.getScore())) {
                            switchView.setChecked(true);
                        } else {
                            model.setScore("否");
                            switchView.setChecked(false);
                        }
                        break;
                    case "3":
                        //有分值了就不再显示编辑按钮
                        if (TextUtils.isEmpty(model.getScore())){
                            ivEdit.setVisibility(View.VISIBLE);
                        }else{
                            ivEdit.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "4":
                        //有分值了就不再显示编辑按钮
                        if (TextUtils.isEmpty(model.getScore())){
                            ivEdit.setVisibility(View.VISIBLE);
                        }else{
                            ivEdit.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "5":
                        //有分值了就不再显示编辑按钮
                        if (TextUtils.isEmpty(model.getScore())){
                            ivEdit.setVisibility(View.VISIBLE);
                        }else{
                            ivEdit.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "6":
                        //有分值了就不再显示编辑按钮
                        if (TextUtils.isEmpty(model.getScore())){
                            ivEdit.setVisibility(View.VISIBLE);
                        }else{
                            ivEdit.setVisibility(View.INVISIBLE);
                        }
                        break;
                }

                // A long press shows the item's full text in the detail dialog; returning false
                // reports the event as not consumed.
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showDetailDialog(model.getContent());
                        return false;
                    }
                });
            }

            @Override
            public void renderChild(View view, final TaskCheckParent model, int parentPosition, int childPosition) {
                // The model here is the same object as the row's parent, so these actions use that
                // row's result id and description.
                View llDescripte = view.findViewById(R.id.llDescripte);
                View llTakePicture = view.findViewById(R.id.llTakePicture);
                View llSign = view.findViewById(R.id.llSign);
                View llStandard = view.findViewById(R.id.llStandard);//标准

                llDescripte.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDescriptionDialog(model.getDescribe());
                    }
                });
                llTakePicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the photo screen for this result row and the step of
                        // serviceAreaChildItemBtn, which must be non-null when this is tapped.
                        TakePhotoActivity.toActivity(getActivity(), model.getBilTaskRsltSSId(), serviceAreaChildItemBtn.getStepId(),false);
                    }
                });
                llSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the step time id, step id, result row id and the constant 2 to
                        // the signature screen.
                        SignActivity.toActivity(getActivity(),taskrsltsteptimeid,serviceAreaChildItemBtn.getStepId(),model.getBilTaskRsltSSId(),2);
                    }
                });
                llStandard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showStandardDialog(model);
                    }
                });
            }
        });
        sectionLinearLayout.setExpandListener(new ExpandCollapseListener.ExpandListener<TaskCheckParent>() {
            // An expanded row gets a light grey background and a collapsed one white, so the open
            // item stands out.
            @Override
            public void onExpanded(int groupIndex, TaskCheckParent data, View view) {
                view.setBackgroundColor(0XFFF0F0F0);
            }
        });

        sectionLinearLayout.setCollapseListener(new ExpandCollapseListener.CollapseListener<TaskCheckParent>() {
            @Override
            public void onCollapsed(int groupIndex, TaskCheckParent data, View view) {
                view.setBackgroundColor(0XFFFFFFFF);
            }
        });
    }

    public void getSection(TaskCheckParentData taskCheckParentData) {
        // Wraps one row as a section whose only child is its own parent object, starts it
        // collapsed and appends it, so the sections keep the order of the query.
        Section<TaskCheckParent, TaskCheckParent> section = new Section<>();
        section.parent = new TaskCheckParent(taskCheckParentData);
        section.children.add(section.parent);
        section.expanded = false;
        sectionLinearLayout.addSection(section);
    }

    public List getSectionData() {
        // Returns the layout's own section list without a type parameter; each parent in it is a
        // TaskCheckParent.
        return sectionLinearLayout.getSections();
    }


    private void query() {
        // Reads one row per stored result for this employee, step time and project type, joined to
        // its inspection item (ts) and that item's table (tm). Sorting by cast(sequence as int) is
        // numeric, so sequences "10", "2", "9" come out as 2, 9, 10 and not in text order 10, 2,
        // 9.
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery("select tm.inspprjid, ts.sequence,ts.express, ts.type, ts.evlttypeid," +
                        " ts.length, ts.srctable, ts.srcfieldid, ts.srcfieldname, rss.*" +
                        " from BIL_TASK_RSLT_SS rss, BAS_INSP_TAB_S ts,BAS_INSP_TAB_M tm" +
                        " where ts.id =rss.prjid and tm.id =ts.tableid and rss.empid=?  and rss.taskrsltsteptimeid=? and ts.prjtypeid=? " +
                        " order by cast(ts.sequence as int)",
                new String[]{empId,taskrsltsteptimeid,prjtypeid});
        while (cursor.moveToNext()) {
            // Columns are looked up by upper-case name. ID, SCORE and REMARK come from rss.*, so
            // id and bilTaskRsltSSId hold the same result-row id.
            String id = cursor.getString(cursor.getColumnIndex("ID"));
            String score = cursor.getString(cursor.getColumnIndex("SCORE"));
            String evlttypeid = cursor.getString(cursor.getColumnIndex("EVLTTYPEID"));
            String express = cursor.getString(cursor.getColumnIndex("EXPRESS"));
            String type = cursor.getString(cursor.getColumnIndex("TYPE"));
            String bilTaskRsltSSId = cursor.getString(cursor.getColumnIndex("ID"));
            String describe = cursor.getString(cursor.getColumnIndex("REMARK"));
            String remark = "";
            String other = "";
            String evltTypeExpress = "";
            int minScore = 0;
            int maxScore = 0;
            // With no evlttypeid, other, remark and evltTypeExpress stay "", min and max stay 0, and the
            // stored score is kept as is.
            if (evlttypeid != null) {
                //如果是多选一的展示类型
                if ("6".equals(type)) {
                    // For a choose-one item (type "6"), the options are its BasEvltTypeLS rows,
                    // highest Sequence first, joined into other with a newline after each, so
                    // options A and B give "A\nB\n". No default score, range or remark is taken,
                    // and with no option rows other stays "".
                    List<BasEvltTypeLS> list = GApp.getDaoInstant().getBasEvltTypeLSDao()
                            .queryBuilder()
                            .where(BasEvltTypeLSDao.Properties.Evlttypeid.eq(evlttypeid))
                            .orderDesc(BasEvltTypeLSDao.Properties.Sequence)
                            .list();
                    if (list != null && !list.isEmpty()) {
                        StringBuffer sb = new StringBuffer();
                        for (BasEvltTypeLS basEvltTypeLS : list) {
                            sb.append(basEvltTypeLS.getExpress());
                            sb.append("\n");
                        }
                        other = sb.toString();
                    }
                } else {
                    // Every other type takes its range, remark and wording from the BasEvltType
                    // row. The standard score is used only when nothing has been saved yet, so a
                    // saved value wins. If no row is found, the defaults stay.
                    BasEvltType basEvltType = GApp.getDaoInstant().getBasEvltTypeDao().load(evlttypeid);
                    if (basEvltType != null) {
                        if (TextUtils.isEmpty(score)){
                            score = basEvltType.getStascore();
                        }
                        minScore = basEvltType.getMinscore();
                        maxScore = basEvltType.getMaxscore();
                        remark = basEvltType.getRemark();
                        evltTypeExpress = basEvltType.getExpress();
                    }
                }
            }
            // Every result row becomes a section, whether or not its evaluation type was found.
            TaskCheckParentData taskCheckParentData = new TaskCheckParentData();
            taskCheckParentData.setId(id);
            taskCheckParentData.setEvlttypeid(evlttypeid);
            taskCheckParentData.setContent(express);
            taskCheckParentData.setType(type);
            taskCheckParentData.setOther(other);
            taskCheckParentData.setScore(score);
            taskCheckParentData.setRemark(remark);
            taskCheckParentData.setExpress(evltTypeExpress);
            taskCheckParentData.setMinScore(minScore);
            taskCheckParentData.setMaxScore(maxScore);
            taskCheckParentData.setBilTaskRsltSSId(bilTaskRsltSSId);
            taskCheckParentData.setDescribe(describe);
            getSection(taskCheckParentData);
        }
        // The cursor is closed only after every row has been turned into a section.
        cursor.close();
    }

    /**
     * Kept in a field so the Sure and Cancel buttons, wired while the picker is still being built,
     * can reach the finished picker.
     */
    private OptionsPickerView numberPickerView;

    //初始化数据类型的选择器
    private void initCustomOptionPicker(String score, int min, int max, final TextView textView, final TaskCheckParent model) {
        // Builds the options from min to max inclusive as strings, so min 1 and max 5 give "1" to
        // "5"; when min is greater than max the list is empty.
        final List<String> list = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            list.add(i + "");
        }
        int size = list.size();
        // Preselects the entry equal to score; a score outside the range, such as "7" for 1 to 5,
        // leaves the first option selected. score must not be null.
        int selectOptions = 0;
        for (int i = 0; i < size; i++) {
            if (score.equals(list.get(i))) {
                selectOptions = i;
            }
        }

        // On confirm, the chosen text goes to the TextView, then the model, then the database row.
        numberPickerView = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String str = list.get(options1);
                textView.setText(str);
                model.setScore(str);
                updateScore(model.getRssId(), str);
            }
        })
                .setLayoutRes(R.layout.layout_number_pickerview, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        final TextView tvSure = v.findViewById(R.id.tvSure);
                        final TextView tvCancel = v.findViewById(R.id.tvCancel);
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData makes the picker call onOptionsSelect with the
                                // current wheel position; Cancel only dismisses, so nothing is
                                // written.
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
                .setSelectOptions(selectOptions)
                .isDialog(true)
                .build();
        numberPickerView.setPicker(list);
        numberPickerView.show();
    }

    //更新表中数据
    private void updateScore(String id, String score) {
        // The update runs in a greenDAO transaction on the raw database and is keyed by the result
        // id together with this employee's id.
        GApp.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                String sql = "UPDATE  BIL_TASK_RSLT_SS  set score =? where id=? and empid=" + empId;
                GApp.getDaoInstant().getDatabase().execSQL(sql, new Object[]{score, id});
            }
        });
        // Clearing the session drops its cached entities, so later greenDAO loads read the value
        // just written and not an older copy.
        GApp.getDaoInstant().clear();
    }

    //弹窗
    public void showTxtDialog(final TaskCheckParent model, final TextView textView) {
        // Free-text editor prefilled with the current score. Sure saves the text exactly as typed,
        // even when empty, to the model, the TextView and the database; Cancel changes nothing.
        final Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // The dialog is shown before its content is replaced, and then its width is set to 80% of
        // the display width, e.g. 864 px on a 1080 px screen.
        dialog.show();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_description, null);
        dialog.getWindow().setContentView(view);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in the custom content open the soft
        // keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);    //宽度
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setWindowAnimations(R.style.Animation_Dialog_center_enter_exit);
        final EditText editText = view.findViewById(R.id.etDes);
        editText.setText(model.getScore());
        TextView tvSure = view.findViewById(R.id.tvSure);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = editText.getText().toString();
                model.setScore(txt);
                textView.setText(txt);
                updateScore(model.getRssId(), txt);
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //弹窗
    public void showDescriptionDialog(String describe) {
        // Shows a row's description in a TextView; Sure and Cancel both just close the dialog, so
        // nothing is saved.
        final Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        dialog.show();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_not_edit_description, null);
        dialog.getWindow().setContentView(view);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);    //宽度
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setWindowAnimations(R.style.Animation_Dialog_center_enter_exit);
        TextView tvDes = view.findViewById(R.id.tvDes);
        TextView tvSure = view.findViewById(R.id.tvSure);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvDes.setText(describe);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //弹窗 一句唯一解类型，单选
    public void showRankingDialog(String other, final TextView textView, final TaskCheckParent model) {
        // Single-choice dialog built from the lines of other, laid out with the same 80%-width
        // centered window as the other dialogs.
        final Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        dialog.show();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_ranking, null);
        dialog.getWindow().setContentView(view);
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);    //宽度
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setWindowAnimations(R.style.Animation_Dialog_center_enter_exit);
        final List<RankingEntry> list = new ArrayList<>();
        // split drops trailing empty strings, so the final newline added by query() creates no
        // extra entry: "A x\nB y\n" gives two lines. Each entry's key is the first character of
        // its line, so "A x" gets key "A".
        String[] datas = other.split("\n");
        for (String data : datas) {
            String key = data.substring(0, 1);
            RankingEntry entry = new RankingEntry();
            entry.setKey(key);
            entry.setValue(data);
            list.add(entry);
        }
        RecyclerView mRecyclerView = view.findViewById(R.id.rankingRecyclerView);
        RankingAdapter adapter = new RankingAdapter(getActivity(), list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the key is stored as the score and shown, not the full line.
                model.setScore(list.get(position).getKey());
                textView.setText(list.get(position).getKey());
                updateScore(model.getRssId(), list.get(position).getKey());
                dialog.dismiss();
            }
        });
    }

    //弹窗 多选一类型
    public void showSatisfactionDialog(final TextView textView, final TaskCheckParent model) {

        // Works like showRankingDialog, but reads the options from model.getOther() and stores the
        // whole chosen line as the score, not only its first character.
        final Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        dialog.show();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_satisfaction, null);
        dialog.getWindow().setContentView(view);
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);    //宽度
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setWindowAnimations(R.style.Animation_Dialog_center_enter_exit);
        final List<String> list = new ArrayList<>();

        // As in showRankingDialog, the trailing newline from query() adds no empty option here.
        String[] datas = model.getOther().split("\n");
        for (String data : datas) {
            list.add(data);
        }

        RecyclerView mRecyclerView = view.findViewById(R.id.satisfactionRecyclerView);
        SatisfactionAdapter adapter = new SatisfactionAdapter(getActivity(), list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                model.setScore(list.get(position));
                textView.setText(list.get(position));
                updateScore(model.getRssId(), model.getScore());
                dialog.dismiss();
            }
        });
    }

    //弹窗
    public void showStandardDialog(TaskCheckParent model) {
        // Shows the scoring standard for one row; only Sure is wired, and it just closes the
        // dialog.
        final Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        dialog.show();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_standard, null);
        dialog.getWindow().setContentView(view);
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);    //宽度
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setWindowAnimations(R.style.Animation_Dialog_center_enter_exit);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);

        // For type "0" the title is the evaluation wording and the body is the range, so min 0 and
        // max 10 show "分值范围：0(最小值)-10(最大值)"; if the wording is empty, both views keep their layout
        // text. Other types show wording and remark, which are "" when query() found no evaluation
        // type.
        if ("0".equals(model.getType())) {
            if (!TextUtils.isEmpty(model.getExpress())) {
                tvTitle.setText(model.getExpress());
                tvContent.setText("分值范围：" + model.getMinScore() + "(最小值)-" + model.getMaxScore() + "(最大值)");
            }
        } else {
            tvTitle.setText(model.getExpress());
            tvContent.setText(model.getRemark());
        }

        TextView tvSure = view.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Kept in a field for the same reason as numberPickerView: the custom Sure and Cancel buttons
     * call back into the built picker.
     */
    private TimePickerView pvCustomTime;

    private void initCustomTimePicker(final TextView textView, final TaskCheckParent model, final ImageView imageView) {
        // The picker opens at the current time and is limited to startDate through endDate.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 1, 1);
        //时间选择器初始化，自定义布局
        pvCustomTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // On select, the passed image is hidden, and the time formatted as "yyyy-MM-dd
                // HH:mm" (without seconds) is shown, stored on the model and written through
                // updateScore.
                imageView.setVisibility(View.GONE);
                textView.setText(TimeUtil.dateToStr(date, "yyyy-MM-dd HH:mm"));
                model.setScore(TimeUtil.dateToStr(date, "yyyy-MM-dd HH:mm"));
                updateScore(model.getRssId(), model.getScore());
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSure = v.findViewById(R.id.tvSure);//设置最下方的取消确定按钮
                        final TextView tvCancel = v.findViewById(R.id.tvCancel);
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // As with the number picker, returnData triggers onTimeSelect;
                                // Cancel closes the picker without writing anything.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})//分别代表年，月，日期，小时，分钟，秒
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0XFF24AD9D)
                .build();
        pvCustomTime.show();
    }

    //弹窗
    public void showDetailDialog(String describe) {
        // Reuses the standard layout but fills tvMainTitle with a fixed heading and tvContent with
        // the item text passed from the long-click handler.
        final Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        dialog.show();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_standard, null);
        dialog.getWindow().setContentView(view);
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);    //宽度
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setWindowAnimations(R.style.Animation_Dialog_center_enter_exit);

        TextView tvTitle = view.findViewById(R.id.tvMainTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvTitle.setText("项目详情");
        tvContent.setText(describe);


        TextView tvSure = view.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
