// Stand-in for MobTech SecVerify one-tap login (not served here): a plain stand-in; one-tap login is not available.
package com.mob.secverify.datatype;

/** Operator tokens of a successful one-tap login (never produced here). */
public class VerifyResult {
    private String opToken;
    private String token;
    private String operator;

    public VerifyResult(String opToken, String token, String operator) {
        this.opToken = opToken;
        this.token = token;
        this.operator = operator;
    }

    public String getOpToken() { return opToken; }
    public String getToken() { return token; }
    public String getOperator() { return operator; }
}
