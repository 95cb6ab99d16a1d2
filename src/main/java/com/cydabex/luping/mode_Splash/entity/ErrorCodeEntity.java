/*
 * Holds an error reply: an int code, a message, a context string, a sign of unspecified type and
 * an int timestamp. The capitalised field names match the sample's keys.
 */
package com.cydabex.luping.mode_Splash.entity;

public class ErrorCodeEntity {


    /**
     * Code : 100
     * Message : 参数错误
     * Context : null
     * Sign : null
     * TimeStamp : 2147483647
     */

    private int Code;
    private String Message;
    private String Context;
    private Object Sign;
    /**
     * Stored as an int, so it holds values only up to 2147483647.
     */
    private int TimeStamp;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getContext() {
        return Context;
    }

    public void setContext(String Context) {
        this.Context = Context;
    }

    public Object getSign() {
        return Sign;
    }

    public void setSign(Object Sign) {
        this.Sign = Sign;
    }

    public int getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(int TimeStamp) {
        this.TimeStamp = TimeStamp;
    }
}
