/*
 * Declares the one callback a view implements to receive a list of WithdrawRecordListBean entries.
 */
package com.galrivo.app.view.iview;

import com.galrivo.app.bean.WithdrawRecordListBean;

import java.util.List;

public interface IWithdrawRecordView extends IBaseView {
	void Success(List<WithdrawRecordListBean> TestNewsBeanList);
}
