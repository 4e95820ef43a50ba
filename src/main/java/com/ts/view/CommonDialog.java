/*
 * Builds a message dialog from one layout and lets callers choose either a two-button pair or a
 * single button. Choosing one side hides the other, and the divider shows only while both pair
 * buttons are visible. Each click runs the caller's listener and dismisses the dialog when the
 * listener is null or returns true. Returning false therefore keeps the dialog open, for example
 * to reject input.
 */
package com.ts.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ts.R;

/**
 * 通用提示框：标题（可选）、内容，以及"取消/确定"两个按钮或一个唯一按钮。
 * 按钮回调返回 true 时关闭对话框。
 */
public class CommonDialog extends Dialog {

    private TextView mTvTitle, mTvContent, mTvPositive, mTvNegative, mTvUnique;
    private View mDivider;

    public interface CommonDialogInterface {
        /**
         * @return true 关闭对话框
         */
        boolean onClick();
    }

    public CommonDialog(Context context) {
        super(context);
        // Must come before setContentView, since Android refuses window features once content has
        // been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        mTvTitle = findViewById(R.id.tvDialogTitle);
        mTvContent = findViewById(R.id.tvDialogContent);
        mTvPositive = findViewById(R.id.tvPositive);
        mTvNegative = findViewById(R.id.tvNegative);
        mTvUnique = findViewById(R.id.tvUnique);
        mDivider = findViewById(R.id.vDialogDivider);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setContentGravityLeft() {
        mTvContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    public void setPositiveButton(String text, CommonDialogInterface listener) {
        setButton(mTvPositive, text, listener);
        mTvUnique.setVisibility(View.GONE);
        updateDivider();
    }

    public void setNegativeButton(String text, CommonDialogInterface listener) {
        setButton(mTvNegative, text, listener);
        mTvUnique.setVisibility(View.GONE);
        updateDivider();
    }

    public void setUniqueButton(String text, CommonDialogInterface listener) {
        setButton(mTvUnique, text, listener);
        // Because this setter hides the pair and the two setters above hide the unique button, the
        // last call decides which button layout the dialog uses.
        mTvPositive.setVisibility(View.GONE);
        mTvNegative.setVisibility(View.GONE);
        updateDivider();
    }

    private void setButton(TextView button, String text, final CommonDialogInterface listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null || listener.onClick()) {
                    dismiss();
                }
            }
        });
    }

    private void updateDivider() {
        // Example: setting positive and then negative leaves both visible and the divider on; a
        // later setUniqueButton hides both and turns the divider off.
        boolean both = mTvPositive.getVisibility() == View.VISIBLE && mTvNegative.getVisibility() == View.VISIBLE;
        mDivider.setVisibility(both ? View.VISIBLE : View.GONE);
    }
}
