/*
 * Stand-in for Android-PickerView's picker base (com.bigkoo.pickerview): inflates the caller's
 * custom layout, hands it to the CustomListener and shows it in a dialog (centred when isDialog,
 * otherwise at the bottom of the screen). The wheels are the android.widget.NumberPicker views the
 * custom layout holds, taken in layout order.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

public class BasePickerView {

    protected final Context context;
    protected final View contentView;
    private final boolean isDialog;
    private Dialog dialog;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener, boolean isDialog) {
        this.context = context;
        this.isDialog = isDialog;
        FrameLayout root = new FrameLayout(context);
        contentView = LayoutInflater.from(context).inflate(layoutRes, root, false);
        root.addView(contentView);
        if (customListener != null) {
            customListener.customLayout(contentView);
        }
    }

    /**
     * Non-dialog mode still opens a Dialog here, pinned to the bottom of the screen. The library
     * instead adds its view to the activity's content view when isDialog is false.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (isDialog) {
                    window.setGravity(Gravity.CENTER);
                } else {
                    window.setGravity(Gravity.BOTTOM);
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected static void collectWheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i), out);
            }
        }
    }
}
