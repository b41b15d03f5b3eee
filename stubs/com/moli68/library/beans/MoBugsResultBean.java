// Stand-in for the maker's com.moli68.library (beans): the feedback list answer.
package com.moli68.library.beans;

import java.util.List;

public class MoBugsResultBean extends MoBaseResult {
    private List<MoBugBean> items;

    public List<MoBugBean> getItems() {
        return items;
    }

    public void setItems(List<MoBugBean> items) {
        this.items = items;
    }
}
