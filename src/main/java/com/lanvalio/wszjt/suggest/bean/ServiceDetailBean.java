/*
 * Getter-only data holder; nothing in the class sets its fields. Unfilled, they stay at their
 * defaults, so the lists are null and the status reads 0.
 */
package com.lanvalio.wszjt.suggest.bean;

import java.util.List;

/**
 * 一条反馈的详情：状态 0/1 待回复、2 已回复、99 已解决，图片与回复记录
 */
public class ServiceDetailBean {
    private String addtime;
    private int status;
    private String type;
    private String title;
    private String describe;
    /**
     * Either list may be null; no default list is created here.
     */
    private List<ImageBean> img;
    private List<ReplyBean> reply;

    public String getAddtime() {
        return addtime;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public List<ImageBean> getImg() {
        return img;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    /**
     * 一条回复：内容和时间
     */
    public static class ReplyBean {
        private String content;
        private String addtime;

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
