/*
 * Declares an EaseUser subclass whose protected constructor passes null to the EaseUser
 * constructor.
 */
package com.company.hongsheng.fxt.domain;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * 自定义Robot 模型
 *
 */
public class RobotUser extends EaseUser {

    protected RobotUser() {
        super(null);
    }
}
