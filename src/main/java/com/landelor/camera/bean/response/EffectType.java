package com.landelor.camera.bean.response;

/** A tab of effects: its name and the range of effect items it covers. */
public class EffectType {

    public String name;
    public int startPos;
    public int size;

    public EffectType(String name, int startPos, int size) {
        this.name = name;
        this.startPos = startPos;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public int getStartPos() {
        return startPos;
    }

    public int getSize() {
        return size;
    }
}
