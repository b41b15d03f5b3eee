/*
 * Single-method listener reporting a chosen row and the member id behind it.
 */
package com.lanvalio.wszjt.ui.interfaces;

/**
 * 群成员选择回调：position 为列表位置，id 为所选成员的 ShopUserBean id
 */
public interface OnGroupItemClick {
    void OnItemClick(int position, Long id);
}
