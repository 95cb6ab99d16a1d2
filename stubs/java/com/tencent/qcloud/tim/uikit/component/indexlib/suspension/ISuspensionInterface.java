// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): an item of a list with section
// titles that SuspensionDecoration draws.
package com.tencent.qcloud.tim.uikit.component.indexlib.suspension;

public interface ISuspensionInterface {

    /** Whether this item takes part in the section titles. */
    boolean isShowSuspension();

    /** The section this item belongs to, for example "A" or "#". */
    String getSuspensionTag();
}
