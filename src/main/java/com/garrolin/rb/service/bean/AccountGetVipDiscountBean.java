package com.garrolin.rb.service.bean;

import com.garrolin.rb.jd_user.usercenter.service.bean.GetAccountByUserBean;

/** Answer bean of account/getVipDiscount: the account as GetAccountByUserBean reads it, with its discount. */
public class AccountGetVipDiscountBean extends GetAccountByUserBean {
}
