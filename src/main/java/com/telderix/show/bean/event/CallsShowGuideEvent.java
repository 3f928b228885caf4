package com.telderix.show.bean.event;

/**
 * 来电秀引导事件
 */
public class CallsShowGuideEvent {

}
