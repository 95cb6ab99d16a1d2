/*
 * Holds the parsed reply of a Qiniu image censor call: a numeric code, a message and a nested
 * result object. It is a plain bean whose getters and setters are meant to be filled by a JSON
 * mapper.
 */
package com.cydabex.luping.mode_common.entity;

/**
 * 七牛图片审核（/v3/image/censor）的返回。result.suggestion 为 pass、review 或 block。
 */
public class QiniuCensorEntity {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Maps only the suggestion field of the result object, so reading the verdict means
     * getResult().getSuggestion(), which needs a null check on getResult.
     */
    public static class ResultBean {

        private String suggestion;

        public String getSuggestion() {
            return suggestion;
        }

        public void setSuggestion(String suggestion) {
            this.suggestion = suggestion;
        }
    }
}
