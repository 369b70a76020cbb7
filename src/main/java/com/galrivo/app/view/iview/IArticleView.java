/*
 * Callbacks for the main article screen. They cover the wallet amount, the home data, version and
 * novice checks, three novice step results, box opening and sharing, dialog activities, favorites,
 * article info, reminders, poster data and app sharing. Results arrive as beans, lists or plain
 * strings, one method for each request.
 */
package com.galrivo.app.view.iview;

import com.galrivo.app.bean.ActivityBean;
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.FavoriteBean;
import com.galrivo.app.bean.HomeBean;
import com.galrivo.app.bean.NoviceTypeBean;
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.bean.PosterInformationBean;
import com.galrivo.app.bean.ShareAppBean;
import com.galrivo.app.bean.UpdatedVersionBean;

import java.util.List;

public interface IArticleView extends IBaseView {
    void OpenWalletSuccess(Float data);

    void success(HomeBean abnormalUserPageBean);

    void UpdatedVersionSuccess(UpdatedVersionBean data);

    void noviceTypeSuccess(NoviceTypeBean data);

    void firstSuccess(String data);

    void sencondSuccess(String s);

    void thirdSuccess(String data);

    /**
     * Box opening and box sharing report failure through their own message callbacks rather than
     * through requestFailture.
     */
    void openBoxFail(String msg);

    void openBoxSucc(OpenBoxBean bean);

    void shareBoxFail(String msg);

    void shareBox(String msg);

    void ecoDialogSuccess(List<ActivityBean> sucMsg);

    void favoriteListSuccess(List<FavoriteBean> bean);

    /**
     * Unlike the other failure callbacks here, this one carries no message.
     */
    void ecoDialogFail();

    void articleInfoSucc(AeticleDetailBean bean);

    void openRemindMessageSucc(String msg);

    void getPosterInformationSucc(PosterInformationBean bean);

    void shareAppSucc(List<ShareAppBean> sucMsg);
}
