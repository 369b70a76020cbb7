package com.galrivo.app.view.iview;

import com.galrivo.app.bean.MyRankBean;

/**
 * Adds a single success callback that carries a MyRankBean.
 */
public interface IMyRankView extends IBaseView {
    void Success(MyRankBean myRankBean);
}
