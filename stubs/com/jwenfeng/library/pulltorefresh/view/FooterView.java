// Stand-in for the jwenfeng pull-to-refresh library (view.FooterView): the states of a load-more footer.
package com.jwenfeng.library.pulltorefresh.view;

import android.view.View;

public interface FooterView {
    void begin();

    void progress(float progress, float all);

    void finishing(float progress, float all);

    void loading();

    void normal();

    View getView();
}
