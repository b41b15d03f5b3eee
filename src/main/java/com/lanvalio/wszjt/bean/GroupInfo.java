/*
 * Mutable group settings: a name, a member count, two boolean switches, a background path string
 * and a member list, all set and read through plain accessors with no checks.
 */
package com.lanvalio.wszjt.bean;

import java.util.List;

public class GroupInfo {
    private String name;
    /**
     * Stored apart from users, and nothing here keeps it equal to the list size, so both must be
     * updated together.
     */
    private int people_num;

    /**
     * Both flags default to false until a setter changes them.
     */
    private boolean mian_da_rao;
    private boolean is_show_name;

    private String chat_background_path;

    /**
     * Null until setUsers is called; the setter stores the given list reference, so later changes
     * to that list show through getUsers.
     */
    private List<GroupUserBean> users;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPeople_num() {
        return people_num;
    }

    public void setPeople_num(int people_num) {
        this.people_num = people_num;
    }

    public boolean isMian_da_rao() {
        return mian_da_rao;
    }

    public void setMian_da_rao(boolean mian_da_rao) {
        this.mian_da_rao = mian_da_rao;
    }

    public boolean isIs_show_name() {
        return is_show_name;
    }

    public void setIs_show_name(boolean is_show_name) {
        this.is_show_name = is_show_name;
    }

    public String getChat_background_path() {
        return chat_background_path;
    }

    public void setChat_background_path(String chat_background_path) {
        this.chat_background_path = chat_background_path;
    }

    public List<GroupUserBean> getUsers() {
        return users;
    }

    public void setUsers(List<GroupUserBean> users) {
        this.users = users;
    }


}
