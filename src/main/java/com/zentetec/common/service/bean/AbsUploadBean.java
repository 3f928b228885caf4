/*
 * Upload records expose a merge key, and update folds in a matching record.
 */
package com.zentetec.common.service.bean;

public interface AbsUploadBean {
    //获取实现类自定义的key
    String getKey();
    //更新现有的bean数据
     boolean update(AbsUploadBean newBean);
}
