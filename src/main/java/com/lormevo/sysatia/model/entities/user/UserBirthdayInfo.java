/*
 * Holds the account id and birthday for a birthday change, with the birthday kept as a long
 * number.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 修改出生日期参数实体类
 */
public class UserBirthdayInfo {

    private String accountId;
    private long birthday;

    public UserBirthdayInfo(String accountId, long birthday) {
        this.accountId = accountId;
        this.birthday = birthday;
    }
}
