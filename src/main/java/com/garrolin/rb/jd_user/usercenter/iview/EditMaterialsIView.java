/*
 * View contract receiving results for a file upload, a user info update and a user info fetch,
 * with a no-argument userInfoOnerrowReturn beside the fetch.
 */
package com.garrolin.rb.jd_user.usercenter.iview;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.iview.BaseView;
import com.garrolin.rb.jd_user.usercenter.service.bean.FileUploadBean;

public interface EditMaterialsIView extends BaseView {

    void FileUpLoadReturn(FileUploadBean bean);

    void updateUserInfoReturn(RbSuccessBean bean);

    void userInfoReturn(RBUserInfoBean bean);

    void userInfoOnerrowReturn();


}
