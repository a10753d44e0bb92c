package com.pelbetia.m3k_5k;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 友盟分享返回Act!
 */
public class WBShareActivity extends WBShareCallBackActivity{

}
