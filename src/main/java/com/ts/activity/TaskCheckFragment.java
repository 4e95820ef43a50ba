/*
 * Shows one inspection checklist as an expandable list and saves each answer to the local
 * database. The checklist is selected by step time, project type, area and the logged-in employee.
 * query joins the stored result rows with their item definitions and adds one section per row. The
 * renderer then binds each row and opens the input that matches the item's type: a number picker,
 * a free number field, a text box, a ranking list, a date picker, an option list or a lookup
 * screen. Each input writes through updateScore, updateScoreAndExp or updateRemark, which run SQL
 * in a transaction, clear the DAO cache and, for scores, tell the host TaskCheckActivity to
 * recount. The lookup screen sends its answer back in the COM.TS.REFRESHCHECKMEMBER broadcast, and
 * notifyPosition remembers which row opened it.
 */
package com.ts.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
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
 * The arguments live in plain fields set by getInstance, not in the argument Bundle, so a fragment
 * the system recreates from saved state starts with them null.
 */
@SuppressLint("ValidFragment")
public class TaskCheckFragment extends Fragment {


    /**
     * Holds one section per checklist row; getSection makes each section's parent and its single
     * child the same TaskCheckParent object.
     */
    private NewExpandableLayout sectionLinearLayout;
    /**
     * prjtypeid, taskrsltsteptimeid and areaid are only used as bind arguments of the main query,
     * so they must be set before onCreateView runs.
     */
    private String prjtypeid;
    private String taskrsltsteptimeid;
    private String areaid;
    /**
     * Logged-in employee id as a string; every SELECT and UPDATE here also filters on it, so rows
     * of other employees are never read or changed.
     */
    private String empId;
    /**
     * Both pickers are kept in fields so the buttons of their custom layouts, wired during build,
     * can call returnData and dismiss on the finished instance.
     */
    private OptionsPickerView numberPickerView;
    private TimePickerView pvCustomTime;
    private MyBroadcastReceiver mBroadcastReceiver;
    private List<ServiceAreaChildItemBtn> childList;
    /**
     * Source of the step id passed to the photo and signature screens.
     */
    private ServiceAreaChildItemBtn serviceAreaChildItemBtn;
    private String checkMemberName;
    /**
     * Parent position of the last type 4 row that opened the member search, or -1 before any; the
     * receiver ignores the refresh broadcast while it is -1.
     */
    private int notifyPosition = -1;

