package com.landelor.camera.widget.roundvideo;

/** The filter of a cropped picture: its name and strength. */
public class FilterBean {
    public String name;
    public float strength = 1f;
}
