/*
 * Shows member search results held as string maps. The keys for the id and name columns are chosen
 * by the caller at construction, while the remark is always read from the fixed key "remark".
 */
package com.ts.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;

import java.util.List;
import java.util.Map;

/**
 * 互查成员搜索
 */
public class CheckMemberSearchAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    private Activity mContext;

    /**
     * Map key whose value fills tvPinyin.
     */
    private String srcfieldid;
    /**
     * Map key whose value fills tvName.
     */
    private String srcfieldname;

    public CheckMemberSearchAdapter(Activity context, List<Map<String, String>> data, String pSrcfieldid, String pSrcfieldname) {
        super(R.layout.item_check_member_search, data);
        this.mContext = context;

        this.srcfieldid = pSrcfieldid;
        this.srcfieldname = pSrcfieldname;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Map<String, String> item) {
        // Map.get returns null for a missing key, so a row without the configured field passes
        // null to the view.
        helper.setText(R.id.tvPinyin, item.get(srcfieldid));
        helper.setText(R.id.tvName, item.get(srcfieldname));
        helper.setText(R.id.tvArea, item.get("remark"));
    }
}
