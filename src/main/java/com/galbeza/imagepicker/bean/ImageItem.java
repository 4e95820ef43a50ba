package com.galbeza.imagepicker.bean;

import java.io.Serializable;

/**
 * One image in a list: the picture's file path and name, the owning row's id, its upload flag
 * ("0" = not uploaded) and whether the user ticked it. Serializable so lists of it travel in
 * Intent extras.
 */
public class ImageItem implements Serializable {

    public String id;
    public String path;
    public String name;
    public String upflag;
    public boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void toggle() {
        checked = !checked;
    }
}
