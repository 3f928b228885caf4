package com.telderix.show.bean.response;

public class GetListBean {
}
