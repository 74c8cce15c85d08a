/*
 * Mutable result of a capture: an ImageBean plus two integer codes, optType and optFlag. Both
 * codes start at 0 and are only stored and printed in this class. The accessors do no validation,
 * and takenResult stays null until it is set.
 */
package com.zero.magicshow.bean;

public class TakenResultBean {
    private int optType=0;
    private int optFlag=0;
    private ImageBean takenResult;

    public ImageBean getTakenResult() {
        return takenResult;
    }

    public void setTakenResult(ImageBean takenResult) {
        this.takenResult = takenResult;
    }

    @Override
    public String toString() {
        return "TakenResultBean{" +
                "optType=" + optType +
                ", optFlag=" + optFlag +
                ", takenResult=" + takenResult +
                '}';
    }

    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public int getOptFlag() {
        return optFlag;
    }

    public void setOptFlag(int optFlag) {
        this.optFlag = optFlag;
    }
}
