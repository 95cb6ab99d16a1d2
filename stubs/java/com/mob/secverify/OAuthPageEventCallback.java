// Stand-in for MobTech SecVerify one-tap login (not served here): a plain stand-in; one-tap login is not available.
package com.mob.secverify;

/** Events of the authorisation page; the app registers a handler per event in initCallback. */
public abstract class OAuthPageEventCallback {

    public abstract void initCallback(OAuthPageEventResultCallback cb);

    public interface OAuthPageEventResultCallback {
        void pageOpenCallback(PageOpenedCallback callback);
        void loginBtnClickedCallback(LoginBtnClickedCallback callback);
        void agreementPageClosedCallback(AgreementPageClosedCallback callback);
        void agreementPageOpenedCallback(AgreementClickedCallback callback);
        void cusAgreement1ClickedCallback(CusAgreement1ClickedCallback callback);
        void cusAgreement2ClickedCallback(CusAgreement2ClickedCallback callback);
        void checkboxStatusChangedCallback(CheckboxStatusChangedCallback callback);
        void pageCloseCallback(PageClosedCallback callback);
    }

    public interface PageOpenedCallback { void handle(); }

    public interface LoginBtnClickedCallback { void handle(); }

    public interface AgreementPageClosedCallback { void handle(); }

    public interface AgreementClickedCallback { void handle(); }

    public interface CusAgreement1ClickedCallback { void handle(); }

    public interface CusAgreement2ClickedCallback { void handle(); }

    public interface CheckboxStatusChangedCallback { void handle(boolean isChecked); }

    public interface PageClosedCallback { void handle(); }
}
