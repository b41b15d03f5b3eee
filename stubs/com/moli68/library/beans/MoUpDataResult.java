// Stand-in for the maker's com.moli68.library (beans): the update/config answer (member, controls, goods, contact, ads).
package com.moli68.library.beans;

import java.util.List;

public class MoUpDataResult extends MoBaseResult {
    private MoMemberBean member;
    private List<MoControlBean> node;
    private List<MoGoodsBean> service;
    private String qq;
    private List<MoAdsBean> ads;

    public MoMemberBean getMember() {
        return member;
    }

    public void setMember(MoMemberBean member) {
        this.member = member;
    }

    public List<MoControlBean> getNode() {
        return node;
    }

    public void setNode(List<MoControlBean> node) {
        this.node = node;
    }

    public List<MoGoodsBean> getService() {
        return service;
    }

    public void setService(List<MoGoodsBean> service) {
        this.service = service;
    }

    public String getQq() {
        return qq;
    }

    public List<MoAdsBean> getAds() {
        return ads;
    }

    public void setAds(List<MoAdsBean> ads) {
        this.ads = ads;
    }
}
