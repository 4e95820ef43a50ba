/*
 * Checkbox that plays the system click sound even when no click listener is set.
 */
package com.galbeza.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.widget.CheckBox;

// SuperCheckBox 继承自 CheckBox
public class SuperCheckBox extends CheckBox {
  public SuperCheckBox(Context context) {
    super(context);
  }

  public SuperCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SuperCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  // 重写 performClick()
  @Override public boolean performClick() {
    //这个方法会回调onClick()，如果设置了
    boolean res = super.performClick();
    // super.performClick() returns false when no OnClickListener ran, and in that case no click
    // sound was played for it, so the sound is played here; the checked state has already toggled
    // either way.
    if (!res) {
      playSoundEffect(SoundEffectConstants.CLICK);
    }
    return res;
  }
}
