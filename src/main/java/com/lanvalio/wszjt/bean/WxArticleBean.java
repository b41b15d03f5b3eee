/*
 * Field names double as the JSON keys Gson writes into the message text, so renaming a field
 * leaves articles saved earlier unreadable for that field.
 */
package com.lanvalio.wszjt.bean;

/**
 * 聊天中的转发文章消息，以JSON保存在消息的text中
 */
public class WxArticleBean {
    //文章图片：drawable资源id的文本或者图片路径
    private String image_path;
    //标题
    private String title;
    //内容摘要
    private String context;

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
