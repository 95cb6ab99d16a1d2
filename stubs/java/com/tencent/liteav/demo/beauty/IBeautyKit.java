// Stand-in for the LiteAV beauty demo module (com.tencent.liteav.demo.beauty, not served):
// what the beauty panel applies its settings through.
package com.tencent.liteav.demo.beauty;

public interface IBeautyKit {
    void setBeautyStyle(int beautyStyle);

    void setBeautyLevel(int beautyLevel);

    void setWhitenessLevel(int whitenessLevel);

    void setRuddyLevel(int ruddyLevel);
}
