package com.galrivo.app.view.iview;

import com.galrivo.app.bean.ApprenticeInfoBean;
import com.galrivo.app.bean.DiscipleBean;
import com.galrivo.app.bean.DiscipleRelationData;

import java.util.List;

/**
 * Callbacks for the disciple screen: apprentice info, relation data and search results, with a
 * failure message for search.
 */
public interface IMyDiscipleView extends IBaseView {
    void getDataSuccess(ApprenticeInfoBean teacherClassBean);

    /**
     * Overloads getDataSuccess, and the parameter's static type picks the method at compile time,
     * so callers must pass a typed value.
     */
    void getDataSuccess(DiscipleRelationData averageRedDiscipleBean);

    void searchSucc(List<DiscipleBean> searchDiscipleBeen);

    void searchFail(String msg);

}
