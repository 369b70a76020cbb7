/*
 * Declares four callbacks for a withdrawal view: three deliver a LoginBean, and one delivers a
 * WithdrawBean with the withdrawal details.
 */
package com.galrivo.app.view.iview;

import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.bean.WithdrawBean;

public interface IWithdrawView extends IBaseView {
	void MydataSuccess(LoginBean myDataBean);
	void CertificationNameSuccess(LoginBean paySet);
	void WithdrawInfoSuccess(WithdrawBean withdrawBean);
	void WithdrawSuccess(LoginBean paySet);
}
