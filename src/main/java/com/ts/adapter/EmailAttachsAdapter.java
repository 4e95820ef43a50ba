/*
 * Lists email attachments by file name, drawing each name with underlined text.
 */
package com.ts.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ts.R;
import com.ts.model.BilMyEmailAttachs;

import java.util.List;

/**
 * 邮件
 */
public class EmailAttachsAdapter extends BaseQuickAdapter<BilMyEmailAttachs, BaseViewHolder> {

    private Activity mContext;

    public EmailAttachsAdapter(Activity context, List<BilMyEmailAttachs> data) {
        super(R.layout.item_email_attachs, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BilMyEmailAttachs item) {
        TextView tvName = helper.getView(R.id.tvName);
        helper.setText(R.id.tvName, item.getFilename());
        // Paint.setFlags replaces the whole flag set rather than adding a flag, so after this call
        // the paint holds only the underline flag.
        tvName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }
}
