/*
 * Handles JPush broadcasts by branching on the intent action. Custom messages go to
 * processCustomMessage, which parses the JSON extra into a MyJPushMessageBean and, by its type,
 * either posts it on the default EventBus or broadcasts it again under MainActivity.action. When a
 * notification is opened, MainActivity is launched with the push extras, but only if one of the
 * AppUtils checks reports the process or MainActivity as absent.
 */
package com.test.liushi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.test.liushi.model.MyJPushMessageBean;
import com.test.liushi.ui.activity.MainActivity;
import com.test.liushi.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class LocalJPushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.e("++", "onReceive - " + intent.getAction());
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			//设备注册成功
			bundle.getString("cn.jpush.android.REGISTRATION_ID");
		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			//收到了自定义消息
			Log.e("++","收到了自定义消息。消息内容是："+bundle.getString("cn.jpush.android.MESSAGE"));
			Log.e("++","收到了自定义消息。消息内容是："+bundle.getString("cn.jpush.android.ALERT"));
			processCustomMessage(context,bundle);
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			//收到了通知
			Log.e("++","收到了通知");
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			Log.e("++","用户点击打开了通知");
				// 应用未运行或主界面不存在时打开主界面
				if (!AppUtils.isProessRunning(context.getApplicationContext(),
						context.getApplicationContext().getPackageName()) ||
						!AppUtils.isExsitMianActivity(context.getApplicationContext(), MainActivity.class)){
					Intent mainIntent = new Intent(context, MainActivity.class);
					mainIntent.putExtras(bundle);
					// A receiver's context is not an Activity, so NEW_TASK is required. CLEAR_TOP
					// drops any screens above an existing MainActivity in its task.
					mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP );
					context.startActivity(mainIntent);
				}
		}
	}


	/**
	 * Only push types 1 and 3 are acted on, and any other type is dropped. If parsing throws, or
	 * it returns null so that getType throws, the exception is caught and printed and the message
	 * never reaches the UI.
	 */
	private void processCustomMessage(Context context, Bundle bundle) {
		String message = bundle.getString("cn.jpush.android.MESSAGE");
		String extras = bundle.getString("cn.jpush.android.EXTRA");
		Log.e("++","processCustomMessage===="+extras);
		Log.e("++","processCustomMessage===="+message);
		try {
			MyJPushMessageBean myJPushMessageBean = JSON.parseObject(extras,MyJPushMessageBean.class);
			int pushType = myJPushMessageBean.getType();
			
			switch (pushType) {
			case 1:
				EventBus.getDefault().post(myJPushMessageBean);
				break;
			case 3:
				// For type 3 the plain message text, when present, overrides the bean's content
				// before the bean is sent on.
				if (message!=null){
					myJPushMessageBean.setContent(message);
				}

				Intent mIntent = new Intent(MainActivity.action);
				mIntent.putExtra("data", myJPushMessageBean);
				// The screen in front stored its number in MainActivity.type; receivers act only on their own.
				mIntent.putExtra("type", MainActivity.type);
				context.sendBroadcast(mIntent);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
