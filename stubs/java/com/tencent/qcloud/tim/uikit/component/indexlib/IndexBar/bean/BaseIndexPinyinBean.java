// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): an indexed item whose index tag
// comes from the first letter (in pinyin for Chinese) of its target text, e.g. a name.
package com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexBean {

    /** The text the item is indexed and sorted by. */
    public abstract String getTarget();
}
