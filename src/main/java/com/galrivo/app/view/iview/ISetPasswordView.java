/*
 * Declares the one callback a view implements to receive an AccountBean from setting a password.
 */
package com.galrivo.app.view.iview;

import com.galrivo.app.bean.AccountBean;

public interface ISetPasswordView extends IBaseView {
	void SetPasswordSuccess(AccountBean accountBean);
}
