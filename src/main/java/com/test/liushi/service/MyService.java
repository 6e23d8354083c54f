package com.test.liushi.service;

import cn.jpush.android.service.JCommonService;

/**
 * 极光的常驻服务
 */
public class MyService extends JCommonService {
}
