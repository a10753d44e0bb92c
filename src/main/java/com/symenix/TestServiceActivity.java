/*
 * Declares an empty activity that adds nothing to myBaseActivity.
 */
package com.symenix;

import com.base.myBaseActivity;

public class TestServiceActivity extends myBaseActivity {// 测试服务类，继承基础活动类
}
