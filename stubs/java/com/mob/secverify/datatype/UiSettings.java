// Stand-in for MobTech SecVerify one-tap login (not served here): a plain stand-in; one-tap login is not available.
package com.mob.secverify.datatype;

/**
 * Look of the authorisation page (resource ids, sizes, flags). The page never opens here, so the
 * values are accepted and not kept.
 */
public class UiSettings {

    public static class Builder {
        public Builder setAgreementUncheckHintType(int value) { return this; }
        public Builder setNavColorId(int value) { return this; }
        public Builder setNavTextId(int value) { return this; }
        public Builder setNavCloseImgId(int value) { return this; }
        public Builder setLogoImgId(int value) { return this; }
        public Builder setLogoWidth(int value) { return this; }
        public Builder setLogoHeight(int value) { return this; }
        public Builder setNumberColorId(int value) { return this; }
        public Builder setNumberSizeId(int value) { return this; }
        public Builder setSwitchAccColorId(int value) { return this; }
        public Builder setSwitchAccTextSize(int value) { return this; }
        public Builder setLoginBtnImgId(int value) { return this; }
        public Builder setLoginBtnTextId(int value) { return this; }
        public Builder setLoginBtnTextColorId(int value) { return this; }
        public Builder setLoginBtnTextSize(int value) { return this; }
        public Builder setCheckboxImgId(int value) { return this; }
        public Builder setAgreementOffsetX(int value) { return this; }
        public Builder setAgreementOffsetRightX(int value) { return this; }
        public Builder setSloganTextSize(int value) { return this; }
        public Builder setSloganTextColor(int value) { return this; }
        public Builder setNavTransparent(boolean value) { return this; }
        public Builder setNavHidden(boolean value) { return this; }
        public Builder setNavCloseImgHidden(boolean value) { return this; }
        public Builder setLogoHidden(boolean value) { return this; }
        public Builder setSwitchAccHidden(boolean value) { return this; }
        public Builder setCheckboxHidden(boolean value) { return this; }
        public Builder setAgreementGravityLeft(boolean value) { return this; }
        public Builder setImmersiveTheme(boolean value) { return this; }
        public Builder setImmersiveStatusTextColorBlack(boolean value) { return this; }
        public Builder setStartActivityTransitionAnim(int enterAnim, int exitAnim) { return this; }
        public Builder setFinishActivityTransitionAnim(int enterAnim, int exitAnim) { return this; }
        public Builder setAgreementText(CharSequence text) { return this; }
        public Builder setAgreementUncheckHintText(String text) { return this; }

        public UiSettings build() {
            return new UiSettings();
        }
    }
}
