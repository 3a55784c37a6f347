/*
 * Element kinds, used elsewhere as type strings through name(), each declared with a label.
 */
package com.misavan.android.lib.commonbusiness.weibo.writesubject;

/**
 * @描述：话题元素类型
 */

public enum SubjectElementType {

    IMAGE("图片"), EMOTION("表情"), MATCH("赛事"), PURCHASE_ORDER("方案"), AT("@");
    SubjectElementType(String name) {

    }
}
