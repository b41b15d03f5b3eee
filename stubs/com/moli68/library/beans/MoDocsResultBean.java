// Stand-in for the maker's com.moli68.library (beans): the documents answer.
package com.moli68.library.beans;

import java.util.List;

public class MoDocsResultBean extends MoBaseResult {
    private List<MoDocBean> docs;

    public List<MoDocBean> getDocs() {
        return docs;
    }

    public void setDocs(List<MoDocBean> docs) {
        this.docs = docs;
    }
}
