/*
 * Declares two callbacks for a view: one delivers a LoginBean and the other a String result.
 */
package com.galrivo.app.view.iview;

import com.galrivo.app.bean.LoginBean;

public interface IShowMoneyView extends IBaseView {
	void MydataSuccess(LoginBean myDataBean);
	void BaskInShareSuccess(String s);
}