    /**
     * Factory that must be used instead of the bare constructor, because query binds these fields
     * and would otherwise get nulls.
     */
    public static TaskCheckFragment getInstance(String taskrsltsteptimeid, ServiceAreaChildItemBtn serviceAreaChildItemBtn, String prjtypeid, String areaid) {
        TaskCheckFragment fragment = new TaskCheckFragment();
        fragment.taskrsltsteptimeid = taskrsltsteptimeid;
        fragment.serviceAreaChildItemBtn = serviceAreaChildItemBtn;
        fragment.prjtypeid = prjtypeid;
        fragment.areaid = areaid;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_check, null);
        // Read here, before initView, because initView ends in query and every query binds empId;
        // the + "" turns the id into a String whatever its type.
        empId = LoginInstance.getLoginInstance().getId() + "";
        // A view created again (back stack, a far tab of the pager) keeps the receiver of the first.
        if (mBroadcastReceiver == null) {
            registerReceiver();
        }
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Registers on the host activity, not the fragment, so the receiver lives until onDestroy
     * unregisters it from the same activity.
     */
    public void registerReceiver() {
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("COM.TS.REFRESHCHECKMEMBER");
        // From API 33 the export flag is passed explicitly. RECEIVER_NOT_EXPORTED keeps broadcasts
        // from other apps out, and apps targeting API 34 or later must pass an export flag for
        // receivers of non-system broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mBroadcastReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard skips unregistering when no receiver was ever registered, which avoids the
        // IllegalArgumentException that unregistering an unknown receiver throws.
        if (mBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Sections and child views are both removed before querying again; otherwise query would
     * append every row a second time after the old ones.
     */
    public void refreshData() {
        sectionLinearLayout.clearSection();
        sectionLinearLayout.removeAllViews();
        query();
    }

    /**
     * The renderer and the expand and collapse listeners are installed before query, because each
     * addSection in query renders rows through them.
     */
    private void initView(View view) {
        sectionLinearLayout = view.findViewById(R.id.expandableLayout);
        sectionLinearLayout.setRenderer(new NewExpandableLayout.Renderer<TaskCheckParent, TaskCheckParent>() {
            @Override
            public void renderParent(View view, final TaskCheckParent model, boolean isExpanded, final int parentPosition) {
                TextView tvContent = view.findViewById(R.id.tvContent);
                final FrameLayout frameLayout = view.findViewById(R.id.frameLayout);
                final TextView mTvNumber = view.findViewById(R.id.tvNumber);
                final Switch switchView = view.findViewById(R.id.switchView);
                final ImageView mIvEdit = view.findViewById(R.id.ivEdit);
                final ImageView ivUpflag = view.findViewById(R.id.ivUpflag);
                tvContent.setText(model.getContent());
                mTvNumber.setText(model.getScore());
                switchView.setVisibility(View.INVISIBLE);
                mIvEdit.setVisibility(View.INVISIBLE);
                mTvNumber.setVisibility(View.VISIBLE);

                // Runs two database queries per rendered row to choose the pending upload icon.
                setPictureFlag(model.getRssId(), ivUpflag);
                final String type = model.getType();
                // Type codes as used below: 0 range or free number, 1 ranking, 2 yes/no switch, 3
                // text, 4 table lookup, 5 date, 6 dissatisfaction option. A null type throws
                // NullPointerException, because a String switch calls hashCode.
                switch (type) {
                    case "0":
                        if (model.getMinScore() == 0 && model.getMaxScore() == 0) {
                            // For every type except 2, the edit icon shows only while the score is
                            // empty, which marks the item as unanswered.
                            if (TextUtils.isEmpty(model.getScore())) {
                                mIvEdit.setVisibility(View.VISIBLE);
                            } else {
                                mIvEdit.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            if (TextUtils.isEmpty(model.getScore())) {
                                mIvEdit.setVisibility(View.VISIBLE);
                            } else {
                                mIvEdit.setVisibility(View.INVISIBLE);
                            }
                        }
                        break;
                    case "1":
                        if (TextUtils.isEmpty(model.getScore())) {
                            mIvEdit.setVisibility(View.VISIBLE);
                        } else {
                            mIvEdit.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "2":
                        switchView.setVisibility(View.VISIBLE);
                        mTvNumber.setVisibility(View.INVISIBLE);
                        // The switch stores 是 or 否. Any other score, null included, shows the
                        // switch off and is set to 否 in memory only; the database changes only
                        // when the switch listener fires.
                        if ("是".equals(model.getScore())) {
                            switchView.setChecked(true);
                        } else {
                            model.setScore("否");
                            switchView.setChecked(false);
                        }
                        break;
                    case "3":
                        if (TextUtils.isEmpty(model.getScore())) {
                            mIvEdit.setVisibility(View.VISIBLE);
                        } else {
                            mIvEdit.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "4":
                        if (TextUtils.isEmpty(model.getScore())) {
                            mIvEdit.setVisibility(View.VISIBLE);
                        } else {
                            mIvEdit.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "5":
                        if (TextUtils.isEmpty(model.getScore())) {
                            mIvEdit.setVisibility(View.VISIBLE);
                        } else {
                            mIvEdit.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "6":
                        if (TextUtils.isEmpty(model.getScore())) {
                            mIvEdit.setVisibility(View.VISIBLE);
                        } else {
                            mIvEdit.setVisibility(View.INVISIBLE);
                        }
                        break;
                }

                // Clicking the score area opens the input for the row's type. Type 2 has no case
                // here because its switch takes input directly.
                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (type) {
                            //区间
                            case "0":
                                // Both bounds 0 is also the value query leaves when no evaluation
                                // type was found, so such rows get free number entry. Other bounds
                                // get a picker, for example 1 to 5 gives options 1, 2, 3, 4, 5.
                                if (model.getMinScore() == 0 && model.getMaxScore() == 0) {
                                    showDigitalDescriptionDialog(model, mTvNumber, mIvEdit);//打分数字框
                                } else {
                                    initCustomOptionPicker(mTvNumber.getText().toString(), model.getMinScore(), model.getMaxScore(), mTvNumber, model, mIvEdit);
                                }
                                break;
                            //排序
                            case "1":
                                showRankingDialog(model.getRemark(), mTvNumber, model, mIvEdit);
                                break;
                            //文本
                            case "3":
                                showTxtDialog(model, mTvNumber, mIvEdit);
                                break;
                            //表
                            case "4":
                                // Remembered before launching the search screen so the refresh
                                // broadcast can find this row when the result comes back.
                                notifyPosition = parentPosition;
                                Log.e("srctable", "===" + model.getSrctable());
                                CheckMemberSearchActivity.toActivity(getActivity(), model, model.getSrctable(), model.getSrcfieldid(), model.getSrcfieldname());
                                break;
                            //日期
                            case "5":
                                initCustomTimePicker(mTvNumber, model, mIvEdit);
                                break;
                            //不满意度
                            case "6":
                                showSatisfactionDialog(mTvNumber, model, mIvEdit);
                                sectionLinearLayout.notifyParentChanged(notifyPosition);
                                break;
                        }
                    }
                });
                // Each toggle writes the new value to the database at once, with no confirm step.
                switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            model.setScore("是");
                        } else {
                            model.setScore("否");
                        }
                        updateScore(model.getRssId(), model.getScore());
                    }
                });
                // Returning false leaves the long click unconsumed, so other handling of the event
                // may still run.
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
                view.findViewById(R.id.llDescripte).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDescriptionDialog(model);
                    }
                });
                view.findViewById(R.id.llTakePicture).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Photos are keyed by the result row id and the step id of the service
                        // area button.
                        TakePhotoActivity.toActivity(getActivity(), model.getBilTaskRsltSSId(), serviceAreaChildItemBtn.getStepId(), true);
                    }
                });
                view.findViewById(R.id.llSign).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SignActivity.toActivity(getActivity(), taskrsltsteptimeid, serviceAreaChildItemBtn.getStepId(), model.getBilTaskRsltSSId(), 0);
                    }
                });
                view.findViewById(R.id.llStandard).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showStandardDialog(model);
                    }
                });
            }
        });
        // Expanded rows get a grey background and collapsed rows get white, so the open row stands
        // out.
        sectionLinearLayout.setExpandListener(new ExpandCollapseListener.ExpandListener<TaskCheckParent>() {
            @Override
            public void onExpanded(int position, TaskCheckParent item, View view) {
                view.setBackgroundColor(0xfff0f0f0);
            }
        });
        sectionLinearLayout.setCollapseListener(new ExpandCollapseListener.CollapseListener<TaskCheckParent>() {
            @Override
            public void onCollapsed(int position, TaskCheckParent item, View view) {
                view.setBackgroundColor(0xffffffff);
            }
        });
        query();
    }

    /**
     * Each result row becomes a collapsed section. The parent is also added as its only child, so
     * expanding shows one action row bound to the same model.
     */
    public void getSection(TaskCheckParentData data) {
        Section<TaskCheckParent, TaskCheckParent> section = new Section<>();
        section.parent = new TaskCheckParent(data);
        section.children.add(section.parent);
        section.expanded = false;
        sectionLinearLayout.addSection(section);
    }

    /**
     * Returns the layout's own section list, so callers see the current in-memory models,
     * including unsaved values such as default scores.
     */
    public List getSectionData() {
        return sectionLinearLayout.getSections();
    }

    /**
     * 更新分数和栏目
     *
     * @param id
     * @param score
     */
    private void updateScoreAndExp(final String id, final String score, final String scoreExp) {
        GApp.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                //更新
                String sql = "UPDATE  BIL_TASK_RSLT_SS  set score =? , scoreexp=? where id=? and empid=?";
                GApp.getDaoInstant().getDatabase().execSQL(sql, new Object[]{score, scoreExp, id, empId});
            }
        });
        // Clearing the greenDAO session drops cached entities, so later DAO loads see what the raw
        // SQL wrote instead of stale objects. The cast requires the host activity to be
        // TaskCheckActivity.
        GApp.getDaoInstant().clear();
        ((TaskCheckActivity) getActivity()).updateNumber();
    }

    /**
     * 更新分数
     *
     * @param id
     * @param score
     */
    private void updateScore(final String id, final String score) {
        GApp.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                //更新
                String sql = "UPDATE  BIL_TASK_RSLT_SS  set score =? where id=? and empid=?";
                GApp.getDaoInstant().getDatabase().execSQL(sql, new Object[]{score, id, empId});
            }
        });
        // Cache is cleared and the host recounts after every score write, so its count follows
        // each answer.
        GApp.getDaoInstant().clear();
        ((TaskCheckActivity) getActivity()).updateNumber();
    }

    /**
     * 更新描述
     *
     * @param id
     * @param remark
     */
    private void updateRemark(final String id, final String remark) {
        GApp.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                //更新
                String sql = "UPDATE  BIL_TASK_RSLT_SS  set remark =? where id=? and empid=?";
                GApp.getDaoInstant().getDatabase().execSQL(sql, new Object[]{remark, id, empId});
            }
        });
        GApp.getDaoInstant().clear();
    }


    /**
     * Joins each result row with its item definition (ts) and the definition's table (tm). Casting
     * the sequence to int gives numeric order, for example 2 before 10, where text order would put
     * 10 first.
     */
    private void query() {
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery("select tm.inspprjid, ts.sequence,ts.express, ts.type,  ts.evlttypeid, ts.length, ts.srctable, ts.srcfieldid,  ts.srcfieldname," +
                " rss.*  from BIL_TASK_RSLT_SS rss,BAS_INSP_TAB_S ts, BAS_INSP_TAB_M tm where ts.id =rss.prjid  and tm.id =ts.tableid " +
                "and rss.empid=? and rss.taskrsltsteptimeid=?  and ts.prjtypeid=? and ts.iareaid=? order by cast(ts.sequence as int)", new String[]{empId, taskrsltsteptimeid, prjtypeid, areaid});
        while (cursor.moveToNext()) {
            // rssId and id both read the result row's own id, since the only ID column selected
            // comes from rss.*.
            String rssId = cursor.getString(cursor.getColumnIndex("ID"));
            String score = cursor.getString(cursor.getColumnIndex("SCORE"));
            String evlttypeid = cursor.getString(cursor.getColumnIndex("EVLTTYPEID"));
            String express = cursor.getString(cursor.getColumnIndex("EXPRESS"));
            String type = cursor.getString(cursor.getColumnIndex("TYPE"));
            String id = cursor.getString(cursor.getColumnIndex("ID"));
            String srctable = cursor.getString(cursor.getColumnIndex("SRCTABLE"));
            String srcfieldid = cursor.getString(cursor.getColumnIndex("SRCFIELDID"));
            String srcfieldname = cursor.getString(cursor.getColumnIndex("SRCFIELDNAME"));
            String describe = cursor.getString(cursor.getColumnIndex("REMARK"));
            List<BasEvltTypeLS> basEvltTypeLSList = null;

            BasEvltType basEvltType = null;

            // Defaults for rows without an evaluation type: bounds 0 and 0 route type 0 to free
            // entry, and empty strings keep the dialogs from showing null.
            int minScore = 0, maxScore = 0;
            String remark = "";
            String other = "";
            String evltTypeExpress = "";
            if (evlttypeid != null) {
                //不满意度
                if ("6".equals(type)) {
                    basEvltTypeLSList = GApp.getDaoInstant().getBasEvltTypeLSDao()
                            .queryBuilder()
                            .where(BasEvltTypeLSDao.Properties.Evlttypeid.eq(evlttypeid))
                            .orderDesc(BasEvltTypeLSDao.Properties.Sequence)
                            .list();
                    if (basEvltTypeLSList != null && !basEvltTypeLSList.isEmpty()) {
                        StringBuffer sb = new StringBuffer();
                        for (BasEvltTypeLS basEvltTypeLS : basEvltTypeLSList) {
                            sb.append(basEvltTypeLS.getExpress()).append("\n");
                        }
                        other = sb.toString();
                    }
                } else {
                    basEvltType = GApp.getDaoInstant().getBasEvltTypeDao().load(evlttypeid);
                    if (basEvltType != null) {
                        // An empty stored score is replaced by the type's standard score for
                        // display only; the database keeps the empty value until the user answers.
                        if (TextUtils.isEmpty(score)) {
                            score = basEvltType.getStascore();
                        }
                        // The bounds feed both the render branch and the picker range, for example
                        // 0 and 10 give eleven options.
                        minScore = basEvltType.getMinscore();
                        maxScore = basEvltType.getMaxscore();
                        remark = basEvltType.getRemark();
                        evltTypeExpress = basEvltType.getExpress();
                    }
                }
            }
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
            taskCheckParentData.setSrctable(srctable);
            taskCheckParentData.setSrcfieldid(srcfieldid);
            taskCheckParentData.setSrcfieldname(srcfieldname);
            taskCheckParentData.setBilTaskRsltSSId(rssId);
            taskCheckParentData.setBasType(basEvltType);
            taskCheckParentData.setDescribe(describe);
            // Each row is added as it is read, so sections appear in the sequence order of the
            // query.
            getSection(taskCheckParentData);
        }
        // The cursor is closed only after every row has been turned into a section.
        cursor.close();
    }

    /**
     * 区间选择器
     *
     * @param content
     * @param minScore
     * @param maxScore
     * @param textView
     */
    private void initCustomOptionPicker(String content, int minScore, int maxScore, final TextView textView, final TaskCheckParent model, final ImageView imageView) {
        final List<String> list = new ArrayList<>();
        for (int i = minScore; i <= maxScore; i++) {
            list.add(i + "");
        }
        int selectIndex = 0;
        int length = list.size();
        for (int index = 0; index < length; index++) {
            if (content.equals(list.get(index))) {
                selectIndex = index;
            }
        }
        // Fires only through returnData; it hides the edit icon, shows the choice, sets it on the
        // model and writes it to the database.
        numberPickerView = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                imageView.setVisibility(View.INVISIBLE);
                String content = list.get(options1);
                textView.setText(content);
                model.setScore(content);
                updateScore(model.getRssId(), content);
            }
        }).setLayoutRes(R.layout.layout_number_pickerview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons. Confirm calls returnData, which
                // triggers the select listener with the current option, while cancel only
                // dismisses and writes nothing.
                final TextView tvSure = v.findViewById(R.id.tvSure);
                TextView tvCancel = v.findViewById(R.id.tvCancel);
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        numberPickerView.returnData();
                        numberPickerView.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        numberPickerView.dismiss();
                    }
                });

            }
        }).setSelectOptions(selectIndex).isDialog(true).build();
        // The options are loaded after build and before show, so the preselected index refers to
        // this list.
        numberPickerView.setPicker(list);
        numberPickerView.show();
    }


    /**
     * Free text entry for type 3. It reuses the description layout but edits the score column.
     */
    public void showTxtDialog(final TaskCheckParent model, final TextView textView, final ImageView imageView) {
        final Dialog mDialog = new AlertDialog.Builder(getActivity()).create();
        mDialog.setCanceledOnTouchOutside(true);
        //设置窗体显示的位置
        mDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // show() comes before setContentView because AlertDialog builds its own content on first
        // show; setting the window content afterwards replaces it.
        mDialog.show();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_description, null);
        mDialog.getWindow().setContentView(view);
        // An AlertDialog whose own content has no text field keeps FLAG_ALT_FOCUSABLE_IM, which
        // blocks the soft keyboard; clearing it lets the keyboard open for the EditText.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        // Width is 80% of the screen width, for example 1080 px gives 864 px.
        params.width = (int) (display.getWidth() * 0.8);
        mDialog.getWindow().setAttributes(params);
        mDialog.getWindow().setWindowAnimations(R.style.Animation_Dialog_center_enter_exit);
        final EditText editText = view.findViewById(R.id.etDes);
        editText.setText(model.getScore());
        TextView tvSure = view.findViewById(R.id.tvSure);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setVisibility(View.INVISIBLE);
                // Empty text is accepted and saved. The edit icon is hidden until the next render,
                // which shows it again because the score is empty.
                String content = editText.getText().toString();
                model.setScore(content);
                textView.setText(content);
                updateScore(model.getRssId(), content);
                mDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

    }

    /**
     * Edits the free description. The text is written to the remark column first and then set on
     * the model, and no recount follows.
     */
    public void showDescriptionDialog(final TaskCheckParent model) {
        final Dialog mDialog = new AlertDialog.Builder(getActivity()).create();
        mDialog.setCanceledOnTouchOutside(true);
        //设置窗体显示的位置
        mDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        mDialog.show();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_description, null);
        mDialog.getWindow().setContentView(view);
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        mDialog.getWindow().setAttributes(params);
        mDialog.getWindow().setWindowAnimations(R.style.Animation_Dialog_center_enter_exit);
        final EditText editText = view.findViewById(R.id.etDes);
        TextView tvSure = view.findViewById(R.id.tvSure);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        editText.setText(model.getDescribe());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database write comes before the model update, so the dialog and the stored
                // row show the same text once it closes.
                updateRemark(model.getRssId(), editText.getText().toString());
                model.setDescribe(editText.getText().toString());
                mDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

    }

    /**
     * Free number entry for type 0 rows whose bounds are both 0. The text is saved as typed, with
     * no range check in this method.
     */
    public void showDigitalDescriptionDialog(final TaskCheckParent model, final TextView textView, final ImageView imageView) {
        final Dialog mDialog = new AlertDialog.Builder(getActivity()).create();
        mDialog.setCanceledOnTouchOutside(true);
        //设置窗体显示的位置
        mDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        mDialog.show();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_digital_description, null);
        mDialog.getWindow().setContentView(view);
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        mDialog.getWindow().setAttributes(params);
        mDialog.getWindow().setWindowAnimations(R.style.Animation_Dialog_center_enter_exit);
        final EditText editText = view.findViewById(R.id.etDes);
        TextView tvSure = view.findViewById(R.id.tvSure);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        editText.setText(model.getScore());
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setVisibility(View.INVISIBLE);
                String content = editText.getText().toString();
                model.setScore(content);
                textView.setText(content);
                updateScore(model.getRssId(), content);
                mDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

    }

    /**
     * Offers four fixed grades A to D. Each label is the letter plus the matching text of the
     * evaluation type, for example A(text), or A() when the row has no type.
     */
    public void showRankingDialog(String content, final TextView textView, final TaskCheckParent model, final ImageView imageView) {
        final Dialog mDialog = new AlertDialog.Builder(getActivity()).create();
        mDialog.setCanceledOnTouchOutside(true);
        //设置窗体显示的位置
        mDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        mDialog.show();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_ranking, null);
        mDialog.getWindow().setContentView(view);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        mDialog.getWindow().setAttributes(params);
        mDialog.getWindow().setWindowAnimations(R.style.Animation_Dialog_center_enter_exit);
        final List<RankingEntry> list = new ArrayList<>();
        BasEvltType basEvltType = model.getBasEvltType();
        RankingEntry entry1 = new RankingEntry();
        entry1.setValue("A");
        if (basEvltType != null) {
            entry1.setKey("A"+"("+basEvltType.getAexpress()+")");
        } else {
            entry1.setKey("A()");
        }
        RankingEntry entry2 = new RankingEntry();
        entry2.setValue("B");
        if (basEvltType != null) {
            entry2.setKey("B"+"("+basEvltType.getBexpress()+")");
        } else {
            entry2.setKey("B()");
        }
        RankingEntry entry3 = new RankingEntry();
        entry3.setValue("C");
        if (basEvltType != null) {
            entry3.setKey("C"+"("+basEvltType.getCexpress()+")");
        }else{
            entry3.setKey("C()");
        }
        RankingEntry entry4 = new RankingEntry();
        entry4.setValue("D");
        if (basEvltType != null) {
            entry4.setKey("D"+"("+basEvltType.getDexpress()+")");
        }else{
            entry4.setKey("D()");
        }
        list.add(entry1);
        list.add(entry2);
        list.add(entry3);
        list.add(entry4);
        RecyclerView rankingRecyclerView = view.findViewById(R.id.rankingRecyclerView);
        RankingAdapter rankingAdapter = new RankingAdapter(getActivity(), list);
        rankingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rankingRecyclerView.setAdapter(rankingAdapter);
        rankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                imageView.setVisibility(View.INVISIBLE);
                model.setScore(list.get(position).getValue());
                textView.setText(list.get(position).getValue());
                // The letter goes to score and the full label to scoreexp, so the stored row keeps
                // the text that was shown.
                updateScoreAndExp(model.getRssId(), list.get(position).getValue(), list.get(position).getKey());
                mDialog.dismiss();
            }
        });
    }

    /**
     * Shows the type 6 options that query joined into other, one per line.
     */
    public void showSatisfactionDialog(final TextView textView, final TaskCheckParent model, final ImageView imageView) {
        final Dialog mDialog = new AlertDialog.Builder(getActivity()).create();
        mDialog.setCanceledOnTouchOutside(true);
        //设置窗体显示的位置
        mDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        mDialog.show();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_satisfaction, null);
        mDialog.getWindow().setContentView(view);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        mDialog.getWindow().setAttributes(params);
        mDialog.getWindow().setWindowAnimations(R.style.Animation_Dialog_center_enter_exit);
        final List<String> list = new ArrayList<>();
        // String.split drops trailing empty strings, so "B\nA\n" gives ["B","A"]. When other is
        // empty, the result is one empty option.
        String[] contents = model.getOther().split("\n");
        for (String content : contents) {
            list.add(content);
        }
        RecyclerView satisfactionRecyclerView = view.findViewById(R.id.satisfactionRecyclerView);
        SatisfactionAdapter satisfactionAdapter = new SatisfactionAdapter(getActivity(), list);
        satisfactionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        satisfactionRecyclerView.setAdapter(satisfactionAdapter);
        satisfactionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                imageView.setVisibility(View.INVISIBLE);
                model.setScore(list.get(position));
                textView.setText(list.get(position));
                // The chosen option text itself is stored as the score.
                updateScore(model.getRssId(), model.getScore());
                mDialog.dismiss();
            }
        });
    }

    /**
     * Shows the scoring standard. Type 0 rows with an express text get the min and max range,
     * while type 0 rows without one keep the layout's default texts. Every other type shows its
     * express and remark.
     */
    public void showStandardDialog(TaskCheckParent model) {
        final Dialog mDialog = new AlertDialog.Builder(getActivity()).create();
        mDialog.setCanceledOnTouchOutside(true);
        //设置窗体显示的位置
        mDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        mDialog.show();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_standard, null);
        mDialog.getWindow().setContentView(view);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        mDialog.getWindow().setAttributes(params);
        mDialog.getWindow().setWindowAnimations(R.style.Animation_Dialog_center_enter_exit);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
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
                mDialog.dismiss();
            }
        });
    }

    /**
     * Reuses the standard layout to show the full item text on long press, with a fixed main
     * title.
     */
    public void showDetailDialog(String content) {
        final Dialog mDialog = new AlertDialog.Builder(getActivity()).create();
        mDialog.setCanceledOnTouchOutside(true);
        //设置窗体显示的位置
        mDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        mDialog.show();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_standard, null);
        mDialog.getWindow().setContentView(view);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        mDialog.getWindow().setAttributes(params);
        mDialog.getWindow().setWindowAnimations(R.style.Animation_Dialog_center_enter_exit);
        TextView tvMainTitle = view.findViewById(R.id.tvMainTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvMainTitle.setText("项目详情");
        tvContent.setText(content);
        TextView tvSure = view.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }


    /**
     * The picker opens on the current time. The chosen value is stored as text in the yyyy-MM-dd
     * HH:mm pattern, the same pattern written to the row and the database.
     */
    private void initCustomTimePicker(final TextView textView, final TaskCheckParent model, final ImageView imageView) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // These bounds fix the earliest and latest dates the picker allows.
        startDate.set(1990, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 1, 1);

        pvCustomTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                imageView.setVisibility(View.INVISIBLE);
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
                        final TextView tvSure = v.findViewById(R.id.tvSure);
                        TextView tvCancel = v.findViewById(R.id.tvCancel);
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData triggers the select listener above, which does the
                                // write; cancel dismisses without changing anything.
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
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xff24ad9d)
                .build();
        pvCustomTime.show();
    }

    /**
     * 获取该项的照片是否全部上传
     *
     * @param bilTaskRsltSSId
     * @return
     */
    private boolean getBilTaskRsltSSSPIsupFlagWithBilTaskRsltSSId(String bilTaskRsltSSId) {
        boolean upFlag = true;
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery("select * from " +
                        "BIL_TASK_RSLT_SSSP ssg,BIL_TASK_RSLT_SS ss where ssg.taskrsltsteptimeprjid=ss.id and ss.id =? and ss.empid=? and ssg.upflag<>'1'"
                , new String[]{bilTaskRsltSSId, empId});
        // A single matching row is enough to return false; the loop only checks whether any exist.
        while (cursor.moveToNext()) {
            upFlag = false;
        }
        cursor.close();
        return upFlag;
    }

    /**
     * 获取该项的签名是否全部上传
     *
     * @param bilTaskRsltSSId
     * @return
     */
    private boolean getBilTaskRsltSSSGIsupFlagWithBilTaskRsltSSId(String bilTaskRsltSSId) {
        boolean upFlag = true;
        Cursor cursor = GApp.getDaoInstant().getDatabase().rawQuery("select * from " +
                        "BIL_TASK_RSLT_SSSG ssg,BIL_TASK_RSLT_SS ss where ssg.taskrsltsteptimeprjid=ss.id and ss.id =? and ssg.signFlag='1' and ss.empid=? and ssg.upflag<>'1'"
                , new String[]{bilTaskRsltSSId, empId});
        while (cursor.moveToNext()) {
            upFlag = false;
        }
        cursor.close();
        return upFlag;
    }


    /**
     * Picks the pending upload icon. The icon is hidden when both checks pass; otherwise the
     * combined icon, the photo icon or the signature icon is shown. The three conditions exclude
     * each other, so exactly one image is set.
     */
    private void setPictureFlag(String rssId, ImageView ivUpflag) {
        boolean flagSP = getBilTaskRsltSSSPIsupFlagWithBilTaskRsltSSId(rssId);
        boolean flagSG = getBilTaskRsltSSSGIsupFlagWithBilTaskRsltSSId(rssId);
        if (flagSP && flagSG) {
            ivUpflag.setVisibility(View.INVISIBLE);
        } else {
            ivUpflag.setVisibility(View.VISIBLE);
            if (!flagSP && !flagSG) {
                ivUpflag.setImageResource(R.mipmap.icon_pictureand_signature_upflag);
            }
            if (!flagSP && flagSG) {
                ivUpflag.setImageResource(R.mipmap.icon_picture_upflag);
            }
            if (flagSP && !flagSG) {
                ivUpflag.setImageResource(R.mipmap.icon_signature_upflag);
            }
        }
    }

    /**
     * Inner, non-static class, so it reaches the fragment's layout, notifyPosition and update
     * methods directly.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        public static final String TAG = "MyBroadcastReceiver";

        @Override
        public void onReceive(Context mContext, Intent intent) {
            String action = intent.getAction();
            // Only the member search refresh action is handled; any other action is ignored.
            if ("COM.TS.REFRESHCHECKMEMBER".equals(action)) {
                //检查人刷新
                if (notifyPosition != -1) {
                    // Passes the model returned by the search screen to the layout for the
                    // remembered row, then writes that model's score to the database and triggers
                    // the host recount.
                    sectionLinearLayout.notifyParentChanged(notifyPosition, intent.getParcelableExtra("model"));
                    TaskCheckParent parent = intent.getParcelableExtra("model");
                    updateScore(parent.getRssId(), parent.getScore());
                }
            }
        }
    }
}
