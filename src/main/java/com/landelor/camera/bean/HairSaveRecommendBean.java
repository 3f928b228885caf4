package com.landelor.camera.bean;

/** A function card shown under a saved hair style, filled from a FaceScanBean. */
public class HairSaveRecommendBean extends FaceScanBean {
}
