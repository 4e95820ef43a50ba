/*
 * Fills member search result rows from BasUser items, putting the employee code, the employee name
 * and the remark into three text views. The Activity is kept but never read during binding.
 */
package com.ts.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.model.BasUser;

import java.util.List;

/**
 * 互查成员搜索
 */
public class CheckAndBeCheckMemberSearchAdapter extends BaseQuickAdapter<BasUser, BaseViewHolder> {

    private Activity mContext;

    public CheckAndBeCheckMemberSearchAdapter(Activity context, List<BasUser> data) {
        super(R.layout.item_check_and_be_check_member_search, data);
        this.mContext = context;
    }

    /**
     * The employee code goes into the view named tvPinyin, and the remark goes into tvArea.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final BasUser item) {
        helper.setText(R.id.tvPinyin, item.getEmpcode());
        helper.setText(R.id.tvName, item.getEmpname());
        helper.setText(R.id.tvArea, item.getRemark());
    }
}
