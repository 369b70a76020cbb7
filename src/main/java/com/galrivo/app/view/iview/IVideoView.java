/*
 * Declares the callbacks a video view implements to receive two HomeBean payloads, one for videos
 * and one for boxes, plus article detail and box opening and sharing results. Failures arrive as
 * Strings.
 */
package com.galrivo.app.view.iview;

import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.bean.OpenBoxBean;

public interface IVideoView extends IBaseView {
    void getVideoSucc(HomeBean homeBeanList);

    void articleInfoSucc(AeticleDetailBean aeticleDetailBeanList);

    void getBoxSucc(HomeBean boxHomeBeanList);

    void openBoxSucc(OpenBoxBean openBoxBean);

    void openBoxFail(String s);

    void shareBox(String s);

    void shareBoxFail(String s);
}
