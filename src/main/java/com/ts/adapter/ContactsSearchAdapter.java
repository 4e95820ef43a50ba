/*
 * Binds BasContacts search results to rows showing the employee name, the phone number and the
 * organisation name. Each row field comes straight from one getter.
 */
package com.ts.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.model.BasContacts;

import java.util.List;

/**
 * 通讯录 搜索结果
 */
public class ContactsSearchAdapter extends BaseQuickAdapter<BasContacts, BaseViewHolder> {

    private Activity mContext;

    public ContactsSearchAdapter(Activity context, List<BasContacts> data) {
        super(R.layout.item_contacts_search, data);
        this.mContext = context;
    }

    /**
     * All three fields are set on each bind, so recycled rows never keep the text of an earlier
     * contact.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final BasContacts item) {
        helper.setText(R.id.tvName, item.getEmpname());
        helper.setText(R.id.tvPhone, item.getPhone());
        helper.setText(R.id.tvOrgname, item.getOrgname());
    }
}
