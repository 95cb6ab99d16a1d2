package com.cydabex.luping.mode5_my.entity;

/**
 * One Qiniu image-censor request: method, path, host and content type of the HTTP call plus its
 * JSON body. The body is what the censor token is asked for.
 */
public class CensorEntity {
    private String method;
    private String path;
    private String host;
    private String contentType;
    private String bodyStr;

    public void setMethod(String method) {
        this.method = method;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getBodyStr() {
        return bodyStr;
    }

    public void setBodyStr(String bodyStr) {
        this.bodyStr = bodyStr;
    }
}
