/*
 * Carries the result of checking an area: whether it may be finished, plus counts of empty values
 * and empty texts. The flag starts false and both counts start at 0 until set.
 */
package com.ts.bean;

public class CheckAreaBackEntry {

    boolean isCanFinish = false;

    int emptyValueCnt;

    int emptyTextCnt;

    public boolean isCanFinish() {
        return isCanFinish;
    }

    public void setCanFinish(boolean canFinish) {
        isCanFinish = canFinish;
    }

    public int getEmptyValueCnt() {
        return emptyValueCnt;
    }

    public void setEmptyValueCnt(int emptyValueCnt) {
        this.emptyValueCnt = emptyValueCnt;
    }

    public int getEmptyTextCnt() {
        return emptyTextCnt;
    }

    public void setEmptyTextCnt(int emptyTextCnt) {
        this.emptyTextCnt = emptyTextCnt;
    }
}
